/*
 * Checks moving part of the dividend balance, HlAmount, into the incubation balance, BzjAmount,
 * through the transfer screen and its confirm dialog. The seeded user starts with 300 dividend and
 * 5000 incubation balance, so moving 120 leaves 180 and 5120. Giving up in the dialog must change
 * nothing. An amount over 300 is refused by a toast, and the screen stays open.
 */
package rw.android.com.qz.wallet;

import android.app.Activity;

import org.junit.Test;

import rw.android.com.qz.R;
import rw.android.com.qz.activity.NewFunMoneyActivity;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** W7: moving the dividend to the incubation balance after confirming, from the incubation screen. */
public class DividendTransferTest extends WalletSteps {

    @Test
    public void transferTheDividend() {
        User user = signIn(PHONE);
        Activity hatch = launch(NewFunMoneyActivity.class);
        settle();
        waitUntil("balances", () -> "300".equals(text(hatch, R.id.incubation_dividend)));
        click(hatch, R.id.dividend_transfer);
        Activity transfer = follow(hatch);
        type(transfer, R.id.et_text, "120");
        click(transfer, R.id.stv_submit);
        tapInDialog("放弃");
        // The test lets pending work run after giving up, so the unchanged HlAmount shows that no
        // transfer happened.
        idle();
        assertEquals(300, user.num("HlAmount"), 0);

        click(transfer, R.id.stv_submit);
        tapInDialog("确认");
        waitUntil("moved", transfer::isFinishing);
        assertEquals(180, user.num("HlAmount"), 0);
        assertEquals(5120, user.num("BzjAmount"), 0);
        // The incubation screen shows both new balances once the transfer screen has closed.
        waitUntil("home reloaded", () -> "5120".equals(text(hatch, R.id.incubation_balance)) && "180".equals(text(hatch, R.id.incubation_dividend)));
    }

    @Test
    public void cannotMoveMoreThanTheDividend() {
        User user = signIn(PHONE);
        Activity transfer = launch(rw.android.com.qz.ui.activity.HLZYActivity.class);
        click(transfer, R.id.stv_submit);
        // An empty amount is refused by a toast.
        waitForToast("请输入金额");
        // 301 is one more than the seeded 300 dividend; it is refused only after confirming.
        type(transfer, R.id.et_text, "301");
        click(transfer, R.id.stv_submit);
        tapInDialog("确认");
        waitForToast("分红余额不足");
        assertFalse(transfer.isFinishing());
        assertEquals(300, user.num("HlAmount"), 0);
    }
}
