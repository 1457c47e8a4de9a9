/*
 * Shows one recharge order's bank-transfer details, lets the user copy each payee field, and
 * confirms the payment. initView requests the order by rechargeGuid, which init2 reads from the
 * intent, so init2 must run first for the request to carry an id. The detail response is kept in
 * accountInfo, written into labelled span rows, and starts a countdown that rewrites the
 * payment-deadline row every second. Taps on bank rows copy the matching value; submit calls
 * confirmRecharge and closes the screen on success.
 */
package rw.android.com.qz.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.Map;

import rw.android.com.qz.R;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.common.UserManager;
import rw.android.com.qz.model.TransferAccountInfoData;

/**
 * 充值详情
 */
public class TransferAccountInfoActivity extends BaseActivity {

    @BindView(R.id.tv_text_1)
    TextView mTvText1;
    @BindView(R.id.tv_text_2)
    TextView mTvText2;
    @BindView(R.id.tv_text_3)
    TextView mTvText3;
    @BindView(R.id.tv_text_4)
    TextView mTvText4;
    @BindView(R.id.tv_hint_text)
    TextView mTvHintText;
    @BindView(R.id.tv_text_5)
    TextView mTvText5;
    @BindView(R.id.tv_text_6)
    TextView mTvText6;
    @BindView(R.id.tv_text_7)
    TextView mTvText7;
    @BindView(R.id.tv_text_8)
    TextView mTvText8;
    @BindView(R.id.tv_text_9)
    TextView mTvText9;
    @BindView(R.id.tv_text_10)
    TextView mTvText10;
    @BindView(R.id.stv_submit)
    SuperTextView mStvSubmit;

    /**
     * Order id from the intent extra "RechargeAndCashGUID"; null if the extra is absent.
     */
    private String rechargeGuid;

    /**
     * Stays null until the detail response arrives; onViewClicked checks this before reading it.
     */
    private TransferAccountInfoData accountInfo;

    @Override
    public void initView() {
        super.initView();
        // The same GUID key is used both for loading the details and for confirmRecharge.
        Map<String, Object> requestMap = UserManager.getRequestMap();
        requestMap.put("RechargeAndCashGUID", rechargeGuid);
        ApiService.getInstance().getRechargeDetail(this,
                requestMap,
                new BaseHttpCallbackListener() {

                    @Override
                    public Void onSuccess(Object o) {
                        return handleSuccess((TransferAccountInfoData) o);
                    }

                    public Void handleSuccess(TransferAccountInfoData transferAccountInfoData) {
                        accountInfo = transferAccountInfoData;
                        // SpanUtils applies setForegroundColor to the most recently appended
                        // piece, so the label keeps the default colour and only the value is
                        // coloured.
                        SpanUtils.with(mTvText1).append("订单编号:")
                                .append("   " + transferAccountInfoData.getRechargeAndCashGUID())
                                .setForegroundColor(ContextCompat.getColor(TransferAccountInfoActivity.this, R.color.rgb_333333))
                                .create();
                        SpanUtils.with(mTvText2).append("应付金额:")
                                .append("   " + transferAccountInfoData.getRcAmount())
                                .setForegroundColor(ContextCompat.getColor(TransferAccountInfoActivity.this, R.color.rgb_FF5451))
                                .create();
                        // Server-supplied seconds drive the deadline row mTvText3, which is filled
                        // by the timer rather than here.
                        startCountDown(transferAccountInfoData.getCountDown());
                        SpanUtils.with(mTvText4).append("付款状态:")
                                .append("   " + transferAccountInfoData.getStatusName())
                                .setForegroundColor(ContextCompat.getColor(TransferAccountInfoActivity.this, R.color.rgb_333333))
                                .create();
                        // Three pieces: the prompt in default colour, the verification code in
                        // red, then the trailing instruction in default colour again.
                        SpanUtils.with(mTvHintText).append("请付款至以下账号,并填写验证码")
                                .append(transferAccountInfoData.getRechargeNum())
                                .setForegroundColor(ContextCompat.getColor(TransferAccountInfoActivity.this, R.color.rgb_FF5451))
                                .append(",付款完成后请点选“确认付款”")
                                .create();
                        SpanUtils.with(mTvText5).append(getString(R.string.yh))
                                .append("   " + transferAccountInfoData.getBankName())
                                .setForegroundColor(ContextCompat.getColor(TransferAccountInfoActivity.this, R.color.rgb_333333))
                                .create();
                        SpanUtils.with(mTvText6).append(getString(R.string.zh))
                                .append("   " + transferAccountInfoData.getBankNum())
                                .setForegroundColor(ContextCompat.getColor(TransferAccountInfoActivity.this, R.color.rgb_333333))
                                .create();
                        SpanUtils.with(mTvText7).append(getString(R.string.zh1))
                                .append("   " + transferAccountInfoData.getBankUser())
                                .setForegroundColor(ContextCompat.getColor(TransferAccountInfoActivity.this, R.color.rgb_333333))
                                .create();
                        SpanUtils.with(mTvText8).append(getString(R.string.sf))
                                .append("   " + transferAccountInfoData.getBankPrince())
                                .setForegroundColor(ContextCompat.getColor(TransferAccountInfoActivity.this, R.color.rgb_333333))
                                .create();
                        SpanUtils.with(mTvText9).append(getString(R.string.ss))
                                .append("   " + transferAccountInfoData.getBankCity())
                                .setForegroundColor(ContextCompat.getColor(TransferAccountInfoActivity.this, R.color.rgb_333333))
                                .create();
                        SpanUtils.with(mTvText10).append("验证码")
                                .append("   " + transferAccountInfoData.getRechargeNum())
                                .setForegroundColor(ContextCompat.getColor(TransferAccountInfoActivity.this, R.color.rgb_FF5451))
                                .create();
                        // Status 0 reveals the submit button; no other status changes its
                        // visibility in this code.
                        if (accountInfo.getStatus() == 0) {
                            mStvSubmit.setVisibility(View.VISIBLE);
                        }
                        return null;
                    }
                });
    }

    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(0);
        setTitle("充值资讯");
        // Runs before initView builds its request, if the base class keeps that order.
        rechargeGuid = getIntent().getStringExtra("RechargeAndCashGUID");
    }

    @Override
    public int getLayoutId2() {
        return R.layout.a_activity_transfer_account_info;
    }

    @OnClick({R.id.tv_text_5, R.id.tv_text_6, R.id.tv_text_7, R.id.tv_text_8, R.id.tv_text_9, R.id.tv_text_10, R.id.stv_submit})
    public void onViewClicked(View view) {
        // Before details load, copy taps are ignored because accountInfo is still null. Submit is
        // still allowed, since it only needs rechargeGuid.
        if (accountInfo == null && view.getId() != R.id.stv_submit) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_text_5:
                // Each row copies the raw field value, not the label text shown on screen.
                UserManager.copyToClipboard(TransferAccountInfoActivity.this, accountInfo.getBankName());
                ToastUtils.showShort("已复制到粘贴板！");
                break;
            case R.id.tv_text_6:
                UserManager.copyToClipboard(TransferAccountInfoActivity.this, accountInfo.getBankNum());
                ToastUtils.showShort("已复制到粘贴板！");
                break;
            case R.id.tv_text_7:
                UserManager.copyToClipboard(TransferAccountInfoActivity.this, accountInfo.getBankUser());
                ToastUtils.showShort("已复制到粘贴板！");
                break;
            case R.id.tv_text_8:
                UserManager.copyToClipboard(TransferAccountInfoActivity.this, accountInfo.getBankPrince());
                ToastUtils.showShort("已复制到粘贴板！");
                break;
            case R.id.tv_text_9:
                UserManager.copyToClipboard(TransferAccountInfoActivity.this, accountInfo.getBankCity());
                ToastUtils.showShort("已复制到粘贴板！");
                break;
            case R.id.tv_text_10:
                UserManager.copyToClipboard(TransferAccountInfoActivity.this, accountInfo.getRechargeNum());
                ToastUtils.showShort("已复制到粘贴板！");
                break;
            case R.id.stv_submit:
                Map<String, Object> requestMap = UserManager.getRequestMap();
                requestMap.put("RechargeAndCashGUID", rechargeGuid);
                // On success the screen closes; the response body is not used.
                ApiService.getInstance().confirmRecharge(TransferAccountInfoActivity.this, requestMap, new BaseHttpCallbackListener() {

                    @Override
                    public Void onSuccess(Object o) {
                        return handleSuccess((Void) o);
                    }

                    public Void handleSuccess(Void aVoid) {
                        finish();
                        return null;
                    }
                });
                break;
        }
    }

    /**
     * Holds the running timer; it is assigned when the countdown starts and not read anywhere
     * else.
     */
    private CountDownTimer countDownTimer;

    /**
     * The argument is in seconds and ticks come every second. For example, 3725000 ms left splits into
     * 0 days, 1 hour, 2 minutes and 5 seconds.
     */
    private void startCountDown(int remainingSeconds) {
        // remainingSeconds * 1000 is an int product, so it overflows before widening to long when
        // remainingSeconds exceeds 2147483. Zero or negative seconds give no ticks, so mTvText3
        // stays unfilled.
        countDownTimer = new CountDownTimer(remainingSeconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Stops touching the views once the activity is finishing, even though the timer
                // itself keeps running.
                if (isFinishing()) {
                    return;
                }
                // Whole days are subtracted first, so hour stays below 24. For example, 7384000 ms
                // gives 2 hours (7200000), leaving 184000 → 3 minutes (180000), leaving 4000 → 4
                // seconds.
                long remainingMillis = millisUntilFinished;
                // 获取天数
                long day = remainingMillis / (1000 * 60 * 60 * 24);
                // 除去天数，获取小时
                remainingMillis = remainingMillis - day * (1000 * 60 * 60 * 24);
                long hour = remainingMillis / (1000 * 60 * 60);
                // 除去小时，获取分钟
                remainingMillis = remainingMillis - hour * 60 * 60 * 1000;
                long minute = remainingMillis / (1000 * 60);
                // 除去分钟，获取秒
                remainingMillis = remainingMillis - minute * 60 * 1000;
                long s = remainingMillis / 1000;
                // Rebuilds the whole deadline row on every tick, rather than appending to it.
                SpanUtils.with(mTvText3).append("付款期限:")
                        .append("   " + hour + "小时" + minute + "分钟" + s + "秒")
                        .setForegroundColor(ContextCompat.getColor(TransferAccountInfoActivity.this, R.color.rgb_333333))
                        .create();
            }

            // Nothing happens at the end, so the row keeps the text from the last tick.
            @Override
            public void onFinish() {

            }
        };
        countDownTimer.start();
    }
}
