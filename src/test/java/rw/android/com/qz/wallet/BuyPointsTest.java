/*
 * Exercises buying points from the incubation screen and the recharge order's detail screen
 * against the user's state on the test server. The first test fakes an installed Alipay app so
 * payment can be handed off. It then checks that a submitted amount leaves one unpaid recharge
 * order and an unchanged balance, and that a negative amount adds no order. The second test
 * creates orders by submitting amounts, opens each order's detail by its GUID, confirms one, and
 * lets a second one age past its time limit.
 */
package rw.android.com.qz.wallet;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import rw.android.com.qz.R;
import rw.android.com.qz.activity.NewFunMoneyActivity;
import rw.android.com.qz.ui.activity.TransferAccountInfoActivity;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** W5: buying points from the incubation screen through Alipay (unpaid here), and the recharge detail screen. */
public class BuyPointsTest extends WalletSteps {

    @Test
    public void buyPointsStaysUnpaidThroughAlipay() {
        User user = signIn(PHONE);
        Activity hatch = launch(NewFunMoneyActivity.class);
        click(hatch, R.id.recharge);
        Activity buy = follow(hatch);
        installAlipay();
        type(buy, R.id.et_text_price, "19.99");
        click(buy, R.id.stv_submit);
        waitForToast("充值失败");
        assertFalse(buy.isFinishing());
        List<Map<String, Object>> recharges = user.list("recharges");
        assertEquals(1, recharges.size());
        assertEquals("19.99", recharges.get(0).get("RcAmount"));
        // Status 0 marks the order unpaid, and BzjAmount staying at 5000 shows nothing was
        // credited.
        assertEquals(0, recharges.get(0).get("Status"));
        assertEquals(5000, user.num("BzjAmount"), 0);

        type(buy, R.id.et_text_price, "-5");
        click(buy, R.id.stv_submit);
        waitForToast("请输入正确的金额");
        // The refused amount adds no order, so the count stays at the one made above.
        assertEquals(1, recharges.size());
    }

    /** The detail screen shows the transfer order; confirming marks it paid, and a late order can no longer be confirmed. */
    @Test
    public void rechargeDetailConfirmsPaymentUntilItTimesOut() {
        User user = signIn(PHONE);
        Activity hatch = launch(NewFunMoneyActivity.class);
        click(hatch, R.id.recharge);
        Activity buy = follow(hatch);
        type(buy, R.id.et_text_price, "300");
        click(buy, R.id.stv_submit);
        // The test waits for the server to record the order before reading it; Status is read from
        // the same map after confirming.
        waitUntil("recharge order", () -> user.list("recharges").size() == 1);
        Map<String, Object> order = user.list("recharges").get(0);

        Activity detail = launch(TransferAccountInfoActivity.class, detailIntent(order));
        waitUntil("detail", () -> text(detail, R.id.tv_text_2).contains("300.00"));
        assertTrue(text(detail, R.id.tv_text_6).contains("6222020200112233445"));
        click(detail, R.id.tv_text_10);
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // Tapping tv_text_10 copies the order's RechargeNum, which is compared with the
        // clipboard's first item.
        assertEquals(order.get("RechargeNum"), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(detail, R.id.stv_submit);
        waitUntil("confirmed", detail::isFinishing);
        assertEquals(1, order.get("Status"));

        click(buy, R.id.stv_submit);
        waitUntil("second order", () -> user.list("recharges").size() == 2);
        Map<String, Object> late = user.list("recharges").get(1);
        // The clock is moved 31 minutes past the second order's creation, beyond its limit, so its
        // detail reads as timed out and hides the confirm button.
        later(Duration.ofMinutes(31));
        Activity lateDetail = launch(TransferAccountInfoActivity.class, detailIntent(late));
        waitUntil("timed out", () -> text(lateDetail, R.id.tv_text_4).contains("已超时"));
        assertEquals(View.GONE, lateDetail.findViewById(R.id.stv_submit).getVisibility());
    }

    /**
     * The order's RechargeAndCashGUID is the only extra the detail screen receives.
     */
    private static Intent detailIntent(Map<String, Object> order) {
        return new Intent(RuntimeEnvironment.getApplication(), TransferAccountInfoActivity.class)
                .putExtra("RechargeAndCashGUID", (String) order.get("RechargeAndCashGUID"));
    }

    static void installAlipay() {
        ResolveInfo alipay = new ResolveInfo();
        alipay.activityInfo = new ActivityInfo();
        alipay.activityInfo.packageName = "com.eg.android.AlipayGphone";
        alipay.activityInfo.name = "AlipayActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://")), alipay);
    }
}
