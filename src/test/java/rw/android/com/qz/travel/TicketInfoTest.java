/*
 * Opens the ticket screen for a reservation made directly on the test server and checks its date,
 * spot, address and the hotline dial. The reservation's id goes in the Prmk extra, which tells the
 * screen which ticket to load.
 */
package rw.android.com.qz.travel;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import rw.android.com.qz.AppTest;
import rw.android.com.qz.R;
import rw.android.com.qz.activity.PiaowuInfoActivity;
import server.TravelApi;
import server.User;

import static org.junit.Assert.assertEquals;

public class TicketInfoTest extends AppTest {

    private Activity open(String key) {
        return launch(PiaowuInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PiaowuInfoActivity.class).putExtra("Prmk", key));
    }

    @Test
    public void ticketOfAReservationAndTheHotline() {
        User user = signIn(PHONE);
        TravelApi api = server.api(TravelApi.class);
        api.activate(user, api.newCard(user), "张三", ReservationTest.ID_CARD);
        // TravelApi.day(3) gives the date string three days ahead that the screen must show in
        // order_date; spot "2" appears as 灵隐寺.
        String date = TravelApi.day(3);
        String id = String.valueOf(api.reserve(user, "2", date).get("id"));

        Activity ticket = open(id);
        waitUntil("ticket", () -> date.equals(text(ticket, R.id.order_date)));
        assertEquals("灵隐寺 年卡预约", text(ticket, R.id.order_num));
        assertEquals("杭州市西湖区法云弄1号", text(ticket, R.id.order_address));
        click(ticket, R.id.kefu_phone);
        // Tapping the hotline starts an ACTION_DIAL intent whose data is tel: followed by the
        // number shown on screen.
        Intent dial = org.robolectric.Shadows.shadowOf(ticket).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + text(ticket, R.id.kefu_phone), dial.getDataString());
    }
}
