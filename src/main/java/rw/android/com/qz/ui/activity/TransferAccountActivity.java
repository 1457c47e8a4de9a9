/*
 * Lets the user enter an amount and buy points through Alipay. Tapping submit sends the trimmed
 * amount to myRecharge. On success, the returned wap-pay string goes to startAlipayPay. If Alipay
 * is installed, the Alipay SDK runs on a worker thread; otherwise a dialog offers to open Alipay's
 * mobile site. The SDK result comes back through mHandler on the main thread, which posts event
 * 1003 and closes the screen on success, or shows a failure toast.
 */
package rw.android.com.qz.ui.activity;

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
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;
import java.util.Map;

import rw.android.com.qz.R;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.common.EventBusHelper;
import rw.android.com.qz.common.MessageEvent;
import rw.android.com.qz.common.UserManager;
import rw.android.com.qz.model.BaseData;
import rw.android.com.qz.widget.PayResult;

/**
 * 充值
 */
public class TransferAccountActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Assigned by TransferAccountActivity_ViewBinding, which also routes submit taps to
     * onViewClicked.
     */
    @BindView(R.id.et_text_price)
    EditText mEtTextPrice;
    @BindView(R.id.stv_submit)
    SuperTextView mStvSubmit;

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * Only toolbar style and title are set here; the layout itself comes from getLayoutId2.
     */
    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(0);
        setTitle("购买积分");

    }

    @Override
    public int getLayoutId2() {
        return R.layout.a_activity_transfer_account;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * Tags messages from the pay thread so handleMessage can tell them apart from any others.
     */
    private final int payMessageWhat = 1024;
    /**
     * Created with the no-argument constructor while the activity is built, so it handles messages
     * on that thread's looper; this lets finish() and toasts run off the pay thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == payMessageWhat) {
                // msg.obj is the Map returned by payV2 in the pay thread.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // Only status "9000" counts as success; any other value, including null, shows the
                // failure toast.
                if (TextUtils.equals(resultStatus, "9000")) {
                    EventBusHelper.post(new MessageEvent(1003));
                    finish();
                    ToastUtils.showShort("充值成功");
                } else {
                    ToastUtils.showShort("充值失败");
                }
            }
        }
    };

    @OnClick(R.id.stv_submit)
    public void onViewClicked() {
        // A blank or whitespace-only amount returns with no message. Any other text is sent
        // exactly as trimmed.
        if (TextUtils.isEmpty(mEtTextPrice.getText().toString().trim())) {
            return;
        }
        // Starts from UserManager's request map and adds the amount under key RcAmount.
        Map<String, Object> requestMap = UserManager.getRequestMap();
        requestMap.put("RcAmount", mEtTextPrice.getText().toString().trim());
        ApiService.getInstance().myRecharge(TransferAccountActivity.this, requestMap, new BaseHttpCallbackListener() {

            @Override
            public Void onSuccess(Object o) {
                return handleSuccess((BaseData) o);
            }

            public Void handleSuccess(BaseData baseData) {
                // The server's wap-pay string is passed unchanged to the Alipay SDK as the order
                // info.
                startAlipayPay(baseData.getAlipayTradeWapPay());
                return null;
            }
        });
    }

    /**
     * Chooses between paying in the Alipay app and offering a download, based on
     * isAlipayInstalled.
     */
    private void startAlipayPay(final String payUrl) {
        if (isAlipayInstalled()) {
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    // payV2 blocks until the payment flow returns, which is why it runs on a
                    // separate thread rather than the UI thread.
                    PayTask alipay = new PayTask(TransferAccountActivity.this);
                    Map<String, String> result = alipay.payV2(payUrl, true);
                    Log.i("msp", result.toString());

                    Message msg = new Message();
                    msg.what = payMessageWhat;
                    msg.obj = result;
                    // Hands the result map to mHandler, so the status check and UI changes happen
                    // back on the handler's thread.
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            // Alipay missing: cancelling just dismisses the dialog; confirming opens the Alipay
            // mobile site with an ACTION_VIEW intent.
            new AlertDialog.Builder(this)
                    .setMessage("是否下载并安装支付宝完成支付?")
                    .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://m.alipay.com"));
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton("算了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    })
                    .show();
        }
    }

    private boolean isAlipayInstalled() {
        PackageManager pm = getPackageManager();
        Intent alipayIntent = new Intent(Intent.ACTION_VIEW);
        alipayIntent.setData(Uri.parse("alipays://"));
        List<ResolveInfo> activities = pm.queryIntentActivities(alipayIntent, PackageManager.GET_RESOLVED_FILTER);
        return activities != null && activities.size() > 0;
    }
}
