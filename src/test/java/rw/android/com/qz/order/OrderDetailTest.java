/*
 * Opens the two order detail screens through Robolectric's activity controller and checks what
 * they show at each order stage. The unpaid detail counts down from the order's created time: the
 * test backdates the order and idles the main looper to move the clock. It then checks that the
 * pay button hands off to the cashier and that an expired countdown cancels the order and restores
 * stock. The delivered detail takes a type extra, shows a different logistics heading for types
 * "0", "1" and "2", and confirms receipt.
 */
package rw.android.com.qz.order;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

import rw.android.com.qz.R;
import rw.android.com.qz.shop.ShopTest;
import rw.android.com.qz.shop.activity.OrderPayActivity;
import rw.android.com.qz.shop.activity.ShopPackageListActivity;
import rw.android.com.qz.shop.activity.TobeDeliveredDetailsActivity;
import rw.android.com.qz.shop.activity.TobePaidDetailsActivity;
import server.OrderApi;
import server.ShopApi;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** C7: the unpaid order's detail with its pay countdown, and the shipped order's detail. */
public class OrderDetailTest extends ShopTest {

    /**
     * setup() runs create, start and resume. The wait ends once the order number view shows
     * orderNum, which means the detail response has been bound. The controller is returned so a
     * caller can pause, stop and destroy the screen.
     */
    private static ActivityController<? extends Activity> open(Class<? extends Activity> screen, String orderNum, String type) {
        ActivityController<? extends Activity> controller = org.robolectric.Robolectric.buildActivity(screen,
                new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("OrderNum", orderNum).putExtra("type", type)).setup();
        waitUntil("detail", () -> text(controller.get(), R.id.order_num).equals(orderNum));
        return controller;
    }

    /**
     * Used when the caller never needs to drive the lifecycle.
     */
    private static Activity detail(Class<? extends Activity> screen, String orderNum, String type) {
        return open(screen, orderNum, type).get();
    }

    @Test
    public void unpaidDetailPaysOrCancelsWhenItsTimeRunsOut() {
        User user = signIn(PHONE);
        Map<String, Object> order = Orders.shop(user, "S1", 1, 103, 1031, "699.00", 1);
        // After these 20 minutes plus the one-second idle below, the 00:09: prefix requires
        // between nine and ten minutes left on the countdown.
        order.put("created", System.currentTimeMillis() - 20 * 60000L);
        ActivityController<? extends Activity> first = open(TobePaidDetailsActivity.class, "S1", null);
        Activity detail = first.get();
        assertEquals("浙江省杭州市西湖区", text(detail, R.id.address));
        assertEquals("张三", text(detail, R.id.address_name));
        assertEquals("¥699.00", text(detail, R.id.shop_total_price));
        assertEquals(Arrays.asList("商品103"), texts((ListView) detail.findViewById(R.id.listview), R.id.shop_title));
        // Idling one second lets the countdown tick at least once before its text is read.
        shadowOf(detail.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(text(detail, R.id.hatch_time).startsWith("00:09:"));
        click(detail, R.id.to_pay);
        Intent pay = nextScreen(detail);
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("¥699.00", pay.getStringExtra("money"));
        // Paying from the detail finishes the screen as it opens the cashier.
        assertTrue(detail.isFinishing());
        // The first screen is torn down, so only the second screen's countdown is running while
        // the clock is moved forward.
        first.pause().stop().destroy();

        int stock = server.api(ShopApi.class).product(1031).stock;
        Activity again = detail(TobePaidDetailsActivity.class, "S1", null);
        // Eleven minutes is more than the under-ten minutes left, so the countdown passes zero.
        // The order is cancelled to status 5 and its one unit returns to stock.
        shadowOf(again.getMainLooper()).idleFor(Duration.ofMinutes(11));
        waitForToast("取消订单成功");
        assertEquals(5, order.get("status"));
        assertEquals(stock + 1, server.api(ShopApi.class).product(1031).stock);
        assertTrue(again.isFinishing());
    }

    @Test
    public void shippedDetailShowsTheLatestTraceAndConfirmsReceipt() {
        User user = signIn(PHONE);
        Map<String, Object> order = Orders.shop(user, "S3", 2, 101, 1011, "3999.00", 1);
        // Type "0" before shipping shows the shipping-in-progress heading, "1" after ship shows
        // the newest trace entry, and "2" shows the signed-for heading.
        Activity toShip = detail(TobeDeliveredDetailsActivity.class, "S3", "0");
        assertEquals("您的商品正在发货中", text(toShip, R.id.wuliu_title));

        server.api(OrderApi.class).ship(user, "S3");
        Activity shipped = detail(TobeDeliveredDetailsActivity.class, "S3", "1");
        assertEquals("快件已发出，正在运往目的地", text(shipped, R.id.wuliu_title));
        // On this screen, to_pay opens the parcel list and cancel_order confirms receipt directly,
        // with no dialog before the toast.
        click(shipped, R.id.to_pay);
        assertEquals(ShopPackageListActivity.class.getName(), nextScreen(shipped).getComponent().getClassName());
        click(shipped, R.id.cancel_order);
        waitForToast("确认收货成功");
        assertEquals(4, order.get("status"));

        Activity done = detail(TobeDeliveredDetailsActivity.class, "S3", "2");
        assertEquals("已签收", text(done, R.id.wuliu_title));
    }
}
