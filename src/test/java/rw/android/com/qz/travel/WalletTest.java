/*
 * Tests the travel wallet: the money records screen, withdrawal to a bound account, and the
 * withdrawal confirm screen. records opens the records screen from the travel home, and row turns
 * one list row into "title price" so that a record is checked in one string. Balances are set on
 * the test server. Each test then checks the screen text and the server's Wallet value.
 */
package rw.android.com.qz.travel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rw.android.com.qz.AppTest;
import rw.android.com.qz.R;
import rw.android.com.qz.activity.TravelActivity;
import rw.android.com.qz.activity.TravelMoneyRecordsActivity;
import rw.android.com.qz.activity.TravelSureWithDrawalActivity;
import rw.android.com.qz.activity.TravelWithDrawalActivity;
import server.TravelApi;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WalletTest extends AppTest {

    private Activity records() {
        Activity travel = launch(TravelActivity.class);
        click(travel, R.id.llay_record);
        Activity records = follow(travel);
        assertTrue(records instanceof TravelMoneyRecordsActivity);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // the screen refreshes itself 100 ms after opening
        return records;
    }

    /**
     * Waits until the list has more than position rows; the view is built fresh from the adapter,
     * so later calls see refreshed data.
     */
    private String row(Activity records, int position) {
        ListView list = records.findViewById(R.id.listview);
        waitUntil("records", () -> list.getAdapter().getCount() > position);
        View row = list.getAdapter().getView(position, null, list);
        TextView title = row.findViewById(R.id.title);
        TextView price = row.findViewById(R.id.price);
        return title.getText() + " " + price.getText();
    }

    /** A bound withdrawal account, as the account settings leave it. */
    private void bindAccount(User user) {
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("PaymentCodeGUID", "A1");
        account.put("PayName", "支付宝");
        account.put("PayID", "demo@example.com");
        account.put("PayOrder", 2);
        user.list("receivingAccounts").add(account);
    }

    @Test
    public void recordsShowTheBalanceAndATeamBonus() {
        User user = signIn(PHONE);
        TravelApi.setMoney(user, "Wallet", new java.math.BigDecimal("1000"));
        // 小A is referred by the signed-in user, so 小A's purchase below earns that user a
        // direct-referral bonus.
        User member = server.state().addUser("13600000001", PASSWORD, "小A");
        member.put("UserPCode", PHONE);
        TravelApi.setMoney(member, "Wallet", new java.math.BigDecimal("1000"));
        server.api(TravelApi.class).purchase(member, "1", 2, 2, "");
        Activity records = records();
        // The 1000 set above plus the 53.60 bonus gives the 1053.60 balance, and the bonus is the
        // newest record.
        waitUntil("balance", () -> "1053.60".equals(text(records, R.id.total_money)));
        assertEquals("直推奖励-小A +53.60", row(records, 0));
    }

    @Test
    public void withdrawToABoundAccount() {
        User user = signIn(PHONE);
        TravelApi.setMoney(user, "Wallet", new java.math.BigDecimal("1000"));
        bindAccount(user);
        Activity records = records();
        click(records, R.id.tixian);
        Activity withdraw = follow(records);
        assertTrue(withdraw instanceof TravelWithDrawalActivity);
        // The maximum shown is the whole 1000.00 balance.
        waitUntil("amount", () -> "最多可提现金额为1000.00元".equals(text(withdraw, R.id.tv_price)));
        click(withdraw, R.id.now_tixian);
        // Submitting before an account is chosen is refused with a toast.
        waitForToast("请选择支付宝提现账号");
        click(withdraw, R.id.relative);
        // The account picker is a dialog, found as the showing one that holds rlv_content; its
        // RecyclerView only gets rows after a measure and layout at 480 by 800, so that child 0
        // exists to click.
        RecyclerView accounts = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.rlv_content) != null) {
                accounts = dialog.findViewById(R.id.rlv_content);
            }
        }
        accounts.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        accounts.layout(0, 0, 480, 800);
        accounts.getChildAt(0).performClick();
        idle();
        assertEquals("支付宝(demo@example.com)", text(withdraw, R.id.pay_name));
        // 1000.01 is one cent over the balance and is refused; all_tixian is tapped next, and then
        // 300 is typed.
        type(withdraw, R.id.et_text, "1000.01");
        click(withdraw, R.id.now_tixian);
        waitForToast("可提现金额不足");
        click(withdraw, R.id.all_tixian);
        type(withdraw, R.id.et_text, "300");
        click(withdraw, R.id.now_tixian);
        // The withdrawal screen finishing marks success; the Wallet is then 1000 − 300 = 700, and
        // the records screen still open beneath updates to 700.00 with the withdrawal as its
        // newest row.
        waitUntil("withdrawn", withdraw::isFinishing);
        assertEquals(700.0, user.num("Wallet"), 0.001);
        waitUntil("records updated", () -> "700.00".equals(text(records, R.id.total_money)));
        assertEquals("提现到支付宝(demo@example.com) -300.00", row(records, 0));
    }

    @Test
    public void confirmScreenShowsTheWithdrawalAndAsksForTheCode() {
        signIn(PHONE);
        // The confirm screen shows the amount and account from these extras; sure_tixian with no
        // code entered is refused with the toast asking for a 6-digit code.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TravelSureWithDrawalActivity.class)
                .putExtra("money", "300.00").putExtra("PayID", "demo@example.com").putExtra("PayName", "张三")
                .putExtra("PayType", "支付宝").putExtra("PaymentCodeGUID", "A1");
        Activity confirm = launch(TravelSureWithDrawalActivity.class, intent);
        assertEquals("300.00", text(confirm, R.id.price));
        assertEquals("支付宝(demo@example.com)", text(confirm, R.id.number));
        // The message names the signed-in phone as the place the code was sent.
        assertEquals("验证码已发送到" + PHONE + "的账号，请注意查收！", text(confirm, R.id.message));
        click(confirm, R.id.sure_tixian);
        waitForToast("请输入6位验证码");
    }
}
