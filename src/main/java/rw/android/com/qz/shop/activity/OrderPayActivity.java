/*
 * Shows the checkout screen for a shop order. It reads the order number, amount and source tag
 * from the launching intent, asks the server which payment methods are offered and what balances
 * two of them hold, and lets the user pick one through three check boxes that uncheck each other.
 * The pay button sends the order number and the chosen method code to the server. An empty
 * signed-order string in the reply opens the success page directly; otherwise the string goes to
 * the Alipay SDK on a worker thread, and the result returns through a main-thread Handler. The
 * screen also closes itself whenever a MessageEvent with code 6000 arrives, which both its leave
 * dialog and the success page post.
 */
package rw.android.com.qz.shop.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ActivityUtils;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rw.android.com.qz.R;
import rw.android.com.qz.activity.AllOrderActivity;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.common.EventBusHelper;
import rw.android.com.qz.common.MessageEvent;
import rw.android.com.qz.dialog.PayFailDialog;
import rw.android.com.qz.model.PayTypeListData;
import rw.android.com.qz.model.TravelPayData;
import rw.android.com.qz.util.ToastUtil;
import rw.android.com.qz.widget.PayResult;

/**
 * 支付页面
 */
public class OrderPayActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.toobar_left_back)
    ImageView toobar_left_back;
    @BindView(R.id.relative1)
    RelativeLayout relative1;
    @BindView(R.id.relative2)
    RelativeLayout relative2;
    @BindView(R.id.relative3)
    RelativeLayout relative3;
    @BindView(R.id.to_pay_zhifubao)
    CheckBox to_pay_zhifubao;
    @BindView(R.id.to_pay_fuhuajin)
    CheckBox to_pay_fuhuajin;
    @BindView(R.id.to_pay_qianbao)
    CheckBox to_pay_qianbao;
    @BindView(R.id.total_price)
    TextView total_price;
    @BindView(R.id.fuhuajinyue)
    TextView fuhuajinyue;
    @BindView(R.id.qianbaoyue)
    TextView qianbaoyue;
    @BindView(R.id.new_buy)
    TextView new_buy;
    @BindView(R.id.tv_alipay)
    TextView tvAlipay;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    /**
     * Both come from the launching intent as strings; orderMoney is shown as-is and orderNo is
     * sent unchanged with the payment request.
     */
    private String orderNo, orderMoney;
    /**
     * Method code sent to the server as payType; the check box listeners keep it in step with the
     * last box that was checked.
     */
    private int type = 0; // 0 支付宝 1富华金 2 钱包
    /**
     * Per-method switches from the server; a value of 1 shows that method's row and any other
     * value hides it.
     */
    private int alipayType, funEarnType, walletType;
    /**
     * Filled from the list entries whose merchant id is 1 and 2; they stay null if no such entry
     * exists.
     */
    private String fuhuajinBalance, walletBalance;
    /**
     * Passed on to the success page and compared with "order" to decide where leaving goes.
     */
    private String sourceType; //区别跳转来源

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId2() {
        return R.layout.ac_order_pay_layout;
    }

    /**
     * Registers on the event bus first, so the 6000 subscriber is active for the whole life of the
     * screen until onDestroy unregisters it.
     */
    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(2);
        setTitle("悦购收银台");
        EventBusHelper.register(this);
        orderNo = getIntent().getStringExtra("OrderNo");
        orderMoney = getIntent().getStringExtra("money");
        sourceType = getIntent().getStringExtra("type");
        Log.i("sssssss", orderNo);
        total_price.setText(orderMoney);
        loadPayTypes();

        // Checking one box unchecks the other two. Their listeners then get isChecked false and do
        // nothing, so the calls don't bounce back. Unchecking the current box by tapping leaves
        // none checked, and submitPayment catches that case.
        to_pay_zhifubao.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    type = 0;
                    to_pay_zhifubao.setChecked(true);
                    to_pay_fuhuajin.setChecked(false);
                    to_pay_qianbao.setChecked(false);
                }
            }
        });
        to_pay_fuhuajin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    type = 1;
                    to_pay_zhifubao.setChecked(false);
                    to_pay_fuhuajin.setChecked(true);
                    to_pay_qianbao.setChecked(false);
                }
            }
        });
        to_pay_qianbao.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    type = 2;
                    to_pay_zhifubao.setChecked(false);
                    to_pay_fuhuajin.setChecked(false);
                    to_pay_qianbao.setChecked(true);
                }
            }
        });
        toobar_left_back.setOnClickListener(this);
        new_buy.setOnClickListener(this);
    }

    /**
     * 获取支付方式列表
     */
    private void loadPayTypes() {
        // Requests the method list for the "shop" scene. The reply sets the on/off flags, the two
        // balances, the row labels and the row visibility, all on the callback.
        ApiService.getInstance().getPayTypeList(this, "shop", new BaseHttpCallbackListener<PayTypeListData>() {
            @Override
            public Void onSuccess(PayTypeListData payTypeListData) {
                alipayType = payTypeListData.getAlipayType();
                funEarnType = payTypeListData.getFunEarnType();
                walletType = payTypeListData.getWalletType();
                // Example: entries with merchant ids 0, 1 and 2 holding balances "5", "12.50" and
                // "3" set fuhuajinBalance to "12.50" and walletBalance to "3"; other ids are
                // ignored.
                for (int i = 0; i < payTypeListData.getList().size(); i++) {
                    if (payTypeListData.getList().get(i).getMerchantId() == 1) {
                        fuhuajinBalance = payTypeListData.getList().get(i).getEnableBalance();
                    } else if (payTypeListData.getList().get(i).getMerchantId() == 2) {
                        walletBalance = payTypeListData.getList().get(i).getEnableBalance();
                    }
                }
                try {
                    // With three entries the labels go in list order to the Alipay row, row 2 and
                    // row 3. With any other count only the first two are used, for the Alipay row
                    // and row 3, and text1 keeps its layout text. A list shorter than that throws
                    // inside the try, and the throw is caught, so the visibility code below still
                    // runs.
                    if (payTypeListData.getList().size() == 3) {
                        tvAlipay.setText(payTypeListData.getList().get(0).getPayName());
                        text1.setText(payTypeListData.getList().get(1).getPayName());
                        text2.setText(payTypeListData.getList().get(2).getPayName());
                    } else {
                        tvAlipay.setText(payTypeListData.getList().get(0).getPayName());
                        text2.setText(payTypeListData.getList().get(1).getPayName());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                if (alipayType == 1) {
                    relative1.setVisibility(View.VISIBLE);
                } else {
                    relative1.setVisibility(View.GONE);
                }
                // The balance text is built only when the row is shown, e.g. "12.50" becomes
                // "(剩余￥12.50)".
                if (funEarnType == 1) {
                    relative2.setVisibility(View.VISIBLE);
                    fuhuajinyue.setText("(剩余￥" + fuhuajinBalance + ")");
                } else {
                    relative2.setVisibility(View.GONE);
                }
                if (walletType == 1) {
                    relative3.setVisibility(View.VISIBLE);
                    qianbaoyue.setText("(剩余￥" + walletBalance + ")");
                } else {
                    relative3.setVisibility(View.GONE);
                }
                return null;
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The pay button passes the current type field; the back arrow asks for confirmation
        // instead of closing at once.
        if (view.getId() == R.id.new_buy) {
            submitPayment(type);
        } else if (view.getId() == R.id.toobar_left_back) {
            showLeaveDialog();
        }

    }

    //支付请求
    private void submitPayment(int payType) {
        // Guards on the boxes, not on type, because type keeps its last value even after every box
        // is unchecked.
        if (!to_pay_zhifubao.isChecked() && !to_pay_fuhuajin.isChecked() && !to_pay_qianbao.isChecked()) {
            ToastUtil.showToast("请选择支付方式");
        } else {

            ApiService.getInstance().payShopOrder(this, orderNo, payType, new BaseHttpCallbackListener<TravelPayData>() {
                @Override
                public Void onSuccess(TravelPayData travelPayData) {
                    // An empty signed-order string is treated as already paid: it opens the
                    // success page with the source tag and posts event 2000. A non-empty string
                    // must be sent on to Alipay.
                    if (TextUtils.isEmpty(travelPayData.getSignOrderInfo())) {
                        //支付成功
                        ActivityUtils.startActivity(new Intent(OrderPayActivity.this, OrderPaySucessActivity.class).putExtra("type", sourceType));
                        EventBusHelper.post(new MessageEvent(2000));
                    } else {
                        startAlipayPay(travelPayData.getSignOrderInfo());
                    }
                    return null;
                }
            });
        }
    }

    //开启支付宝支付
    private void startAlipayPay(final String signOrderInfo) {
        // PayTask.payV2 blocks until the user finishes in Alipay, so it runs on a new thread;
        // passing true lets the SDK show its loading UI. The result map goes back as a Message so
        // that it is handled on the main thread.
        if (isAlipayInstalled()) {
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(OrderPayActivity.this);
                    Map<String, String> result = alipay.payV2(signOrderInfo, true);
                    Log.i("msp", result.toString());
                    Message msg = new Message();
                    msg.what = MSG_PAY_RESULT;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            // Without Alipay the payment can't go ahead; the dialog can open the Alipay website in
            // a browser or dismiss itself, and the order stays unpaid either way.
            new AlertDialog.Builder(this).setMessage("是否下载并安装支付宝完成支付?").setPositiveButton("好的", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse("https://m.alipay.com");
                    intent.setData(content_url);
                    startActivity(intent);
                }
            }).setNegativeButton("算了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            }).show();
        }

    }

    // 判断支付宝是否安装
    private boolean isAlipayInstalled() {
        // Detects Alipay by asking whether any activity handles a VIEW intent for its URI scheme;
        // a null or empty match list counts as not installed.
        PackageManager manager = getPackageManager();
        Intent action = new Intent(Intent.ACTION_VIEW);
        action.setData(Uri.parse("alipays://"));
        List<ResolveInfo> list = manager.queryIntentActivities(action, PackageManager.GET_RESOLVED_FILTER);
        return list != null && list.size() > 0;
    }

    /**
     * Message code shared by the pay thread and mHandler; the handler ignores any other code.
     */
    private final int MSG_PAY_RESULT = 1024;

    /**
     * Created while the activity is built on the main thread, so the no-argument Handler binds to
     * the main looper and handleMessage may touch views. Only result status "9000" opens the
     * success page; any other status shows a failure toast and keeps this screen open.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PAY_RESULT:
                    @SuppressWarnings("unchecked") PayResult result = new PayResult((Map<String, String>) msg.obj);
                    result.parseResult();
                    if (TextUtils.equals(result.getResultStatus(), "9000")) {
                        ActivityUtils.startActivity(new Intent(OrderPayActivity.this, OrderPaySucessActivity.class).putExtra("type", sourceType));

                    } else {
                        ToastUtil.showToast("购买失败");
                    }
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * 显示离开收银台确认窗口
     */
    private void showLeaveDialog() {
        // Used by the back arrow and the back key. With source "order" it finishes directly.
        // Otherwise it opens AllOrderActivity on tab 0 and then closes itself through the posted
        // 6000 event, which onMoonEvent handles.
        final PayFailDialog dialog = new PayFailDialog(this);

        dialog.setMessage("确认要离开收银台？");
        dialog.setYes("确认离开", new PayFailDialog.YesListener() {
            @Override
            public void onYes() {
                if ("order".equals(sourceType)) {
                    finish();
                } else
                    ActivityUtils.startActivity(new Intent(OrderPayActivity.this, AllOrderActivity.class).putExtra("position", 0));
                dialog.dismiss();
                EventBusHelper.post(new MessageEvent(6000));
            }
        });
        dialog.setNo("继续支付", new PayFailDialog.NoListener() {
            @Override
            public void onNo() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Runs on the main thread; code 6000 comes from the leave dialog and from
     * OrderPaySucessActivity, so the cashier closes once payment succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent event) {
        if (event.code == 6000) {
            OrderPayActivity.this.finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press is intercepted for the leave dialog; repeated events from a
        // held key go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            showLeaveDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
