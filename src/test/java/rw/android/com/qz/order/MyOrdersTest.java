/*
 * Drives the all-orders screen and its tab fragments against seeded shop and tour orders. It
 * checks which orders each tab holds, pays and cancels an unpaid order, confirms receipt, and
 * checks that an order left unpaid past the server's pay limit is cancelled. Helpers find a tab's
 * ListView through the activity's fragment manager, wait for it to reach an exact count, read row
 * text and confirm the latest dialog. Assertions read server state straight from the user's orders
 * list by index, which matches the order of the Orders calls.
 */
package rw.android.com.qz.order;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;

import java.util.Arrays;
import java.util.Map;

import rw.android.com.qz.R;
import rw.android.com.qz.activity.AllOrderActivity;
import rw.android.com.qz.activity.LogisticsinfoActivity;
import rw.android.com.qz.fragment.AllOrderFragment;
import rw.android.com.qz.fragment.NewMineFragment;
import rw.android.com.qz.fragment.PendingPaymentFragmengt;
import rw.android.com.qz.fragment.ReceiptOfGoodsFragment;
import rw.android.com.qz.fragment.ToBeFinishFragment;
import rw.android.com.qz.fragment.ToBeShippedFragmengt;
import rw.android.com.qz.shop.ShopTest;
import rw.android.com.qz.shop.activity.OrderPayActivity;
import rw.android.com.qz.shop.activity.ShopPackageListActivity;
import rw.android.com.qz.ui.activity.MainActivity;
import server.OrderApi;
import server.ShopApi;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** C4: my orders in five tabs: pay, cancel, confirm receipt (shop and tour orders). */
public class MyOrdersTest extends ShopTest {

    /**
     * Matches by class, so the first fragment of that type wins. It throws AssertionError rather
     * than returning null when no such tab exists, and it needs the fragment's view to be created.
     */
    static ListView orders(AllOrderActivity screen, Class<? extends Fragment> tab) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView().findViewById(R.id.listview);
            }
        }
        throw new AssertionError("no " + tab.getSimpleName());
    }

    /**
     * Polls until the adapter count equals count exactly, so a tab that loads more or fewer rows
     * times out instead of passing.
     */
    static ListView loaded(AllOrderActivity screen, Class<? extends Fragment> tab, int count) {
        ListView list = orders(screen, tab);
        waitUntil(tab.getSimpleName(), () -> list.getAdapter().getCount() == count);
        return list;
    }

    static String text(View row, int id) {
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Clicks yes on the most recent dialog, then idles so the confirmed request and its toast run
     * before the caller checks.
     */
    static void yes() {
        latestDialog().findViewById(R.id.yes).performClick();
        idle();
    }

    @Test
    public void ordersShowInTheirTabsAndCanBePaidCancelledAndReceived() {
        User user = signIn(PHONE);
        // Six orders are seeded. The all tab is expected to show five: the tour order first, then
        // the shop orders with statuses 4, 2, 1 and 1, newest first. The status-5 order S5 is left
        // out.
        Orders.shop(user, "S1", 1, 103, 1031, "699.00", 1);
        Orders.shop(user, "S2", 1, 106, 1061, "89.90", 1);
        Orders.shop(user, "S3", 2, 101, 1011, "3999.00", 1);
        server.api(OrderApi.class).ship(user, "S3");
        Orders.shop(user, "S4", 4, 107, 1071, "368.00", 1);
        Orders.shop(user, "S5", 5, 108, 1081, "159.00", 1);
        Orders.tour(user, "T1");
        MainActivity main = launch(MainActivity.class);
        // Tab index 3 holds the mine fragment, whose all_order entry opens the orders screen.
        tab(main, 3, NewMineFragment.class).findViewById(R.id.all_order).performClick();
        AllOrderActivity screen = (AllOrderActivity) follow(main);
        later(100);
        ListView all = loaded(screen, AllOrderFragment.class, 5);
        assertEquals("畅游年卡-实体卡", text(row(all, 0), R.id.tour_name));
        assertEquals(Arrays.asList("订单已完成", "等待收货", "等待付款", "等待付款"), Arrays.asList(text(row(all, 1), R.id.shop_type),
                text(row(all, 2), R.id.shop_type), text(row(all, 3), R.id.shop_type), text(row(all, 4), R.id.shop_type)));
        loaded(screen, ToBeShippedFragmengt.class, 1);
        loaded(screen, ToBeFinishFragment.class, 1);

        // The unpaid tab lists S2 above S1 (newest first), so row 1 is S1. Its pay intent carries
        // that number, the price with a currency sign and the type "order".
        ListView unpaid = loaded(screen, PendingPaymentFragmengt.class, 2);
        row(unpaid, 1).findViewById(R.id.to_pay).performClick();
        Intent pay = opened(screen);
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("S1", pay.getStringExtra("OrderNo"));
        assertEquals("¥699.00", pay.getStringExtra("money"));
        assertEquals("order", pay.getStringExtra("type"));

        // The stock of S2's product is read before cancelling, so the check below can show that
        // the cancel returns the one unit.
        int stock = server.api(ShopApi.class).product(1061).stock;
        row(unpaid, 0).findViewById(R.id.cancel_order).performClick();
        yes();
        waitForToast("取消订单成功");
        // Index 1 of the stored list is S2. Status 5 is what the cancel sets, the same value S5
        // was hidden for.
        assertEquals(5, user.list("orders").get(1).get("status"));
        assertEquals(stock + 1, server.api(ShopApi.class).product(1061).stock);

        ListView toReceive = loaded(screen, ReceiptOfGoodsFragment.class, 1);
        View shipped = row(toReceive, 0);
        // In the to-receive tab, to_pay opens the parcel list and cancel_order confirms receipt,
        // so the same ids do different work in different tabs.
        shipped.findViewById(R.id.to_pay).performClick();
        Intent parcels = nextScreen(screen);
        assertEquals(ShopPackageListActivity.class.getName(), parcels.getComponent().getClassName());
        assertEquals("S3", parcels.getStringExtra("OrderNum"));
        shipped.findViewById(R.id.cancel_order).performClick();
        yes();
        waitForToast("确认收货成功");
        // Index 2 is S3. Confirming receipt sets status 4, the status the all tab showed as
        // completed.
        assertEquals(4, user.list("orders").get(2).get("status"));
    }

    @Test
    public void aLateOrderIsCancelledAndATourCardIsReceived() {
        User user = signIn(PHONE);
        Map<String, Object> late = Orders.shop(user, "S1", 1, 103, 1031, "699.00", 1);
        // Backdates creation by PAY_MINUTES plus one second, putting the order just past the pay
        // window. The pay tap must then be refused and the order left at status 5.
        late.put("created", System.currentTimeMillis() - (OrderApi.PAY_MINUTES * 60000L + 1000));
        Orders.tour(user, "T1");
        String waybill = server.api(OrderApi.class).ship(user, "T1");
        AllOrderActivity screen = launch(AllOrderActivity.class, new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                AllOrderActivity.class).putExtra("position", 1));
        later(100);
        ListView unpaid = loaded(screen, PendingPaymentFragmengt.class, 1);
        row(unpaid, 0).findViewById(R.id.to_pay).performClick();
        waitForToast("订单已超时,请重新下单购买！");
        assertEquals(5, late.get("status"));

        ListView toReceive = loaded(screen, ReceiptOfGoodsFragment.class, 1);
        View tour = row(toReceive, 0);
        // The tour row shows the waybill returned by ship, and its look_wuliu button passes that
        // same number on as shipmentNo.
        assertEquals(waybill, text(tour, R.id.wuliu_num));
        tour.findViewById(R.id.look_wuliu).performClick();
        Intent logistics = nextScreen(screen);
        assertEquals(LogisticsinfoActivity.class.getName(), logistics.getComponent().getClassName());
        assertEquals(waybill, logistics.getStringExtra("shipmentNo"));
        tour.findViewById(R.id.sure_received_goods).performClick();
        yes();
        waitForToast("确认收货成功");
        // Index 1 is T1 (S1 is index 0). Receiving a tour card sets status 2, unlike the 4 a shop
        // order gets.
        assertEquals(2, user.list("orders").get(1).get("status"));

        ((in.srain.cube.views.ptr.PtrFrameLayout) ((View) toReceive.getParent())).autoRefresh();
        // The empty view is found two parents above the list, one above the refresh frame. It must
        // become visible once the refresh finds nothing left to receive.
        View empty = ((View) toReceive.getParent().getParent()).findViewById(R.id.linear);
        waitUntil("nothing to receive", () -> empty.getVisibility() == View.VISIBLE);
        assertTrue(screen.findViewById(R.id.viewpager) != null);
    }
}
