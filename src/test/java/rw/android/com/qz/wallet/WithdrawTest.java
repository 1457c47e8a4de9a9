package rw.android.com.qz.wallet;

import android.app.Activity;
import android.support.v4.app.Fragment;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rw.android.com.qz.R;
import rw.android.com.qz.activity.NewFunMoneyActivity;
import rw.android.com.qz.ui.activity.ApplyWithdrawalDetailsActivity;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** W6: withdrawing the incubation balance from the incubation screen: the form, the details, the list. */
public class WithdrawTest extends WalletSteps {

    @Test
    public void withdrawTheIncubationBalance() {
        User user = signIn(PHONE);
        addBankAccount(user);
        at(11);
        Activity hatch = launch(NewFunMoneyActivity.class);
        click(hatch, R.id.withdrawal);
        Activity withdraw = follow(hatch);
        click(withdraw, R.id.tv_confirm);
        Activity apply = followLater(withdraw);
        // The hint arrives with the server's answer, hence the wait; it shows the 5000 balance.
        waitUntil("balance hint", () -> "5000".equals(((android.widget.EditText) apply.findViewById(R.id.et_text)).getHint().toString()));
        click(apply, R.id.stv_btn_1);
        // The label is the bank name and the last four digits of the account number from
        // addBankAccount: 6216600012345678 gives 5678.
        tapInDialog("中国银行 (5678)");
        type(apply, R.id.et_text, "1000");
        click(apply, R.id.stv_submit);
        Activity details = follow(apply);
        // The amount that arrives is the amount less the fee: 1000 − 30 = 970.
        assertEquals("¥30.00", text(details, R.id.tv_withdrawal_fee));
        assertEquals("¥970.00", text(details, R.id.tv_withdrawal_actual));
        click(details, R.id.tv_withdrawal_submit);
        waitUntil("submitted", details::isFinishing);

        // The server balance drops by the amount, 5000 − 1000 = 4000; the zero delta makes the
        // double comparison exact.
        assertEquals(4000, user.num("BzjAmount"), 0);
        List<Map<String, Object>> cashes = user.list("cashes");
        assertEquals("1000.00", cashes.get(0).get("RcAmount"));
        waitUntil("listed", () -> shows(withdraw, "审核中") && shows(withdraw, "1000.00"));
    }

    /** The form's checks: an account bound, an amount in tens, an account chosen. */
    @Test
    public void withdrawalRules() {
        User user = signIn(PHONE);
        Activity withdraw = launch(rw.android.com.qz.ui.activity.WithdrawActivity.class);
        at(17);
        click(withdraw, R.id.tv_confirm);
        Activity apply = followLater(withdraw);
        waitUntil("balance hint", () -> "5000".equals(((android.widget.EditText) apply.findViewById(R.id.et_text)).getHint().toString()));
        click(apply, R.id.stv_btn_1);
        // No account is bound yet, so choosing one is refused; the account is added only after
        // this.
        waitForToast("请先到设置中绑定提现账号");
        addBankAccount(user);
        click(apply, R.id.tab_withdrawal_two);
        // The form view is the root for every lookup below, since the first tab's form uses the
        // same ids and a lookup from the activity could find its views instead.
        Fragment two = ((android.support.v4.app.FragmentActivity) apply).getSupportFragmentManager().getFragments().get(1);
        android.view.View form = two.getView();
        waitUntil("dividend hint", () -> "300".equals(String.valueOf(((android.widget.EditText) form.findViewById(R.id.et_text)).getHint())));
        // The amount is tried empty, then as 315 (not a multiple of ten), then as 310 with no
        // account chosen, and each refusal has its own toast.
        form.findViewById(R.id.stv_submit).performClick();
        idle();
        waitForToast("请输入金额");
        ((android.widget.EditText) form.findViewById(R.id.et_text)).setText("315");
        form.findViewById(R.id.stv_submit).performClick();
        waitForToast("请输入10的倍数");
        ((android.widget.EditText) form.findViewById(R.id.et_text)).setText("310");
        form.findViewById(R.id.stv_submit).performClick();
        waitForToast("请选择账户");
        click(form, R.id.stv_btn_1);
        tapInDialog("中国银行 (5678)");
        form.findViewById(R.id.stv_submit).performClick();
        idle();
        assertTrue(follow(apply) instanceof ApplyWithdrawalDetailsActivity);
    }

    private static void addBankAccount(User user) {
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("bankGUID", "B1");
        account.put("BankName", "中国银行");
        account.put("BankNum", "6216600012345678");
        account.put("BankUser", "王小明");
        account.put("Province", "浙江省");
        account.put("City", "杭州市");
        user.list("withdrawalsAccounts").add(account);
    }
}
