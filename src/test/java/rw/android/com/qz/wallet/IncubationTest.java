/*
 * Runs the incubation screen through a full cycle against the test server: start incubating 1000
 * of the 5000 balance, watch the countdown, and open the order list and the agreement. It then
 * advances both the server clock and the main looper past the period until the dividend is paid.
 * The other tests check that an amount over the balance or a fractional one is refused with the
 * dialog still open, and that a failed first load can be retried by pull-to-refresh once the
 * connection is back. startWith fills in and confirms the start dialog.
 */
package rw.android.com.qz.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.time.Duration;

import rw.android.com.qz.R;
import rw.android.com.qz.activity.NewFunMoneyActivity;
import rw.android.com.qz.ui.activity.MainActivity;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** W8: the incubation screen from the home tab: start incubating, the countdown, the orders, the agreement, the payout. */
public class IncubationTest extends WalletSteps {

    @Test
    public void incubateUntilTheDividendIsPaid() {
        User user = signIn(PHONE);
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.home_bt3);
        Activity hatch = followLater(main);
        settle();
        waitUntil("balances", () -> "5000".equals(text(hatch, R.id.incubation_balance)) && "300".equals(text(hatch, R.id.incubation_dividend)));

        click(hatch, R.id.start_hatch);
        startWith(latestDialog(), "1000");
        waitUntil("hatching", () -> "孵化中...".equals(text(hatch, R.id.start_hatch)));
        assertFalse(hatch.findViewById(R.id.start_hatch).isEnabled());
        assertEquals("4000", text(hatch, R.id.incubation_balance));
        assertEquals("1000", text(hatch, R.id.new_hatch_img_money));
        // 1000 incubated shows an estimate of 50, which is 5% of the amount.
        assertEquals("50", text(hatch, R.id.new_hatch_img_estimate));
        // Advancing the main looper 2 seconds ticks the countdown, and "01:59:5" fits a two-hour
        // period with a few seconds gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(text(hatch, R.id.hatch_time).startsWith("01:59:5"));

        click(hatch, R.id.hatch_order);
        Activity orders = follow(hatch);
        waitUntil("order listed", () -> shows(orders, "待分红"));
        assertTrue(shows(orders, "1000") && shows(orders, "50"));

        click(hatch, R.id.hatch_agreement);
        Intent agreement = nextScreen(hatch);
        assertEquals("http://203.0.113.1/contract.html", agreement.getStringExtra("url"));

        // The server clock and the looper both move 7201 seconds, one past two hours, so the
        // payout and the end of the screen's countdown both happen.
        later(Duration.ofSeconds(7201));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7201));
        waitUntil("paid out", () -> "开始孵化".equals(text(hatch, R.id.start_hatch)));
        assertEquals("5000", text(hatch, R.id.incubation_balance));
        // The dividend goes from 300 to 350 by the estimated 50, and the incubation balance is
        // back at 5000 with the 1000 returned.
        assertEquals("350", text(hatch, R.id.incubation_dividend));
        assertEquals(350, user.num("HlAmount"), 0);
        // The payout also changes the record of the user under OTHER_PHONE.
        assertEquals(5, server.state().userByPhone(OTHER_PHONE).num("HlAmount"), 0);
    }

    @Test
    public void cannotIncubateMoreThanTheBalance() {
        User user = signIn(PHONE);
        Activity hatch = launch(NewFunMoneyActivity.class);
        settle();
        click(hatch, R.id.start_hatch);
        Dialog dialog = latestDialog();
        startWith(dialog, "5001");
        waitForToast("孵化余额不足");
        // The dialog stays showing after a refusal, so the next amount is typed into the same
        // dialog.
        assertTrue(dialog.isShowing());
        // 12.5 is within the balance but is refused for not being a whole amount.
        startWith(dialog, "12.5");
        waitForToast("请输入正确的孵化金额");
        // Neither refusal started incubating: IsGrabSheet stays 0 and the balance stays 5000.
        assertEquals(0, user.num("IsGrabSheet"), 0);
        assertEquals(5000, user.num("BzjAmount"), 0);
    }

    @Test
    public void aLoadThatFailsCanBePulledAgain() throws Exception {
        signIn(PHONE);
        // With the connection cut before launch, the first load ends in the timeout toast.
        disconnect();
        Activity hatch = launch(NewFunMoneyActivity.class);
        settle();
        waitForToast("网络连接超时，请稍后重试！！");
        reconnect();
        ((PtrFrameLayout) hatch.findViewById(R.id.rotate_header_list_view_frame)).autoRefresh();
        waitUntil("balances", () -> "5000".equals(text(hatch, R.id.incubation_balance)));
    }

    /**
     * Types the amount into the dialog's et_num field, presses sb_btn_1 and idles so the click's
     * effects have run before the caller checks them.
     */
    private static void startWith(Dialog dialog, String amount) {
        ((EditText) dialog.findViewById(R.id.et_num)).setText(amount);
        dialog.findViewById(R.id.sb_btn_1).performClick();
        idle();
    }
}
