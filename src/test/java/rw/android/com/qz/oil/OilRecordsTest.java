/*
 * Covers the oil order history and the oil points record, both fed by the test server. The first
 * test pays 21 orders by posting the partner page's form straight to the server. It then checks
 * the points balance, a first page of 20 rows and a second page of one row reached by pulling up,
 * the toast when there is nothing more, and the details screen. The second test opens the Mine tab
 * of the main screen, reads the points there, and pages the points record from 10 rows to 11. The
 * helpers build rows from a list's adapter, advance the main looper clock, and fake a pull-up
 * gesture.
 */
package rw.android.com.qz.oil;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import rw.android.com.qz.AppTest;
import rw.android.com.qz.R;
import rw.android.com.qz.activity.OilHomeRecordsActivity;
import rw.android.com.qz.activity.OilMoneyRecordsActivity;
import rw.android.com.qz.activity.PlusOilActivity;
import rw.android.com.qz.activity.PlusOilOrderH5Activity;
import rw.android.com.qz.fragment.NewMineFragment;
import rw.android.com.qz.ui.activity.MainActivity;
import server.OilApi;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** O2: the oil order history with paging; O3: the oil points record. */
public class OilRecordsTest extends AppTest {

    @Test
    public void ordersPaidOnThePartnerPageArePagedInTheHistory() throws Exception {
        User user = signIn(PHONE);
        // The extras name a station and a gun; the partner page URL that loads from them carries
        // the authCode, gasId and gunNo that payOnPartnerPage reads back.
        Intent toPay = new Intent(RuntimeEnvironment.getApplication(), PlusOilOrderH5Activity.class)
                .putExtra("gasId", "HZ003").putExtra("OilGunNumber", "1");
        PlusOilOrderH5Activity h5 = launch(PlusOilOrderH5Activity.class, toPay);
        WebView web = h5.findViewById(R.id.x5Webview);
        // The web view loads asynchronously, so until getUrl is non-null there is no query string
        // to build the form from.
        waitUntil("partner page", () -> web.getUrl() != null);
        // Twenty orders of 68 and a last order of 200 make the 200 order the newest, which is the
        // first row shown, and put 21 orders past a page of 20.
        for (int i = 1; i <= 21; i++) {
            assertTrue(payOnPartnerPage(web.getUrl(), i == 21 ? "200" : "68"));
        }
        // 200 yuan of 92# at 6.80 is 29.41 L; the discount to the national 7.40 is 17.65 points.
        assertEquals(500 - 20 * 6 - 17.65, server.api(OilApi.class).points(user), 0.001);

        PlusOilActivity oil = launch(PlusOilActivity.class);
        click(oil, R.id.oil_bill);
        Activity records = follow(oil);
        assertTrue(records instanceof OilHomeRecordsActivity);
        // Lets the screen's delayed first refresh fire before the list is polled.
        later(100);
        ListView list = records.findViewById(R.id.listview);
        // A page holds 20 rows, so the 21 orders fill the first page exactly and leave one row for
        // the second.
        waitUntil("first page", () -> list.getAdapter().getCount() == 20);
        assertEquals("壳牌钱江路加油站 92# 29.41L", rowText(list, 0, R.id.oil_name));
        assertEquals("￥200.00", rowText(list, 0, R.id.price));

        pullUp(records.findViewById(R.id.rotate_header_list_view_frame));
        waitUntil("second page", () -> list.getAdapter().getCount() == 21);
        pullUp(records.findViewById(R.id.rotate_header_list_view_frame));
        // A pull after the last page adds no rows and only raises this toast.
        assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());

        // The first row is the 200 order, so its details show the 17.65 discount that was taken
        // off the points.
        row(list, 0).performClick();
        Activity details = follow(records);
        assertEquals("￥200.00", text(details, R.id.total_price));
        assertEquals("￥17.65", text(details, R.id.youhui));
    }

    @Test
    public void mineOilEntryShowsPointsAndPagesTheRecords() {
        signIn(PHONE);
        MainActivity main = launch(MainActivity.class);
        CommonTabLayout tabs = main.findViewById(R.id.tab);
        ((View) tabs.getTitleView(3).getParent()).performClick();
        View mine = null;
        // Keeps the view of a NewMineFragment among the attached fragments; if none is attached,
        // mine stays null and the next line throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            mine = f instanceof NewMineFragment ? f.getView() : mine;
        }
        TextView oilPoints = mine.findViewById(R.id.oil_price);
        waitUntil("oil points on the Mine tab", () -> oilPoints.getText().toString().equals("500.00"));
        click(main, R.id.fun_oil);
        Activity points = follow(main);
        assertTrue(points instanceof OilMoneyRecordsActivity);
        later(100);
        ListView list = points.findViewById(R.id.listview);
        // Polls both conditions together: the header balance and a first page of 10 records.
        waitUntil("points", () -> text(points, R.id.number).equals("500.00") && list.getAdapter().getCount() == 10);
        assertEquals("充值赠送积分", rowText(list, 0, R.id.title));
        assertEquals("+50.00", rowText(list, 0, R.id.money));
        // Row 2 is a spend and shows a minus sign, while row 0 is a credit and shows a plus sign.
        assertEquals("-20.00", rowText(list, 2, R.id.money));

        pullUp(points.findViewById(R.id.rotate_header_list_view_frame));
        waitUntil("second page", () -> list.getAdapter().getCount() == 11);
        // The single row from the second page is appended at index 10, after the first ten.
        assertEquals("购物赠送积分", rowText(list, 10, R.id.title));
    }

    /** Pays an amount on the partner's fuel page (its form), as the user would in the web view; true if paid. */
    private boolean payOnPartnerPage(String pageUrl, String amount) throws Exception {
        // Copies the authCode, gasId and gunNo query values from the page URL into the form that
        // the server's /czb/pay endpoint takes, then adds the amount.
        android.net.Uri page = android.net.Uri.parse(pageUrl);
        String form = "authCode=" + page.getQueryParameter("authCode") + "&gasId=" + page.getQueryParameter("gasId")
                + "&gunNo=" + page.getQueryParameter("gunNo") + "&amount=" + amount;
        // Posts straight to the local test server on its port instead of going through the web
        // view.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/czb/pay").openConnection();
        // Enabling output turns the request into a POST whose body is the form.
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes("UTF-8"));
        }
        // The \A delimiter matches only at the start of input, so next() returns the whole
        // response body; the payment counts as made when that body contains 支付成功.
        java.util.Scanner s = new java.util.Scanner(c.getInputStream(), "UTF-8");
        return s.useDelimiter("\\A").next().contains("支付成功");
    }

    private static View row(ListView list, int i) {
        // Asks the adapter for a fresh view at position i instead of a laid-out child, so it works
        // for rows that are off screen; clicks go to that fresh view's own listeners.
        return list.getAdapter().getView(i, null, list);
    }

    private static String rowText(ListView list, int i, int id) {
        return ((TextView) row(list, i).findViewById(id)).getText().toString();
    }

    /** Lets the main looper's clock run on (the screens start their first refresh a moment after opening). */
    static void later(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** Scrolls the pull frame's content to its end and pulls it up, as a user asking for more does. */
    public static void pullUp(View frame) {
        // Scrolls each child to its end first, a list view by selecting its last item and any
        // other child by scrolling far down, so the content sits at its bottom before the drag.
        ViewGroup group = (ViewGroup) frame;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof AbsListView) {
                ((AbsListView) child).setSelection(((AbsListView) child).getCount() - 1);
            } else {
                child.scrollBy(0, 100000);
            }
        }
        idle();
        long t = SystemClock.uptimeMillis();
        int x = frame.getWidth() / 2;
        // The drag starts at mid-width, 10 px above the frame's bottom edge.
        int y = frame.getHeight() - 10;
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 40 px apart and 10 ms apart take the finger up 400 px; the UP event lands at
        // that same point at 120 ms.
        for (int step = 1; step <= 10; step++) {
            frame.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 10, MotionEvent.ACTION_MOVE, x, y - step * 40, 0));
        }
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y - 400, 0));
        // Runs the tasks the gesture posted so the load it starts is under way before the caller
        // polls the list.
        idle();
    }
}
