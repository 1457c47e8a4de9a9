/* Part of the app's server stand-in: the shop area. The goods catalogue (categories with groups of sub-categories,
 * goods with their products = specs, prices and stock, subjects 1 selected / 2 hot / 3 guess-you-like, banners),
 * each user's favourites (list "collect": good_id) and cart (list "cart": cart_id, product_id, stock, is_check).
 * Seed key "goods" (seed-goods.json). Other areas read the catalogue through server.api(ShopApi.class):
 * goodsCards(subject, limit) gives list items under ShopHomesubGoodsListData.DataBean's keys (goods_id, images,
 * title, price), goods(id) and product(id) the live records. Orders (OrderApi) take and give back stock here. */
package server;

import com.google.gson.JsonElement;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ShopApi implements Api {

    static final String IMAGE_HOST = "http://203.0.113.1";

    /** A product: one spec of a goods, with its own price and stock. */
    public static class Product {
        public int id;
        public Goods goods;
        public String title;
        /** Spec type 1: the attr_values of its attributes joined by ";" (in attribute order). */
        public String attr;
        public BigDecimal price;
        public int stock;
        public boolean onShelf;

        public String image() {
            return goods.image();
        }
    }

    public static class Goods {
        public int id;
        public String title;
        public BigDecimal price;
        public int sales;
        public int star;
        public int category;
        public String deliveryAddress;
        public boolean onShelf;
        public List<Integer> subjects = new ArrayList<>();
        /** 0: the products are the specs; 1: attribute groups (attrs) choose a product. */
        public int type;
        public List<Map<String, Object>> attrs = new ArrayList<>();
        public List<Product> products = new ArrayList<>();

        public String image() {
            return IMAGE_HOST + "/upload/goods/" + id + ".png";
        }
    }

    private final List<Map<String, Object>> categories = new ArrayList<>();
    private final List<Map<String, Object>> banners = new ArrayList<>();
    private final Map<Integer, Goods> goods = new LinkedHashMap<>();
    private final Map<Integer, Product> products = new LinkedHashMap<>();
    private int nextCartId = 1;

    @Override
    @SuppressWarnings("unchecked")
    public void install(Server s) {
        JsonElement seed = s.seed("goods");
        if (seed != null) {
            Map<String, Object> root = (Map<String, Object>) Server.toJava(seed);
            categories.addAll((List<Map<String, Object>>) root.get("categories"));
            banners.addAll((List<Map<String, Object>>) root.get("banners"));
            for (Map<String, Object> m : (List<Map<String, Object>>) root.get("goods")) {
                Goods g = new Goods();
                g.id = ((Number) m.get("goods_id")).intValue();
                g.title = (String) m.get("title");
                g.price = new BigDecimal(String.valueOf(m.get("price")));
                g.sales = ((Number) m.get("sales_count")).intValue();
                g.star = ((Number) m.get("star")).intValue();
                g.category = ((Number) m.get("cate")).intValue();
                g.deliveryAddress = (String) m.get("delivery_address");
                g.onShelf = !Integer.valueOf(0).equals(m.get("is_shelves"));
                for (Object o : (List<Object>) m.get("subjects")) {
                    g.subjects.add(((Number) o).intValue());
                }
                g.type = ((Number) m.get("type")).intValue();
                if (m.get("attrs") != null) {
                    g.attrs.addAll((List<Map<String, Object>>) m.get("attrs"));
                }
                for (Map<String, Object> pm : (List<Map<String, Object>>) m.get("products")) {
                    Product p = new Product();
                    p.id = ((Number) pm.get("product_id")).intValue();
                    p.goods = g;
                    p.attr = (String) pm.get("attr");
                    p.title = pm.get("title") != null ? (String) pm.get("title") : p.attr.replace(";", " ");
                    p.price = new BigDecimal(String.valueOf(pm.get("price")));
                    p.stock = ((Number) pm.get("inventoryNum")).intValue();
                    p.onShelf = !Integer.valueOf(0).equals(pm.get("is_shelves"));
                    g.products.add(p);
                    products.put(p.id, p);
                }
                goods.put(g.id, g);
            }
        }
        s.post("/api/SystemService/ShopPageData", req -> pageData());
        s.post("/api/ShopService/getCategory", req -> data(topCategories()));
        s.post("/api/ShopService/CategoryList", this::categoryList);
        s.post("/api/ShopService/GoodsList", this::goodsList);
        s.post("/api/ShopService/getSerchGood", this::search);
        s.post("/api/ShopService/subGoodsList", this::subjectList);
        s.post("/api/ShopService/GoodsDetail/v2", this::detail);
        s.post("/api/ShopService/getInventory", this::inventory);
        s.post("/api/ShopService/isInventory", this::isInventory);
        s.post("/api/ShopService/visitor", this::visitor);
        s.post("/api/ShopService/addCollect", this::addCollect);
        s.post("/api/ShopService/delCollect", this::deleteCollect);
        s.post("/api/ShopService/getCollect", this::collects);
        s.post("/api/ShopService/AddCart", this::addCart);
        s.post("/api/ShopService/CartList", this::cartList);
        s.post("/api/ShopService/ChangeStock", this::changeStock);
        s.post("/api/ShopService/DeleteCart", this::deleteCart);
    }

    // ---- catalogue (public for other areas) ----

    public Goods goods(int id) {
        return goods.get(id);
    }

    public Product product(int id) {
        return products.get(id);
    }

    /** Up to {@code limit} on-shelf goods of a subject (1 selected, 2 hot, 3 guess you like) as list items. */
    public List<Map<String, Object>> goodsCards(int subject, int limit) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Goods g : goods.values()) {
            if (g.onShelf && g.subjects.contains(subject) && list.size() < limit) {
                list.add(card(g));
            }
        }
        return list;
    }

    public static Map<String, Object> card(Goods g) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("goods_id", g.id);
        m.put("images", g.image());
        m.put("title", g.title);
        m.put("price", money(g.price));
        m.put("sales_count", String.valueOf(g.sales));
        return m;
    }

    public static String money(BigDecimal v) {
        return v.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    private static Map<String, Object> data(Object list) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("data", list);
        return m;
    }

    private List<Map<String, Object>> topCategories() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : categories) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("cate_id", c.get("cate_id"));
            m.put("name", c.get("name"));
            list.add(m);
        }
        return list;
    }

    private Map<String, Object> pageData() {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("cateList", topCategories());
        List<Map<String, Object>> bannerList = new ArrayList<>();
        int i = 1;
        for (Map<String, Object> b : banners) {
            Map<String, Object> m = new LinkedHashMap<>(b);
            m.put("imgUrl", IMAGE_HOST + "/upload/shop/banner" + i++ + ".png");
            m.putIfAbsent("jumpUrl", "");
            m.putIfAbsent("goods_id", 0);
            bannerList.add(m);
        }
        data.put("bannerList", bannerList);
        data.put("selectedList", goodsCards(1, 10));
        data.put("guessLikeList", goodsCards(3, 20));
        return data;
    }

    /** The groups of sub-categories of a top category. */
    @SuppressWarnings("unchecked")
    private Object categoryList(Request req) {
        int id = req.integer("category_id", 0);
        for (Map<String, Object> c : categories) {
            if (((Number) c.get("cate_id")).intValue() == id) {
                List<Map<String, Object>> groups = new ArrayList<>();
                for (Map<String, Object> g : (List<Map<String, Object>>) c.get("groups")) {
                    List<Map<String, Object>> children = new ArrayList<>();
                    for (Map<String, Object> child : (List<Map<String, Object>>) g.get("children")) {
                        Map<String, Object> m = new LinkedHashMap<>(child);
                        m.put("icon", IMAGE_HOST + "/upload/cate/" + child.get("id") + ".png");
                        children.add(m);
                    }
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("name", g.get("name"));
                    m.put("children", children);
                    groups.add(m);
                }
                return data(groups);
            }
        }
        throw new Failure("分类不存在");
    }

    /** The top category a sub-category belongs to, or 0. */
    @SuppressWarnings("unchecked")
    private int topOf(int subCategory) {
        for (Map<String, Object> c : categories) {
            for (Map<String, Object> g : (List<Map<String, Object>>) c.get("groups")) {
                for (Map<String, Object> child : (List<Map<String, Object>>) g.get("children")) {
                    if (((Number) child.get("id")).intValue() == subCategory) {
                        return ((Number) c.get("cate_id")).intValue();
                    }
                }
            }
        }
        return 0;
    }

    /** GoodsList: cateType 1 = a top category (0 = all), 0 = a sub-category; title filters; serType sorts. */
    private Object goodsList(Request req) {
        int category = req.integer("category_id", 0);
        boolean top = req.integer("cateType", 0) == 1;
        List<Goods> found = new ArrayList<>();
        for (Goods g : goods.values()) {
            if (top ? category == 0 || topOf(g.category) == category : g.category == category) {
                found.add(g);
            }
        }
        return page(req, found);
    }

    private Object search(Request req) {
        return page(req, new ArrayList<>(goods.values()));
    }

    private Object subjectList(Request req) {
        int subject = req.integer("subject_id", 0);
        List<Goods> found = new ArrayList<>();
        for (Goods g : goods.values()) {
            if (g.subjects.contains(subject)) {
                found.add(g);
            }
        }
        return page(req, found);
    }

    /** On-shelf goods whose title has the keyword, sorted by serType (0 as listed, 1/2 sales up/down, 3 stars,
     * 4/5 price up/down), the page-th page of limit items. */
    private Object page(Request req, List<Goods> found) {
        String title = req.str("title", "").trim();
        int sort = req.integer("serType", 0);
        int page = Math.max(1, req.integer("page", 1));
        int limit = Math.max(1, req.integer("limit", 20));
        List<Goods> list = new ArrayList<>();
        for (Goods g : found) {
            if (g.onShelf && g.title.contains(title)) {
                list.add(g);
            }
        }
        Comparator<Goods> order = null;
        if (sort == 1 || sort == 2) {
            order = Comparator.comparingInt(g -> g.sales);
        } else if (sort == 3) {
            order = Comparator.comparingInt(g -> -g.star);
        } else if (sort == 4 || sort == 5) {
            order = Comparator.comparing(g -> g.price);
        }
        if (order != null) {
            list.sort(sort == 2 || sort == 5 ? order.reversed() : order);
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = (page - 1) * limit; i < list.size() && i < page * limit; i++) {
            items.add(card(list.get(i)));
        }
        return data(items);
    }

    private Goods requireGoods(Request req, String key) {
        Goods g = goods.get(req.integer(key, 0));
        if (g == null) {
            throw new Failure("商品不存在");
        }
        return g;
    }

    private Object detail(Request req) {
        User user = req.user();
        Goods g = requireGoods(req, "goods_id");
        Map<String, Object> d = card(g);
        d.put("delivery_address", g.deliveryAddress);
        d.put("collect_status", collected(user, g.id) ? 1 : 0);
        d.put("is_shelves", g.onShelf ? 1 : 0);
        List<Map<String, Object>> images = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("navigateImage", i == 0 ? g.image() : IMAGE_HOST + "/upload/goods/" + g.id + "-" + i + ".png");
            images.add(m);
        }
        d.put("images", images);
        List<Map<String, Object>> detail = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("imagePath", IMAGE_HOST + "/upload/goods/" + g.id + "-d" + i + ".png");
            m.put("imageHeight", 600);
            detail.add(m);
        }
        d.put("detail", detail);
        List<Map<String, Object>> spec = new ArrayList<>();
        for (Product p : g.products) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("productId", p.id);
            m.put("name", p.title);
            m.put("images", p.image());
            m.put("price", money(p.price));
            spec.add(m);
        }
        d.put("spec", spec);
        return data(d);
    }

    private static Map<String, Object> productData(Product p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("images", p.image());
        m.put("good_Name", p.goods.title + " " + p.title);
        m.put("price", money(p.price));
        m.put("inventoryNum", p.stock);
        return m;
    }

    /** Type 0: the products to pick from; type 1: the attribute groups. Defaults: the lowest price, all stock. */
    @SuppressWarnings("unchecked")
    private Object inventory(Request req) {
        Goods g = requireGoods(req, "goods_id");
        if (!g.onShelf) {
            throw new Failure("该商品已下架");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        if (g.type == 0) {
            for (Product p : g.products) {
                Map<String, Object> m = productData(p);
                m.put("product_id", p.id);
                m.put("title", p.title);
                list.add(m);
            }
        } else {
            for (Map<String, Object> a : g.attrs) {
                List<Map<String, Object>> children = new ArrayList<>();
                for (Object v : (List<Object>) a.get("values")) {
                    Map<String, Object> c = new LinkedHashMap<>();
                    c.put("title", v);
                    c.put("attr_value", v);
                    children.add(c);
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("name", a.get("name"));
                m.put("children", children);
                list.add(m);
            }
        }
        BigDecimal low = null;
        int stock = 0;
        for (Product p : g.products) {
            if (p.onShelf) {
                low = low == null || p.price.compareTo(low) < 0 ? p.price : low;
                stock += p.stock;
            }
        }
        Map<String, Object> defaults = new LinkedHashMap<>();
        defaults.put("images", g.image());
        defaults.put("good_Name", g.title);
        defaults.put("price", money(low == null ? g.price : low));
        defaults.put("inventoryNum", stock);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("type", g.type);
        d.put("data", list);
        d.put("defaults", defaults);
        return d;
    }

    /** The product of the chosen attribute values ("a" or "a;b"). */
    private Object isInventory(Request req) {
        Goods g = requireGoods(req, "goods_id");
        String attr = req.require("attr_value", "请选择商品属性");
        for (Product p : g.products) {
            if (attr.equals(p.attr)) {
                Map<String, Object> m = productData(p);
                m.put("product_id", p.id);
                m.put("is_shelves", p.onShelf && g.onShelf ? 1 : 0);
                return data(m);
            }
        }
        throw new Failure("该规格不存在");
    }

    /** The visitor's buying record (the app ignores it): goods bought, and the most it may incubate. */
    private Object visitor(Request req) {
        User user = req.user();
        int bought = 0;
        for (Map<String, Object> o : user.list("orders")) {
            if ("shop".equals(o.get("orderType"))) {
                bought++;
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("buyCount", bought);
        m.put("maxHatchAmount", 0);
        return m;
    }

    // ---- favourites ----

    private static boolean collected(User user, int goodsId) {
        for (Map<String, Object> c : user.list("collect")) {
            if (String.valueOf(goodsId).equals(c.get("good_id"))) {
                return true;
            }
        }
        return false;
    }

    private Object addCollect(Request req) {
        User user = req.user();
        Goods g = requireGoods(req, "good_id");
        if (collected(user, g.id)) {
            throw new Failure("已收藏该商品");
        }
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("good_id", String.valueOf(g.id));
        user.list("collect").add(0, c);
        return Reply.ok(new LinkedHashMap<>(), "收藏成功");
    }

    private Object deleteCollect(Request req) {
        User user = req.user();
        String id = req.require("goods_id", "请选择商品");
        if (!user.list("collect").removeIf(c -> id.equals(c.get("good_id")))) {
            throw new Failure("未收藏该商品");
        }
        return Reply.ok(new LinkedHashMap<>(), "取消收藏成功");
    }

    /** The user's favourites, newest first, a page at a time. */
    private Object collects(Request req) {
        User user = req.user();
        int page = Math.max(1, req.integer("page", 1));
        int limit = Math.max(1, req.integer("limit", 20));
        List<Map<String, Object>> all = user.list("collect");
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = (page - 1) * limit; i < all.size() && i < page * limit; i++) {
            Goods g = goods.get(Integer.parseInt(String.valueOf(all.get(i).get("good_id"))));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("good_id", String.valueOf(g.id));
            m.put("images", g.image());
            m.put("title", g.title);
            m.put("price", money(g.price));
            items.add(m);
        }
        return data(items);
    }

    // ---- cart ----

    /** The user's cart rows (cart_id, product_id, stock, is_check); OrderApi reads and removes them. */
    public List<Map<String, Object>> cart(User user) {
        return user.list("cart");
    }

    public static int num(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v instanceof Number ? ((Number) v).intValue() : Integer.parseInt(String.valueOf(v));
    }

    private Map<String, Object> cartRow(User user, int cartId) {
        for (Map<String, Object> row : cart(user)) {
            if (num(row, "cart_id") == cartId) {
                return row;
            }
        }
        throw new Failure("购物车商品不存在");
    }

    /** Adds the product (or more of it) to the cart, checked, within its stock. */
    private Object addCart(Request req) {
        User user = req.user();
        Product p = products.get(req.integer("product_id", 0));
        if (p == null) {
            throw new Failure("请选择商品规格");
        }
        int stock = req.integer("stock", 1);
        if (stock < 1) {
            throw new Failure("最小购买数量不能少于1");
        }
        if (!p.onShelf || !p.goods.onShelf) {
            throw new Failure("该商品已下架");
        }
        for (Map<String, Object> row : cart(user)) {
            if (num(row, "product_id") == p.id) {
                if (num(row, "stock") + stock > p.stock) {
                    throw new Failure("库存不足");
                }
                row.put("stock", num(row, "stock") + stock);
                row.put("is_check", 1);
                return Reply.ok(new LinkedHashMap<>(), "加入购物车成功");
            }
        }
        if (stock > p.stock) {
            throw new Failure("库存不足");
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("cart_id", nextCartId++);
        row.put("product_id", p.id);
        row.put("stock", stock);
        row.put("is_check", 1);
        cart(user).add(0, row);
        return Reply.ok(new LinkedHashMap<>(), "加入购物车成功");
    }

    /** The cart; totalValue and nums count the checked rows that are on shelf. */
    private Object cartList(Request req) {
        User user = req.user();
        List<Map<String, Object>> items = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        int nums = 0;
        for (Map<String, Object> row : cart(user)) {
            Product p = products.get(num(row, "product_id"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("cart_id", row.get("cart_id"));
            m.put("goods_id", p.goods.id);
            m.put("images", p.image());
            m.put("title", p.goods.title + " " + p.title);
            m.put("stock", row.get("stock"));
            m.put("price", money(p.price));
            m.put("is_check", row.get("is_check"));
            m.put("is_shelves", p.onShelf ? 1 : 0);
            m.put("g_shelves", p.goods.onShelf ? 1 : 0);
            items.add(m);
            if (num(row, "is_check") == 1 && p.onShelf && p.goods.onShelf) {
                total = total.add(p.price.multiply(BigDecimal.valueOf(num(row, "stock"))));
                nums += num(row, "stock");
            }
        }
        Map<String, Object> d = data(items);
        d.put("totalValue", money(total));
        d.put("nums", nums);
        return d;
    }

    /** status 1: set the quantity (is_ast 1 and no change when it passes the stock); 0: toggle the check mark;
     * 2: check (is_all 1) or uncheck (0) every row. */
    private Object changeStock(Request req) {
        User user = req.user();
        int status = req.integer("status", -1);
        int ast = 0;
        if (status == 2) {
            int check = req.integer("is_all", 0) == 1 ? 1 : 0;
            for (Map<String, Object> row : cart(user)) {
                row.put("is_check", check);
            }
        } else if (status == 0 || status == 1) {
            Map<String, Object> row = cartRow(user, req.integer("cart_id", 0));
            if (status == 0) {
                row.put("is_check", num(row, "is_check") == 1 ? 0 : 1);
            } else {
                int stock = req.integer("stock", 0);
                if (stock < 1) {
                    throw new Failure("最小购买数量不能少于1");
                }
                if (stock > products.get(num(row, "product_id")).stock) {
                    ast = 1;
                } else {
                    row.put("stock", stock);
                }
            }
        } else {
            throw new Failure("参数错误");
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("is_ast", ast);
        return d;
    }

    /** Deletes the rows named in cart_id ("3,5,"; rows already gone are skipped) or, with is_all 1, the whole cart. */
    private Object deleteCart(Request req) {
        User user = req.user();
        if (req.integer("is_all", 0) == 1) {
            cart(user).clear();
        } else {
            List<Integer> ids = new ArrayList<>();
            for (String id : req.str("cart_id", "").split(",")) {
                if (!id.trim().isEmpty()) {
                    ids.add(Integer.parseInt(id.trim()));
                }
            }
            cart(user).removeIf(row -> ids.contains(num(row, "cart_id")));
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("is_ast", 0);
        return Reply.ok(d, "删除成功");
    }
}
