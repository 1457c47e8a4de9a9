/*
 * Lets the user pick one of up to three payment channels for an order and submit it, with channel
 * names, balances and row visibility taken from a server list. init2 wires the clicks and loads
 * that list, while onCreate binds the views and reads the address, quantity and type extras.
 * Tapping a row records payType and checks only that row. Confirming sends the order: an empty
 * signed-order string is handled as finished, and a non-empty one is paid through the Alipay SDK
 * on a worker thread whose result comes back through mHandler. Both success paths end in
 * showSuccessDialog, which routes by type.
 */
package rw.android.com.qz.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;
import java.util.Map;

import rw.android.com.qz.R;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.common.EventBusHelper;
import rw.android.com.qz.common.MessageEvent;
import rw.android.com.qz.model.PayTypeListData;
import rw.android.com.qz.model.TravelPayData;
import rw.android.com.qz.widget.PayResult;

public class PayStyleActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_zhi)
    ImageView ivZhi;
    @BindView(R.id.ck_z)
    CheckBox ckZ;
    @BindView(R.id.iv_f)
    ImageView ivF;
    @BindView(R.id.ck_f)
    CheckBox ckF;
    @BindView(R.id.iv_q)
    ImageView ivQ;
    @BindView(R.id.ck_q)
    CheckBox ckQ;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.toobar_left_back)
    ImageView toobarLeftBack;
    @BindView(R.id.toobar_left_text)
    TextView toobarLeftText;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_button)
    ImageView toolbarRightButton;
    @BindView(R.id.toolbar_subtitle)
    TextView toolbarSubtitle;
    @BindView(R.id.setting_layout)
    LinearLayout settingLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_toobar_content)
    LinearLayout llToobarContent;
    @BindView(R.id.rl_z)
    RelativeLayout rlZ;
    @BindView(R.id.rl_f)
    RelativeLayout rlF;
    @BindView(R.id.rl_q)
    RelativeLayout rlQ;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_f_m)
    TextView tvFM;
    @BindView(R.id.tv_q_m)
    TextView tvQM;
    @BindView(R.id.tv_alipay)
    TextView tvAlipay;
    @BindView(R.id.tv_f)
    TextView tvF;
    @BindView(R.id.tv_q)
    TextView tvQ;
    private String addressId = "";
    /**
     * Channel code sent with the order: 0 for the rl_z row, 1 for rl_f, 2 for rl_q. It starts at
     * 0, so confirming without tapping any row submits 0.
     */
    private int payType = 0;
    private String num;
    /**
     * Order type from the key_type extra; it is parsed as an int for the request, and the value
     * "1" sends the success screen to TravelCardBagActivity.
     */
    private String type;
    /**
     * Per-channel flags from the server; a value of 1 shows the matching row and any other value
     * hides it.
     */
    private int alipayType;
    private int funEarnType;
    private int walletType;
    /**
     * Spendable balances taken from the list entries with merchant id 1 and 2, shown in tvFM and
     * tvQM.
     */
    private String funBalance;
    private String walletBalance;

    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(2);
        setTitle("支付方式");
        tvSure.setOnClickListener(this);
        rlF.setOnClickListener(this);
        rlQ.setOnClickListener(this);
        rlZ.setOnClickListener(this);
        loadPayTypes();

    }

    private void loadPayTypes() {
        // Requests the channel data with the "tour" argument; the response sets labels, balances
        // and which rows are visible.
        ApiService.getInstance().getPayTypeList(this, "tour", new BaseHttpCallbackListener<PayTypeListData>() {
            @Override
            public Void onSuccess(PayTypeListData data) {
                alipayType = data.getAlipayType();
                funEarnType = data.getFunEarnType();
                walletType = data.getWalletType();
                try {
                    // Three entries fill the three row labels in order; any other count fills only
                    // the rl_z and rl_q labels from the first two entries. An exception here, such
                    // as a list shorter than two, is caught so the balances and flags below still
                    // apply.
                    if (data.getList().size() == 3) {
                        tvAlipay.setText(data.getList().get(0).getPayName());
                        tvF.setText(data.getList().get(1).getPayName());
                        tvQ.setText(data.getList().get(2).getPayName());
                    } else {
                        tvAlipay.setText(data.getList().get(0).getPayName());
                        tvQ.setText(data.getList().get(1).getPayName());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                for (int i = 0; i < data.getList().size(); i++) {
                    // Balances are matched by merchant id rather than by position, so each balance
                    // lands on its own row whatever order the entries arrive in.
                    if (data.getList().get(i).getMerchantId() == 1) {
                        funBalance = data.getList().get(i).getEnableBalance();
                        tvFM.setText(String.format("(剩余￥%s）", funBalance));
                    } else if (data.getList().get(i).getMerchantId() == 2) {
                        walletBalance = data.getList().get(i).getEnableBalance();
                        tvQM.setText(String.format("(剩余￥%s）", walletBalance));
                    }
                }
                if (alipayType == 1) {
                    // 开通
                    rlZ.setVisibility(View.VISIBLE);
                } else {
                    rlZ.setVisibility(View.GONE);
                }
                if (funEarnType == 1) {
                    rlF.setVisibility(View.VISIBLE);
                } else {
                    rlF.setVisibility(View.GONE);
                }
                if (walletType == 1) {
                    rlQ.setVisibility(View.VISIBLE);
                } else {
                    rlQ.setVisibility(View.GONE);
                }
                return null;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views, then keeps the extras that the
        // confirm request and the success routing use.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        addressId = intent.getStringExtra("key_adrid");
        num = intent.getStringExtra("key_num");
        type = intent.getStringExtra("key_type");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                // Sends the address, the fixed "268" argument, the parsed type, the quantity and
                // payType. An empty signed-order string posts MessageEvent 2000 on the event bus
                // and shows the success popup directly; otherwise the string is passed to Alipay.
                ApiService.getInstance().payTravelCard(this, addressId, "268", Integer.parseInt(type), num, payType, new BaseHttpCallbackListener<TravelPayData>() {
                    @Override
                    public Void onSuccess(TravelPayData data) {
                        if (TextUtils.isEmpty(data.getSignOrderInfo())) {
                            EventBusHelper.post(new MessageEvent(2000));
                            showSuccessDialog();
                        } else {
                            startAlipay(data.getSignOrderInfo());
                        }
                        return null;
                    }
                });

                break;
            case R.id.rl_z://支付宝
                // The chosen row is disabled so tapping it again does nothing, and the other two
                // rows are re-enabled and unchecked, which keeps exactly one checkbox checked.
                payType = 0;
                rlZ.setEnabled(false);
                ckZ.setChecked(true);
                rlQ.setEnabled(true);
                ckQ.setChecked(false);
                rlF.setEnabled(true);
                ckF.setChecked(false);
                break;
            case R.id.rl_f:
                payType = 1;
                rlF.setEnabled(false);
                ckF.setChecked(true);
                rlZ.setEnabled(true);
                ckZ.setChecked(false);
                rlQ.setEnabled(true);
                ckQ.setChecked(false);
                break;
            case R.id.rl_q:
                payType = 2;
                rlQ.setEnabled(false);
                ckQ.setChecked(true);
                rlZ.setEnabled(true);
                ckZ.setChecked(false);
                rlF.setEnabled(true);
                ckF.setChecked(false);
                break;
        }
    }

    /**
     * Message code that marks the payment result on its way to mHandler.
     */
    private final int payResultCode = 1024;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == payResultCode) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                payResult.parseResult();
                // Only the result status "9000" leads to the success popup; every other status
                // shows the failure toast.
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    showSuccessDialog();
                } else {
                    ToastUtils.showShort("购买失败");
                }
            }
        }
    };

    /**
     * 调用支付宝支付
     * 参数为服务器端签名好的订单内容
     */

    private void startAlipay(final String orderInfo) {
        if (isAlipayInstalled()) {
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(PayStyleActivity.this);
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Log.i("msp", result.toString());
                    // The result map is wrapped in a Message tagged with payResultCode and handed
                    // to mHandler, because this worker thread cannot touch views.
                    Message msg = new Message();
                    msg.what = payResultCode;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {

            new AlertDialog.Builder(PayStyleActivity.this)
                    .setMessage("是否下载并安装支付宝完成支付?")
                    .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://m.alipay.com"));
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton("算了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        }
    }


    /**
     * 检测支付宝是否安装
     */
    private boolean isAlipayInstalled() {
        PackageManager manager = getPackageManager();
        Intent action = new Intent(Intent.ACTION_VIEW);
        action.setData(Uri.parse("alipays://"));
        List<ResolveInfo> list = manager.queryIntentActivities(action, PackageManager.GET_RESOLVED_FILTER);
        if (list != null && list.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * 显示成功信息
     */
    private void showSuccessDialog() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.acti_dialog_order_success, null);
        TextView look = (TextView) view.findViewById(R.id.tv_look);
        TextView index = (TextView) view.findViewById(R.id.tv_index);
        // The popup fills the window from the decor view's origin. Both buttons finish the
        // activity: tv_index returns RESULT_OK to the caller, and tv_look opens the card bag for
        // type "1" or the order list at position 0 for any other type.
        PopupWindow popupWindow = new PopupWindow(view, android.app.ActionBar.LayoutParams.MATCH_PARENT, android.app.ActionBar.LayoutParams.MATCH_PARENT);
        //显示PopupWindow
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        index.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });
        look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //   跳转到 订单界面
                ToastUtils.showShort("购买成功");
                if (type.equals("1")) {
                    com.blankj.utilcode.util.ActivityUtils.startActivity(new Intent(PayStyleActivity.this, TravelCardBagActivity.class));
                } else {
                    com.blankj.utilcode.util.ActivityUtils.startActivity(new Intent(PayStyleActivity.this, AllOrderActivity.class).putExtra("position", 0));
                }
                finish();
            }
        });
    }

    @Override
    public int getLayoutId2() {
        return R.layout.acti_pay_style;
    }
}
