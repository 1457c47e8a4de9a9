/*
 * Pays a shop order at the cashier screen after placing it through the confirm-order screen from
 * ConfirmOrderTest. One test pays from the wallet and follows through to the success screen. The
 * other checks the balance and no-method errors, the prompt shown when no payment app resolves,
 * the failure once one does, and leaving the cashier with the order still unpaid. Balances are
 * seeded with TravelApi.setMoney and checked on the user record afterward.
 */
package rw.android.com.qz.order;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.Map;

import rw.android.com.qz.R;
import rw.android.com.qz.activity.AllOrderActivity;
import rw.android.com.qz.shop.ShopTest;
import rw.android.com.qz.shop.activity.OrderPayActivity;
import rw.android.com.qz.shop.activity.OrderPaySucessActivity;
import server.TravelApi;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** C3: paying a shop order at the cashier. */
public class PayTest extends ShopTest {

    /** Places an order for the product through the confirm screen and returns the cashier it opens. */
    static Intent placeOrder(User user, String product, String count) {
        // Adds a default address only when the user has none, so a test that seeded its own keeps
        // it.
        if (user.list("addresses").isEmpty()) {
            ConfirmOrderTest.address(user, "AD1", "张三", 1);
        }
        // Passes "0" through to ConfirmOrderTest.confirm. The intent returned is the one that
        // commit_order starts, ready to launch as the cashier.
        Activity sure = ConfirmOrderTest.confirm("0", product, count);
        click(sure, R.id.commit_order);
        return opened(sure);
    }

    @Test
    public void payFromTheWallet() {
        User user = signIn(PHONE);
        TravelApi.setMoney(user, "Wallet", new BigDecimal("2000"));
        Activity pay = launch(OrderPayActivity.class, placeOrder(user, "1031", "2"));
        // Waiting on the wallet label makes sure the balances have loaded before a method is
        // chosen.
        waitUntil("pay types", () -> text(pay, R.id.qianbaoyue).equals("(剩余￥2000.00)"));
        // Two units at 699.00 give the 1398.00 total.
        assertEquals("¥1398.00", text(pay, R.id.total_price));
        ((CheckBox) pay.findViewById(R.id.to_pay_qianbao)).setChecked(true);
        click(pay, R.id.new_buy);
        Intent done = opened(pay);
        assertEquals(OrderPaySucessActivity.class.getName(), done.getComponent().getClassName());
        Map<String, Object> order = user.list("orders").get(0);
        assertEquals(2, order.get("status"));
        // 2000 minus 1398 leaves 602 in the wallet, and the order moves to status 2.
        assertEquals(602.0, user.num("Wallet"), 0.001);

        Activity success = launch(OrderPaySucessActivity.class, done);
        // The cashier is finishing once the success screen has started.
        assertTrue(pay.isFinishing());
        click(success, R.id.look_order);
        assertEquals(AllOrderActivity.class.getName(), nextScreen(success).getComponent().getClassName());
    }

    @Test
    public void alipayStaysUnpaidAndBalancesMustCoverTheTotal() {
        User user = signIn(PHONE);
        TravelApi.setMoney(user, "BzjAmount", new BigDecimal("100"));
        Activity pay = launch(OrderPayActivity.class, placeOrder(user, "1031", "1"));
        // One unit at 699.00 is more than the 100 seeded here, so choosing that balance alone is
        // refused.
        waitUntil("pay types", () -> text(pay, R.id.fuhuajinyue).equals("(剩余￥100.00)"));
        CheckBox incubation = pay.findViewById(R.id.to_pay_fuhuajin);
        incubation.setChecked(true);
        click(pay, R.id.new_buy);
        waitForToast("孵化金余额不足");
        incubation.setChecked(false);
        click(pay, R.id.new_buy);
        // With nothing checked, the cashier asks for a method instead of submitting.
        waitForToast("请选择支付方式");

        ((CheckBox) pay.findViewById(R.id.to_pay_zhifubao)).setChecked(true);
        click(pay, R.id.new_buy);
        // With no app resolving the payment URL scheme, a dialog appears instead of a payment
        // attempt.
        waitUntil("install Alipay?", () -> latestDialog() instanceof AlertDialog && latestDialog().isShowing());

        ResolveInfo alipay = new ResolveInfo();
        alipay.activityInfo = new ActivityInfo();
        alipay.activityInfo.packageName = "com.eg.android.AlipayGphone";
        alipay.activityInfo.name = "AlipayActivity";
        // Registering a resolver for the scheme makes the payment app look installed, so the next
        // tap reaches the payment attempt. That attempt fails here, leaving the order at status 1
        // and the balance untouched.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://")), alipay);
        click(pay, R.id.new_buy);
        waitForToast("购买失败");
        assertEquals(1, user.list("orders").get(0).get("status"));
        assertEquals(100.0, user.num("BzjAmount"), 0.001);

        // Backing out asks for confirmation, and yes leads on to the orders screen.
        click(pay, R.id.toobar_left_back);
        latestDialog().findViewById(R.id.yes).performClick();
        idle();
        assertEquals(AllOrderActivity.class.getName(), nextScreen(pay).getComponent().getClassName());
        assertEquals(View.VISIBLE, pay.findViewById(R.id.relative1).getVisibility());
    }
}
