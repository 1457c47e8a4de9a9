/*
 * Tests the confirm-order screen for buy-now orders (type 0) and cart orders (type 1), with
 * addresses and cart rows seeded on the test server. confirm builds the screen from its type,
 * product and skoct extras and waits for the preview list. An address is picked by running the
 * address screen in pick mode and passing its result back to the confirm screen with
 * receiveResult. Placed orders are checked against the server's orders list, the product stock and
 * the cart that remains.
 */
package rw.android.com.qz.order;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rw.android.com.qz.R;
import rw.android.com.qz.activity.MyAddressActivity;
import rw.android.com.qz.shop.ShopTest;
import rw.android.com.qz.shop.activity.OrderPayActivity;
import rw.android.com.qz.shop.activity.SureOrderActivity;
import server.ShopApi;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** C2: confirm an order, choosing the delivery address, and place it. */
public class ConfirmOrderTest extends ShopTest {

    /** A delivery address as the address screens store it. */
    static Map<String, Object> address(User user, String guid, String name, int isDefault) {
        // Stores the region both as separate fields and joined in FullAddress, with the street
        // kept apart in Address; the stored map is returned.
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("AddressGUID", guid);
        a.put("CustomerName", name);
        a.put("Phone", "13812345678");
        a.put("province", "浙江省");
        a.put("city", "杭州市");
        a.put("county", "西湖区");
        a.put("FullAddress", "浙江省杭州市西湖区");
        a.put("Address", "文三路1号");
        a.put("IsDefault", isDefault);
        user.list("addresses").add(a);
        return a;
    }

    /**
     * Type 0 with a product id and a count is a buy-now preview; type 1 with zeros takes the
     * cart's checked rows.
     */
    static Activity confirm(String type, String product, String count) {
        Activity sure = org.robolectric.Robolectric.buildActivity(SureOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SureOrderActivity.class)
                        .putExtra("type", type).putExtra("product", product).putExtra("skoct", count)).setup().get();
        // The list adapter is set only once the preview has loaded, so its presence marks the
        // screen as ready.
        waitUntil("preview", () -> ((ListView) sure.findViewById(R.id.listview)).getAdapter() != null);
        return sure;
    }

    @Test
    public void buyNowPicksAnAddressAndPlacesTheOrder() {
        User user = signIn(PHONE);
        address(user, "AD1", "张三", 0);
        Activity sure = confirm("0", "1031", "2");
        // AD1 is not the default, so no address is preselected and the no-address prompt is shown.
        assertEquals(android.view.View.VISIBLE, sure.findViewById(R.id.no_address).getVisibility());
        // Two units at 699.00 come to 1398.00, with no freight.
        assertEquals("¥1398.00", text(sure, R.id.total_price));
        assertEquals("¥0.00", text(sure, R.id.freight));

        click(sure, R.id.no_address);
        Intent pick = nextScreen(sure);
        // Type 1 opens the address screen in pick mode, where a row click finishes the screen with
        // a result.
        assertEquals("1", pick.getStringExtra("type"));
        org.robolectric.android.controller.ActivityController<MyAddressActivity> picker =
                org.robolectric.Robolectric.buildActivity(MyAddressActivity.class, pick).setup();
        Activity addresses = picker.get();
        ListView list = addresses.findViewById(R.id.addressListView);
        waitUntil("addresses", () -> list.getAdapter() != null);
        row(list, 0).performClick();
        assertTrue(addresses.isFinishing());
        // Pauses, stops and destroys the picker, then delivers its result code and intent to the
        // confirm screen.
        picker.pause().stop().destroy();
        shadowOf(sure).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        waitUntil("address", () -> text(sure, R.id.address_name).equals("张三"));
        assertEquals("浙江省杭州市西湖区", text(sure, R.id.address));

        click(sure, R.id.commit_order);
        Intent pay = opened(sure);
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        Map<String, Object> order = user.list("orders").get(0);
        // The pay screen receives the new order's number and amount, and the order is stored with
        // status 1.
        assertEquals(order.get("orderNum"), pay.getStringExtra("OrderNo"));
        assertEquals("¥1398.00", pay.getStringExtra("money"));
        assertEquals(1, order.get("status"));
        // Ordering two units leaves the product's stock at 18.
        assertEquals(18, server.api(ShopApi.class).product(1031).stock);
    }

    @Test
    public void aQuantityChangedBeforePickingTheAddressIsKept() {
        User user = signIn(PHONE);
        address(user, "AD1", "张三", 0);
        Activity sure = confirm("0", "1031", "2");
        ListView goods = sure.findViewById(R.id.listview);
        // Raises the quantity to 3: 3 × 699.00 = 2097.00.
        row(goods, 0).findViewById(R.id.jia).performClick();
        waitUntil("three", () -> text(sure, R.id.total_price).equals("¥2097.00"));

        click(sure, R.id.no_address);
        Object before = goods.getAdapter();
        // Returns an address result directly; the screen reloads its preview, and the check is
        // that it keeps the quantity of 3 instead of the launch count of 2.
        shadowOf(sure).receiveResult(nextScreen(sure), Activity.RESULT_OK, new Intent().putExtra("AddressGUID", "AD1"));
        waitUntil("preview", () -> goods.getAdapter() != before);
        assertEquals("¥2097.00", text(sure, R.id.total_price));
    }

    @Test
    public void cartOrdersPayFreightUnderTheThresholdAndNeedAnAddressAndStock() {
        User user = signIn(PHONE);
        CartTest.inCart(user, 91, 1061, 1, 1);
        CartTest.inCart(user, 92, 1031, 1, 0);
        Activity sure = confirm("1", "0", "0");
        // Only the checked nuts at 89.90 count; below the free-freight threshold they carry 10.00
        // freight, giving 99.90.
        assertEquals("¥10.00", text(sure, R.id.freight));
        assertEquals("¥99.90", text(sure, R.id.total_price));
        assertEquals("共1件，合计：", text(sure, R.id.total_num));
        click(sure, R.id.commit_order);
        // With no address at all, the order is refused and nothing is stored.
        waitForToast("请选择收货地址");
        assertTrue(user.list("orders").isEmpty());

        // With a default address present, a new confirm screen preselects it.
        address(user, "AD1", "张三", 1);
        Activity withAddress = confirm("1", "0", "0");
        assertEquals("张三", text(withAddress, R.id.address_name));
        click(withAddress, R.id.commit_order);
        waitUntil("order", () -> user.list("orders").size() == 1);
        List<Map<String, Object>> cart = user.list("cart");
        // Placing the order removes only the checked row 91, and the unchecked row 92 stays.
        assertEquals(1, cart.size());
        assertEquals(92, cart.get(0).get("cart_id"));

        // Asks for 3 of product 1022, more than the 2 in stock.
        confirmFails(user, "1022", "3");
    }

    private void confirmFails(User user, String product, String count) {
        // Does not wait for the preview list; only the stock toast is awaited.
        org.robolectric.Robolectric.buildActivity(SureOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SureOrderActivity.class)
                        .putExtra("type", "0").putExtra("product", product).putExtra("skoct", count)).setup();
        waitForToast("库存不足");
    }
}
