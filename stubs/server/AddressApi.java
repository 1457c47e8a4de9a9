/* Part of the app's server stand-in: delivery addresses (/api/CustomerAddressService/Index, Store, Destroy), kept in
 * each user's list "addresses" under MyAddressData's keys (AddressGUID, CustomerName, Phone, FullAddress = province,
 * city and county run together, Address, IsDefault) plus province, city and county. At most one is the default. */
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class AddressApi implements Api {

    @Override
    public void install(Server s) {
        s.post("/api/CustomerAddressService/Index", this::index);
        s.post("/api/CustomerAddressService/Store", this::store);
        s.post("/api/CustomerAddressService/Destroy", this::destroy);
    }

    /** The user's address with this AddressGUID, or null. */
    public static Map<String, Object> address(User user, String guid) {
        for (Map<String, Object> a : user.list("addresses")) {
            if (a.get("AddressGUID").equals(guid)) {
                return a;
            }
        }
        return null;
    }

    /** The user's default address, or null. */
    public static Map<String, Object> defaultAddress(User user) {
        for (Map<String, Object> a : user.list("addresses")) {
            if (ShopApi.num(a, "IsDefault") == 1) {
                return a;
            }
        }
        return null;
    }

    /** The default first, then the others, newest first. */
    private Object index(Request req) {
        User user = req.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> a : user.list("addresses")) {
            if (ShopApi.num(a, "IsDefault") == 1) {
                list.add(0, a);
            } else {
                list.add(a);
            }
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("AddressList", list);
        return d;
    }

    /** A new address (empty AddressGUID) or a change of one; Area is "province,city,county" from the pickers, or
     * the address's unchanged FullAddress. */
    private Object store(Request req) {
        User user = req.user();
        String guid = req.str("AddressGUID", "").trim();
        Map<String, Object> a = guid.isEmpty() ? new LinkedHashMap<>() : address(user, guid);
        if (a == null) {
            throw new Failure("地址不存在");
        }
        String name = req.require("CustomerName", "请输入收货人姓名");
        String phone = req.require("Phone", "请输入联系电话");
        if (!phone.matches("1\\d{10}")) {
            throw new Failure("请输入正确的手机号码");
        }
        String area = req.require("Area", "请选择省市区");
        String detail = req.require("Address", "请输入详细地址");
        String[] parts = area.split(",");
        if (parts.length == 3 && !parts[0].trim().isEmpty() && !parts[1].trim().isEmpty()) {
            a.put("province", parts[0].trim());
            a.put("city", parts[1].trim());
            a.put("county", parts[2].trim());
        } else if (!area.equals(a.get("FullAddress"))) {
            throw new Failure("请选择省市区");
        }
        int isDefault = req.integer("IsDefault", 0) == 1 ? 1 : 0;
        if (isDefault == 1) {
            for (Map<String, Object> other : user.list("addresses")) {
                other.put("IsDefault", 0);
            }
        }
        a.put("CustomerName", name);
        a.put("Phone", phone);
        a.put("FullAddress", "" + a.get("province") + a.get("city") + a.get("county"));
        a.put("Address", detail);
        a.put("IsDefault", isDefault);
        if (guid.isEmpty()) {
            a.put("AddressGUID", UUID.randomUUID().toString().toUpperCase(Locale.ROOT));
            user.list("addresses").add(0, a);
        }
        return Reply.ok(new LinkedHashMap<>(), "保存成功");
    }

    private Object destroy(Request req) {
        User user = req.user();
        Map<String, Object> a = address(user, req.require("AddressGUID", "地址不存在"));
        if (a == null) {
            throw new Failure("地址不存在");
        }
        user.list("addresses").remove(a);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("AddressList", user.list("addresses"));
        return Reply.ok(d, "删除成功");
    }
}
