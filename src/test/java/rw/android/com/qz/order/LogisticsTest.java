/*
 * Checks that a shipped shop order lists its one parcel and opens that parcel's trace, that a
 * parcel list that failed while offline loads after a pull-to-refresh, and that a tour card's
 * waybill opens the same two-entry trace. Each test seeds an order through Orders, ships it via
 * OrderApi on the test server to get a waybill, and then launches the screen with the intent extra
 * the app reads. The shop and tour tests share the traces helper.
 */
package rw.android.com.qz.order;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import in.srain.cube.views.ptr.PtrFrameLayout;

import rw.android.com.qz.R;
import rw.android.com.qz.activity.LogisticsinfoActivity;
import rw.android.com.qz.shop.ShopTest;
import rw.android.com.qz.shop.activity.ShopLogisticsinfoActivity;
import rw.android.com.qz.shop.activity.ShopPackageListActivity;
import server.OrderApi;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** C5: the parcels of a shop order and their traces; the trace of a tour card's delivery. */
public class LogisticsTest extends ShopTest {

    /**
     * Waits only until the list has an adapter, not for a row count, so callers read rows as soon
     * as the trace response is bound.
     */
    private static ListView traces(Activity screen) {
        ListView list = screen.findViewById(R.id.listview);
        waitUntil("traces", () -> list.getAdapter() != null);
        return list;
    }

    @Test
    public void followAShopParcel() {
        User user = signIn(PHONE);
        Orders.shop(user, "S3", 2, 101, 1011, "3999.00", 1);
        // The waybill returned by ship is the number the parcel row must show.
        String waybill = server.api(OrderApi.class).ship(user, "S3");
        Activity parcels = launch(ShopPackageListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ShopPackageListActivity.class).putExtra("OrderNum", "S3"));
        // Idles the main looper 100 ms so the launch request is sent before polling starts.
        later(100);
        ListView list = parcels.findViewById(R.id.listview);
        waitUntil("parcels", () -> list.getAdapter().getCount() == 1);
        // The row text is the waybill behind the label that the package_number view adds.
        assertEquals(Arrays.asList("运单号：" + waybill), texts(list, R.id.package_number));
        row(list, 0).performClick();
        Activity trace = follow(parcels);
        // The parcel click must open the shop trace screen, not the tour one, which this type
        // check pins.
        assertTrue(trace instanceof ShopLogisticsinfoActivity);
        // Traces are expected newest first: the dispatched entry comes before the pickup entry.
        assertEquals(Arrays.asList("快件已发出，正在运往目的地", "顺丰速运已揽收"), texts(traces(trace), R.id.logistics_context));
    }

    @Test
    public void aParcelListThatFailsCanBePulledAgain() throws Exception {
        User user = signIn(PHONE);
        Orders.shop(user, "S3", 2, 101, 1011, "3999.00", 1);
        server.api(OrderApi.class).ship(user, "S3");
        // Disconnecting before launch makes the first load end in the timeout toast. The order is
        // already shipped, so the reload has a parcel to find.
        disconnect();
        Activity parcels = launch(ShopPackageListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ShopPackageListActivity.class).putExtra("OrderNum", "S3"));
        later(100);
        waitForToast("网络连接超时，请稍后重试！！");
        reconnect();
        ((PtrFrameLayout) parcels.findViewById(R.id.rotate_header_list_view_frame)).autoRefresh();
        // The list is recovered through the refresh frame's autoRefresh on the same screen, not by
        // relaunching it.
        ListView list = parcels.findViewById(R.id.listview);
        waitUntil("parcels", () -> list.getAdapter().getCount() == 1);
    }

    @Test
    public void followATourCardDelivery() {
        User user = signIn(PHONE);
        Orders.tour(user, "T1");
        String waybill = server.api(OrderApi.class).ship(user, "T1");
        // The tour trace screen takes the waybill directly as shipmentNo rather than an order
        // number.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogisticsinfoActivity.class).putExtra("shipmentNo", waybill);
        assertEquals(Arrays.asList("快件已发出，正在运往目的地", "顺丰速运已揽收"),
                texts(traces(launch(LogisticsinfoActivity.class, intent)), R.id.logistics_context));
    }
}
