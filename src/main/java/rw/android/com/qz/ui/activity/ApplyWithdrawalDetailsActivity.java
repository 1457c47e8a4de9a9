/*
 * Confirmation screen for a withdrawal. init2 reads the account, the amount string and the type
 * from the intent, fills the summary views, and computes the fee and the net amount with
 * BigDecimal. The submit button calls submit. The amount sent to the server is the original
 * string, not the net figure after the fee.
 */
package rw.android.com.qz.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.Map;

import rw.android.com.qz.R;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.common.EventBusHelper;
import rw.android.com.qz.common.MessageEvent;
import rw.android.com.qz.common.UserManager;
import rw.android.com.qz.model.ApplyWithdrawalOneFragmentData;
import rw.android.com.qz.util.ToastUtil;

/**
 * Confirms a withdrawal: the chosen account (extra "data"), the amount (extra "num") and its 3%
 * fee, then sends it with AddCash (bankGUID, CashAmount, CashType = extra "type"). Success posts
 * event 1002, which reloads the withdrawal list, and closes the screen.
 */
public class ApplyWithdrawalDetailsActivity extends BaseActivity {

    /**
     * The rate is built from a string, so the 3% is exact rather than a binary double.
     */
    private static final BigDecimal FEE_RATE = new BigDecimal("0.03");

    private ApplyWithdrawalOneFragmentData.CashsListBean account;
    private String amount;
    private int type;

    @Override
    public int getLayoutId2() {
        return R.layout.a_activity_apply_withdrawal_details;
    }

    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(0);
        setTitle("提现详情");
        account = (ApplyWithdrawalOneFragmentData.CashsListBean) getIntent().getSerializableExtra("data");
        amount = getIntent().getStringExtra("num");
        type = getIntent().getIntExtra("type", 0);

        ((TextView) findViewById(R.id.tv_withdrawal_type)).setText(type == 0 ? "保证金提现" : "红利提现");
        // Without an account, the bank, holder and number views keep their layout text.
        if (account != null) {
            ((TextView) findViewById(R.id.tv_withdrawal_bank)).setText(account.getBankName());
            ((TextView) findViewById(R.id.tv_withdrawal_user)).setText(account.getBankUser());
            ((TextView) findViewById(R.id.tv_withdrawal_account)).setText(account.getBankNumView());
        }
        // The "num" extra must be a decimal string, because new BigDecimal throws on null or
        // non-numeric text.
        BigDecimal money = new BigDecimal(amount);
        // The fee is rounded half up to cents. For 100 the fee is 3.00 and the net is 97.00. For
        // 33.33 the raw fee is 0.9999, shown as 1.00, with 32.33 net.
        BigDecimal fee = money.multiply(FEE_RATE).setScale(2, BigDecimal.ROUND_HALF_UP);
        ((TextView) findViewById(R.id.tv_withdrawal_amount)).setText("¥" + amount);
        ((TextView) findViewById(R.id.tv_withdrawal_fee)).setText("¥" + fee.toPlainString());
        ((TextView) findViewById(R.id.tv_withdrawal_actual)).setText("¥" + money.subtract(fee).toPlainString());
        findViewById(R.id.tv_withdrawal_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        Map<String, Object> map = UserManager.getBaseParams();
        // A missing account sends an empty bankGUID rather than null.
        map.put("bankGUID", account == null ? "" : account.getBankGUID());
        map.put("CashAmount", amount);
        map.put("CashType", type);
        ApiService.getInstance().addCash(this, map, new BaseHttpCallbackListener<Void>() {
            @Override
            public Void onSuccess(Void data) {
                ToastUtil.showToast("提现申请已提交");
                EventBusHelper.post(new MessageEvent(1002));
                finish();
                return null;
            }
        });
    }
}
