/*
 * Tests booking a scenic spot with an annual card: pick a date on the spot's detail screen,
 * reserve, see the booking in the user's reservations and cancel it. firstSpot opens the first
 * tile of the travel home grid, and pickDate sets the date through the screen's DatePickerDialog,
 * so each test goes through the same screens a user would. The second test checks the server's two
 * refusals: no activated card, and a second booking of the same spot on the same day.
 */
package rw.android.com.qz.travel;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import java.util.Calendar;
import java.util.Map;

import rw.android.com.qz.AppTest;
import rw.android.com.qz.R;
import rw.android.com.qz.activity.MeAppointmentActivity;
import rw.android.com.qz.activity.ScenicSpotDetailsActivity;
import rw.android.com.qz.activity.TravelActivity;
import server.TravelApi;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ReservationTest extends AppTest {
    /**
     * The ID number used to activate cards here and in TicketInfoTest and TravelHomeTest.
     */
    static final String ID_CARD = "11010519491231002X";

    /** Opens the first spot of the travel home's grid. */
    private Activity firstSpot() {
        Activity travel = launch(TravelActivity.class);
        GridView grid = travel.findViewById(R.id.local_list);
        waitUntil("spots", () -> grid.getAdapter().getCount() > 0);
        // Clicking the adapter-built view of tile 0 makes the travel screen start the details
        // activity that follow picks up.
        grid.getAdapter().getView(0, null, grid).performClick();
        Activity details = follow(travel);
        assertTrue(details instanceof ScenicSpotDetailsActivity);
        return details;
    }

    private void pickDate(Activity details, int daysFromToday) {
        click(details, R.id.spot_date);
        DatePickerDialog dialog = (DatePickerDialog) latestDialog();
        // Calendar.add carries over month and year ends, and updateDate takes the same zero-based
        // month Calendar gives, so any offset lands on the right day.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, daysFromToday);
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // Pressing the positive button is what hands the date to the screen; updateDate alone only
        // moves the picker.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void bookASpotThenCancelIt() {
        User user = signIn(PHONE);
        TravelApi api = server.api(TravelApi.class);
        // The card is activated straight on the server, so the spot screen sees an active card
        // without the activation screen.
        api.activate(user, api.newCard(user), "张三", ID_CARD);
        Activity details = firstSpot();
        assertEquals("西湖风景区", text(details, R.id.spot_title));
        click(details, R.id.spot_reserve);
        waitForToast("请选择预约日期");
        pickDate(details, 1);
        click(details, R.id.spot_reserve);
        waitForToast("预约成功");
        Activity mine = follow(details);
        assertTrue(mine instanceof MeAppointmentActivity);
        ListView list = mine.findViewById(R.id.appointment_list);
        waitUntil("reservation", () -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("西湖风景区", ((TextView) row.findViewById(R.id.appointment_title)).getText().toString());
        // A new reservation shows 审核中; after cancelling, the server stores review_status 3 and the
        // rebuilt row reads 已取消.
        assertEquals("审核中", ((TextView) row.findViewById(R.id.appointment_status)).getText().toString());
        row.findViewById(R.id.appointment_cancel).performClick();
        idle();
        Dialog sure = latestDialog();
        sure.findViewById(R.id.yes).performClick();
        waitForToast("已取消预约");
        Map<String, Object> reservation = api.reservationsOf(user).get(0);
        assertEquals(3, reservation.get("review_status"));
        waitUntil("cancelled row", () -> "已取消".equals(((TextView) list.getAdapter().getView(0, null, list)
                .findViewById(R.id.appointment_status)).getText().toString()));
    }

    @Test
    public void bookingNeedsAnActiveCardAndOneVisitADay() {
        User user = signIn(PHONE);
        Activity details = firstSpot();
        // The first reserve fails because the user has no activated card yet.
        pickDate(details, 2);
        click(details, R.id.spot_reserve);
        waitForToast("该用户未绑卡,请前往年卡激活处绑定");
        TravelApi api = server.api(TravelApi.class);
        api.activate(user, api.newCard(user), "张三", ID_CARD);
        // The same details screen keeps the picked date, so reserving again right after activation
        // succeeds without picking the date anew.
        click(details, R.id.spot_reserve);
        waitForToast("预约成功");
        Activity again = firstSpot();
        pickDate(again, 2);
        click(again, R.id.spot_reserve);
        waitForToast("您已预约该景区当天的门票");
        // Only the first booking was stored; the repeat for the same spot and day was refused.
        assertEquals(1, api.reservationsOf(user).size());
    }
}
