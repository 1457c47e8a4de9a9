/*
 * Tests the cart both on the main screen's tab 2 and on the standalone cart screen, with cart rows
 * seeded straight into the test server's cart list. Totals are read as one string made from
 * total_price and total_num, so a whole step can be checked at once. The tests change quantities,
 * toggle check marks, switch the toolbar into delete mode, and check out. After each change they
 * assert both the screen and the server's rows.
 */
package rw.android.com.qz.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rw.android.com.qz.R;
import rw.android.com.qz.activity.ShopCarActivity;
import rw.android.com.qz.common.EventBusHelper;
import rw.android.com.qz.common.MessageEvent;
import rw.android.com.qz.fragment.ShopCarFragment;
import rw.android.com.qz.shop.ShopTest;
import rw.android.com.qz.shop.activity.SureOrderActivity;
import rw.android.com.qz.ui.activity.MainActivity;
import server.User;

import static org.junit.Assert.assertEquals;

/** C1: the cart tab: quantities, check marks, delete, check out. */
public class CartTest extends ShopTest {

    /** Puts a product in the user's cart as AddCart leaves it. */
    static void inCart(User user, int cartId, int productId, int count, int checked) {
        // stock holds the quantity, and is_check is 1 for checked and 0 for unchecked; each call
        // appends one row in order.
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("cart_id", cartId);
        row.put("product_id", productId);
        row.put("stock", count);
        row.put("is_check", checked);
        user.list("cart").add(row);
    }

    /**
     * Joins price and count with a space, for example ¥878.80 共3件.
     */
    private static String totals(View cart) {
        return ((TextView) cart.findViewById(R.id.total_price)).getText() + " "
                + ((TextView) cart.findViewById(R.id.total_num)).getText();
    }

    @Test
    public void changeCheckDeleteAndCheckOut() {
        User user = signIn(PHONE);
        inCart(user, 91, 1031, 1, 1);
        inCart(user, 92, 1061, 2, 1);
        MainActivity main = launch(MainActivity.class);
        View cart = tab(main, 2, ShopCarFragment.class);
        later(100);
        ListView list = cart.findViewById(R.id.shop_list);
        waitUntil("cart", () -> list.getAdapter() != null);
        assertEquals(Arrays.asList("无线降噪耳机 曜石黑", "每日坚果25袋 750g"), texts(list, R.id.shop_title));
        // One earphone at 699.00 plus two bags of nuts at 89.90 gives 699.00 + 179.80 = 878.80 for
        // 3 items.
        assertEquals("¥878.80 共3件", totals(cart));

        row(list, 0).findViewById(R.id.jia).performClick();
        // One more earphone adds 699.00: 878.80 + 699.00 = 1577.80 for 4 items, and the server
        // row's stock becomes 2.
        waitUntil("two earphones", () -> totals(cart).equals("¥1577.80 共4件"));
        assertEquals(2, user.list("cart").get(0).get("stock"));
        row(list, 1).findViewById(R.id.check).performClick();
        // Unchecking the nuts removes 179.80 and 2 items, leaving 1398.00 for the two earphones.
        waitUntil("nuts unchecked", () -> totals(cart).equals("¥1398.00 共2件"));

        // In delete mode, del removes the checked rows, which here are only the earphones.
        cart.findViewById(R.id.toolbar_subtitle).performClick();
        cart.findViewById(R.id.del).performClick();
        waitForToast("删除成功");
        waitUntil("nuts left", () -> texts(list, R.id.shop_title).equals(Arrays.asList("每日坚果25袋 750g")));
        // This second toggle leaves delete mode, so del now means check out, and with no row
        // checked it is refused with a toast.
        cart.findViewById(R.id.toolbar_subtitle).performClick();
        cart.findViewById(R.id.del).performClick();
        waitForToast("购物车数据未选中");

        // rl_check checks every row; only the nuts remain, so 2 × 89.90 = 179.80.
        cart.findViewById(R.id.rl_check).performClick();
        waitUntil("all checked", () -> totals(cart).equals("¥179.80 共2件"));
        cart.findViewById(R.id.del).performClick();
        Intent order = nextScreen(main);
        assertEquals(SureOrderActivity.class.getName(), order.getComponent().getClassName());
        // Type 1 marks a checkout from the cart, while the buy-now tests use type 0.
        assertEquals("1", order.getStringExtra("type"));
    }

    @Test
    public void quantityStopsAtTheStockAndOffShelfGoodsCannotBeChosen() {
        User user = signIn(PHONE);
        inCart(user, 91, 1022, 2, 1);
        inCart(user, 92, 1101, 1, 1);
        MainActivity main = launch(MainActivity.class);
        View cart = tab(main, 2, ShopCarFragment.class);
        later(100);
        ListView list = cart.findViewById(R.id.shop_list);
        waitUntil("cart", () -> list.getAdapter() != null);
        // The speaker is off the shelf: shown as invalid and left out of the totals.
        assertEquals("¥2776.00 共2件", totals(cart));
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.shixiao_text).getVisibility());
        View steel = row(list, 0);
        steel.findViewById(R.id.jia).performClick();
        // The steel row is already at its stock of 2, so plus is refused and both the shown count
        // and the server row stay at 2.
        waitForToast("库存已达上限，无法添加购物车！");
        assertEquals("2", ((TextView) steel.findViewById(R.id.shop_num)).getText().toString());
        assertEquals(2, user.list("cart").get(0).get("stock"));

        // A long press on the invalid row opens a confirm dialog, and yes removes that row from
        // the server, leaving one row.
        row(list, 1).performLongClick();
        latestDialog().findViewById(R.id.yes).performClick();
        waitForToast("失效商品删除成功");
        List<Map<String, Object>> rows = user.list("cart");
        assertEquals(1, rows.size());
    }

    @Test
    public void theOldCartScreenChecksOutAndDeletes() {
        User user = signIn(PHONE);
        inCart(user, 91, 1031, 1, 0);
        inCart(user, 92, 1061, 1, 0);
        Activity cart = launch(ShopCarActivity.class);
        later(100);
        ListView list = cart.findViewById(R.id.shop_list);
        waitUntil("cart", () -> list.getAdapter() != null);
        // Both rows are seeded unchecked, so the totals start at zero and the checkout del is
        // refused.
        assertEquals("¥0.00 共0件", totals(cart.findViewById(android.R.id.content)));
        click(cart, R.id.del);
        waitForToast("购物车数据未选中");
        click(cart, R.id.rl_check);
        // Checking both gives 699.00 + 89.90 = 788.90 for 2 items.
        waitUntil("all checked", () -> totals(cart.findViewById(android.R.id.content)).equals("¥788.90 共2件"));
        click(cart, R.id.del);
        assertEquals("1", nextScreen(cart).getStringExtra("type"));
        click(cart, R.id.toolbar_subtitle);
        // After the toolbar toggle, del reads 删除 and removes every checked row, which empties the
        // cart and shows the empty view.
        assertEquals("删除", text(cart, R.id.del));
        click(cart, R.id.del);
        waitUntil("emptied", () -> cart.findViewById(R.id.linear_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, user.list("cart").size());

        inCart(user, 93, 1031, 1, 1);
        // Keeps the current adapter so the refresh, which installs a new adapter, can be detected.
        Object emptied = list.getAdapter();
        // The bus event with code 8000 leads the screen to reload the cart and pick up row 93,
        // which was seeded directly on the server.
        EventBusHelper.post(new MessageEvent(8000));
        waitUntil("refilled", () -> list.getAdapter() != emptied);
        // After the reload, del checks out again instead of deleting, so the server keeps its one
        // row.
        click(cart, R.id.del);
        assertEquals("1", nextScreen(cart).getStringExtra("type"));
        assertEquals(1, user.list("cart").size());
    }
}
