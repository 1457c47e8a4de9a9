/*
 * Checks the travel home reached from the main screen's home_bt1 button: user name, nearby spot
 * grid, banner and the reservation entry. The first test uses a user without a card, whose
 * reservation tap is refused with a toast. The second test activates a card on the server first,
 * so the home shows its expiry and the same tap opens the reservations list.
 */
package rw.android.com.qz.travel;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import org.junit.Test;

import java.util.Map;

import rw.android.com.qz.AppTest;
import rw.android.com.qz.R;
import rw.android.com.qz.activity.MeAppointmentActivity;
import rw.android.com.qz.activity.TravelActivity;
import rw.android.com.qz.ui.activity.MainActivity;
import server.TravelApi;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class TravelHomeTest extends AppTest {

    @Test
    public void homeShowsUserAndNearbySpots() {
        signIn(PHONE);
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.home_bt1);
        Activity travel = follow(main);
        assertTrue(travel instanceof TravelActivity);
        waitUntil("name", () -> "演示用户".equals(text(travel, R.id.name)));
        GridView grid = travel.findViewById(R.id.local_list);
        waitUntil("spots", () -> grid.getAdapter().getCount() > 0);
        assertEquals(3, grid.getAdapter().getCount());
        ViewGroup banner = travel.findViewById(R.id.banner);
        // The banner's ViewPager is found by type among its children; if there were several, the
        // last one would win.
        ViewPager pager = null;
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i) instanceof ViewPager) {
                pager = (ViewPager) banner.getChildAt(i);
            }
        }
        ViewPager pages = pager;
        waitUntil("banner", () -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
        // The pager has no page views until it is measured and laid out, so fixing it at 480 by
        // 200 gives it a child 0 to click; the first banner page then starts a screen carrying the
        // url extra.
        pages.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 480, 200);
        pages.getChildAt(0).performClick();
        assertEquals("http://203.0.113.1/TravelCard.html?type=android", nextScreen(travel).getStringExtra("url"));
        click(travel, R.id.travel_appointment);
        waitForToast("该用户未绑卡,请前往年卡激活处绑定");
    }

    @Test
    public void cardHoldersSeeTheirTermAndReservations() {
        User user = signIn(PHONE);
        TravelApi api = server.api(TravelApi.class);
        api.activate(user, api.newCard(user), "张三", ReservationTest.ID_CARD);
        Activity travel = launch(TravelActivity.class);
        // The expiry is read from the server's user info so that the home's term line can be
        // compared with the exact string.
        String expire = (String) ((Map<?, ?>) server.userInfo(user).get("tourCard")).get("expire_date");
        waitUntil("term", () -> ("年卡有效期至：" + expire).equals(text(travel, R.id.date)));
        GridView grid = travel.findViewById(R.id.local_list);
        waitUntil("card info", () -> grid.getAdapter().getCount() > 0);
        click(travel, R.id.travel_appointment);
        assertTrue(follow(travel) instanceof MeAppointmentActivity);
    }
}
