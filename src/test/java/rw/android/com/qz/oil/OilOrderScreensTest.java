/*
 * Drives the oil amount entry, its pay dialog and the screens that follow it, using the shared
 * base to sign in, launch a screen, click views by id and follow the screen each click starts. The
 * first test walks from entry to dialog, then to the success screen and the details screen, and
 * checks that each earlier screen is finishing once the next one opens. The second test reads the
 * user's oil points from the test server's OilApi and waits for the card screen to show them.
 */
package rw.android.com.qz.oil;

import android.app.Activity;
import android.app.Dialog;

import org.junit.Test;

import rw.android.com.qz.AppTest;
import rw.android.com.qz.R;
import rw.android.com.qz.activity.FunPlusOilActivity;
import rw.android.com.qz.activity.PlusOilOrderActivity;
import rw.android.com.qz.activity.PlusOilOrderDetailsActivity;
import rw.android.com.qz.activity.PlusOilOrderSucessActivity;
import rw.android.com.qz.dialog.ToPayDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** O4: the amount entry, pay dialog and success screens (opened by nothing in the app, so Android starts them). */
public class OilOrderScreensTest extends AppTest {

    @Test
    public void amountPayTypeThenSuccessClosesTheEntryScreen() {
        signIn(PHONE);
        PlusOilOrderActivity order = launch(PlusOilOrderActivity.class);
        click(order, R.id.price_200);
        assertEquals("200", text(order, R.id.et_price));
        click(order, R.id.to_pay);
        Dialog pay = latestDialog();
        assertTrue(pay instanceof ToPayDialog && pay.isShowing());
        // Chooses the dialog's new_pay option; idle() then runs the main looper so the dialog's
        // dismissal and the next screen's start are processed before the checks.
        pay.findViewById(R.id.new_pay).performClick();
        idle();
        assertFalse(pay.isShowing());

        Activity success = follow(order);
        assertTrue(success instanceof PlusOilOrderSucessActivity);
        assertTrue(order.isFinishing());
        click(success, R.id.look_order);
        assertTrue(follow(success) instanceof PlusOilOrderDetailsActivity);
        assertTrue(success.isFinishing());
    }

    @Test
    public void oilCardScreenShowsTheOilPoints() {
        // The points are cast to int, so the card is expected to show only the whole part followed
        // by 元.
        int points = (int) server.api(server.OilApi.class).points(signIn(PHONE));
        FunPlusOilActivity card = launch(FunPlusOilActivity.class);
        waitUntil("oil card value", () -> text(card, R.id.price).equals(points + "元"));
    }
}
