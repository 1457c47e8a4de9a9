/*
 * Shows the incubation page. On open and on each pull-to-refresh it asks ApiService for the user's
 * balances and hatch state and fills the bound views. It then either enables the start button or,
 * while a hatch runs, shows a countdown and disables the button. When the countdown ends, when a
 * hatch is started from the amount dialog, or when event code 1003 arrives, the page reloads the
 * same way. The last response's agreement URL and user id are kept in fields for the agreement and
 * team buttons, and the timer and event registration are released in onDestroy.
 */
package rw.android.com.qz.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rw.android.com.qz.R;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.common.EventBusHelper;
import rw.android.com.qz.common.ImageLoader;
import rw.android.com.qz.common.MessageEvent;
import rw.android.com.qz.common.UserManager;
import rw.android.com.qz.dialog.AmountInputDialog;
import rw.android.com.qz.kefu.WebViewActivity;
import rw.android.com.qz.model.SecondFragmentData;
import rw.android.com.qz.ui.activity.HLZYActivity;
import rw.android.com.qz.ui.activity.TransferAccountActivity;
import rw.android.com.qz.ui.activity.WithdrawActivity;
import rw.android.com.qz.ui.activity.ZBHistoryActivity;

/**
 * 趣奢孵化
 */
public class NewFunMoneyActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout mPtrFrame;


    //头像
    @BindView(R.id.head_pic)
    CircleImageView head_pic;
    //孵化余额
    @BindView(R.id.incubation_balance)
    TextView incubation_balance;
    //充值
    @BindView(R.id.recharge)
    ImageView recharge;
    //提现
    @BindView(R.id.withdrawal)
    TextView withdrawal;
    //倒计时那一排
    @BindView(R.id.linear_time)
    LinearLayout linear_time;
    //去促生
    @BindView(R.id.to_brood)
    ImageView to_brood;
    //倒计时
    @BindView(R.id.hatch_time)
    TextView hatch_time;
    //待促生金额
    @BindView(R.id.new_hatch_img_money)
    TextView new_hatch_img_money;
    //预估收益
    @BindView(R.id.new_hatch_img_estimate)
    TextView new_hatch_img_estimate;
    //分红余额
    @BindView(R.id.incubation_dividend)
    TextView incubation_dividend;
    //分红转移
    @BindView(R.id.dividend_transfer)
    TextView dividend_transfer;
    //开始促生
    @BindView(R.id.start_hatch)
    TextView start_hatch;
    //促生订单
    @BindView(R.id.hatch_order)
    LinearLayout hatch_order;
    //促生记录
    @BindView(R.id.hatch_record)
    LinearLayout hatch_record;
    //在线客服
    @BindView(R.id.hatch_kf)
    LinearLayout hatch_kf;
    //促生协议
    @BindView(R.id.hatch_agreement)
    LinearLayout hatch_agreement;
    //我的团队
    @BindView(R.id.me_team)
    ImageView me_team;


    /**
     * Agreement page URL from the last successful loadData; it stays empty until then, so opening
     * the agreement before the first response sends an empty url extra.
     */
    private String contracthtml = "";
    /**
     * User id from the last successful load, passed as the uid extra to the team page; empty
     * before the first response.
     */
    private String UserGUID = "";

    /**
     * At most one timer runs: startCountDown cancels the previous one before replacing it, and
     * onDestroy cancels the last one.
     */
    private CountDownTimer countDownTimer;

    /**
     * Reused by the history and agreement cases in onClick; each case builds a fresh Intent before
     * starting it.
     */
    Intent launchIntent;

    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(3);
        setTitle("趣奢孵化");
        // Registered here and unregistered in onDestroy; onMoonEvent receives posts only while
        // registered.
        EventBusHelper.register(this);
        mPtrFrame = (PtrClassicFrameLayout) findViewById(R.id.rotate_header_list_view_frame);
        // Pulling 0.8 of the header's height arms a refresh. With pull-to-refresh off, the refresh
        // begins on release rather than as soon as that distance is reached, and the header stays
        // shown until refreshComplete.
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        // The only refresh handler: every pull, and the autoRefresh below, ends in loadData, which
        // closes the header itself on success or failure.
        mPtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData();
            }
        });

        // The first load comes from this posted autoRefresh, not from initData, which is empty; it
        // runs from the view's message queue 100 ms later, after init2 has returned.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh();
            }
        }, 100);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Every view registered here has a case in onClick; unregistered views such as head_pic
        // and to_brood take no clicks.
        super.initListener();
        recharge.setOnClickListener(this);
        withdrawal.setOnClickListener(this);
        dividend_transfer.setOnClickListener(this);
        start_hatch.setOnClickListener(this);
        hatch_order.setOnClickListener(this);
        hatch_record.setOnClickListener(this);
        hatch_kf.setOnClickListener(this);
        hatch_agreement.setOnClickListener(this);
        me_team.setOnClickListener(this);
        incubation_balance.setOnClickListener(this);
        incubation_dividend.setOnClickListener(this);
    }


    /**
     * Fetches the page state and redraws it. Runs on refresh, after a hatch starts, when the
     * countdown ends, and on event 1003. Success and failure both close the refresh header.
     */
    private void loadData() {
        Map<String, Object> params = UserManager.getBaseParams();
        ApiService.getInstance().getTradeOrderIndex(this, params, new BaseHttpCallbackListener<SecondFragmentData>() {

            @Override
            public Void onSuccess(SecondFragmentData mData) {
                if (mData != null) {
                    contracthtml = mData.getContracthtml();
                    UserGUID = mData.getUserGUID();
                    // A picture URL equal to this fixed string is replaced by the bundled default
                    // portrait; any other value, empty or null included, goes to ImageLoader.
                    if ("http://203.0.113.1//upload/404.png".equals(mData.getUserPic())) {
                        head_pic.setImageResource(R.mipmap.default_portrait_icon);
                    } else {
                        ImageLoader.loadImage(NewFunMoneyActivity.this, mData.getUserPic(), head_pic);
                    }
                    // This condition is true whenever the amount is non-null, so an empty string
                    // is still written; a null amount leaves the previous text in place.
                    if (!TextUtils.isEmpty(mData.getBzjAmount()) || mData.getBzjAmount() != null) {
                        incubation_balance.setText(mData.getBzjAmount());
                    }
                    // Unlike the balance above, these three values are set unconditionally from
                    // the response.
                    incubation_dividend.setText(mData.getHlAmount());
                    new_hatch_img_money.setText(mData.getMatchAmt());
                    new_hatch_img_estimate.setText(mData.getMatchAmt_fenhong());
                    //没开始促生显示
                    if (mData.getIsGrabSheet() == 0) {
                        // IsGrabSheet 0 hides the countdown row and re-enables the start button;
                        // any other value is treated as a hatch in progress.
                        linear_time.setVisibility(View.GONE);
                        to_brood.setImageResource(R.mipmap.new_hatch_dan);
                        start_hatch.setEnabled(true);
                        start_hatch.setText("开始孵化");
                        start_hatch.setBackgroundResource(R.mipmap.new_hatch_btn_star);
                    } else {
                        linear_time.setVisibility(View.VISIBLE);
                        ImageLoader.loadImage(NewFunMoneyActivity.this, R.mipmap.new_hatch_egg, to_brood);
                        // OrderCount is the remaining time in seconds handed to startCountDown;
                        // zero shows 00:00:00 without starting a timer, so no onFinish reload
                        // follows.
                        if (mData.getOrderCount() != 0) {
                            startCountDown(mData.getOrderCount());
                        } else {
                            hatch_time.setText("00:00:00");
                        }
                        // Disabling the button blocks a second hatch request while one runs; the
                        // next loadData that returns IsGrabSheet 0 enables it again.
                        start_hatch.setEnabled(false);
                        start_hatch.setText("孵化中...");
                        start_hatch.setBackgroundResource(R.mipmap.new_hatch_btn_hatching);
                    }
                }
                // Placed after the null check so the header closes even when the response body is
                // null.
                mPtrFrame.refreshComplete();
                return null;
            }

            @Override
            public Void onFailure(Context context, int code, String msg) {
                // Closes the header before handing error handling to the base listener.
                mPtrFrame.refreshComplete();
                return super.onFailure(context, code, msg);
            }
        });
    }

    /**
     * 计算倒计时
     */
    private void startCountDown(int seconds) {
        // The argument is in seconds. Zero or below starts nothing and
        // leaves hatch_time unchanged.
        if (seconds > 0) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // The total is seconds times 1000 ms, with one tick per second; for 3725 seconds the
            // first tick shows 01:02:05 and onFinish fires after 3725000 ms.
            countDownTimer = new CountDownTimer(seconds * 1000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // Skips drawing once the activity is finishing; the timer itself keeps running
                    // until onDestroy cancels it.
                    if (!NewFunMoneyActivity.this.isFinishing()) {
                        // day and hour only strip whole days and hours so that min and s fall
                        // within 0 to 59; the displayed hours come from hou below.
                        long day = millisUntilFinished / (24 * 60 * 60 * 1000);
                        long hour = (millisUntilFinished - day * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
                        long min = ((millisUntilFinished - day * (24 * 60 * 60 * 1000)) - hour * (60 * 60 * 1000)) / (60 * 1000);
                        long s = (((millisUntilFinished - day * (24 * 60 * 60 * 1000)) - hour * (60 * 60 * 1000)) - min * (60 * 1000)) / 1000;
                        // hou is total hours with days folded in, so 90061000 ms (one day, 1 h, 1
                        // min, 1 s) shows 25:01:01 rather than wrapping at 24.
                        long hou = millisUntilFinished / (60 * 60 * 1000);//小时
                        String houString = String.valueOf(hou);
                        // Single-digit values get a leading zero so each field has at least two
                        // characters; 100 hours or more print in full.
                        if (houString.length() == 1) {
                            houString = "0" + (int) hou;
                        } else {
                            houString = (int) hou + "";
                        }
                        String minString = String.valueOf(min);
                        if (minString.length() == 1) {
                            minString = "0" + min;
                        } else {
                            minString = min + "";
                        }
                        String sString = String.valueOf(s);
                        if (sString.length() == 1) {
                            sString = "0" + s;
                        } else {
                            sString = s + "";
                        }
                        hatch_time.setText(houString + ":" + minString + ":" + sString);
                    }

                }

                @Override
                public void onFinish() {
                    // Expiry reloads from the server, and that response decides whether a new
                    // countdown starts or the start button returns.
                    loadData();
                }
            };
            countDownTimer.start();
        }
    }


    @Override
    public int getLayoutId2() {
        return R.layout.ac_new_fun_money_layout;
    }


    @Override
    public void onClick(View v) {
        // Dispatches on view id; an id with no matching case does nothing.
        switch (v.getId()) {
            //充值
            case R.id.recharge:
                ActivityUtils.startActivity(this, TransferAccountActivity.class);
                break;
            //提现
            case R.id.withdrawal:
                ActivityUtils.startActivity(this, WithdrawActivity.class);
                break;
            //分红转移
            case R.id.dividend_transfer:
                ActivityUtils.startActivity(this, HLZYActivity.class);
                break;
            //开始孵化
            case R.id.start_hatch:
                // A new dialog is built per tap; the entered text is sent unchanged as MatchAmt to
                // turnOnOffTradeOrder.
                final AmountInputDialog amountDialog = new AmountInputDialog(this);
                amountDialog.setConfirmListener(new AmountInputDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(String str) {
                        Map<String, Object> params = UserManager.getBaseParams();
                        params.put("MatchAmt", str);
                        ApiService.getInstance().turnOnOffTradeOrder(NewFunMoneyActivity.this, params, new BaseHttpCallbackListener<Void>() {
                            @Override
                            public Void onSuccess(Void v) {
                                loadData();
                                amountDialog.dismiss();
                                return null;
                            }

                        });
                    }
                });
                amountDialog.setCancelListener(new AmountInputDialog.CancelListener() {
                    @Override
                    public void onCancel() {
                        amountDialog.dismiss();
                    }
                });
                amountDialog.show();
                break;
            //促生订单
            case R.id.hatch_order:
                ActivityUtils.startActivity(new Intent(NewFunMoneyActivity.this, NewHatchOrderActivity.class));
                break;
            //促生记录
            case R.id.hatch_record:
                // The record row and the incubation balance both open the same history screen with
                // status 0; the dividend balance uses status 1.
                launchIntent = new Intent(NewFunMoneyActivity.this, ZBHistoryActivity.class);
                launchIntent.putExtra("status", 0);
                ActivityUtils.startActivity(this, launchIntent);
                break;
            //孵化余额
            case R.id.incubation_balance:
                launchIntent = new Intent(NewFunMoneyActivity.this, ZBHistoryActivity.class);
                launchIntent.putExtra("status", 0);
                ActivityUtils.startActivity(this, launchIntent);
                break;
            //分红余额
            case R.id.incubation_dividend:
                launchIntent = new Intent(NewFunMoneyActivity.this, ZBHistoryActivity.class);
                launchIntent.putExtra("status", 1);
                ActivityUtils.startActivity(this, launchIntent);
                break;
            //促生协议
            case R.id.hatch_agreement:
                // Uses contracthtml from the last successful load.
                launchIntent = new Intent(NewFunMoneyActivity.this, FullWebViewActivity.class);
                launchIntent.putExtra("url", contracthtml);
                launchIntent.putExtra("title", "孵化协议");
                ActivityUtils.startActivity(this, launchIntent);
                break;
            //在线客服
            case R.id.hatch_kf:
                ActivityUtils.startActivity(new Intent(NewFunMoneyActivity.this, WebViewActivity.class));
                break;


            //我的团队
            case R.id.me_team:
                // Passes the user id from the last load as uid, which the team page reads in its
                // init2.
                ActivityUtils.startActivity(new Intent(NewFunMoneyActivity.this, NewFunTeamActivity.class).putExtra("uid", UserGUID));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        EventBusHelper.unregister(this);
    }

    /**
     * Main-thread subscriber: code 1003 reloads the page, while 1000 and all other codes are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent msg) {
        switch (msg.code) {
            case 1000:
                break;
            case 1003:
                loadData();
                break;
            default:
                break;
        }

    }
}
