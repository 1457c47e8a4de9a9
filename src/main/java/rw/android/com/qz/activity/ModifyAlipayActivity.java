/*
 * Reads the account's GUID from the launching Intent in init2. On the confirm tap it checks the
 * typed number and sends it with updatePayNo. Only a successful answer closes the screen.
 */
package rw.android.com.qz.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import rw.android.com.qz.R;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.common.EventBusHelper;
import rw.android.com.qz.common.MessageEvent;
import rw.android.com.qz.model.GetVersionData;
import rw.android.com.qz.util.ToastUtil;

/**
 * Changes the account number (PayID) of the receiving account named by the "PaymentCodeGUID"
 * extra. A successful change posts event 1001, which reloads the account lists, and closes.
 */
public class ModifyAlipayActivity extends BaseActivity {

    /**
     * Filled by ButterKnife's binding from the layout; ButterKnife needs these fields to be
     * non-private.
     */
    @BindView(R.id.alipay_num)
    EditText alipay_num;
    @BindView(R.id.sure_modify)
    TextView sure_modify;

    private String paymentCodeGuid;

    @Override
    public int getLayoutId2() {
        return R.layout.ac_modify_alipay_layout;
    }

    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(0);
        setTitle("修改账号");
        paymentCodeGuid = getIntent().getStringExtra("PaymentCodeGUID");
        sure_modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modify();
            }
        });
    }

    private void modify() {
        // Surrounding spaces are dropped, so input of only spaces counts as empty and no request
        // is sent.
        String payId = alipay_num.getText().toString().trim();
        if (TextUtils.isEmpty(payId)) {
            ToastUtil.showToast("请输入新的账号");
            return;
        }
        ApiService.getInstance().updatePayNo(this, paymentCodeGuid, payId, new BaseHttpCallbackListener<GetVersionData>() {
            @Override
            public Void onSuccess(GetVersionData data) {
                ToastUtil.showToast("修改成功");
                // Only a successful update posts the event and closes the screen; after any other
                // outcome the user stays here with the input intact.
                EventBusHelper.post(new MessageEvent(1001));
                finish();
                return null;
            }
        });
    }
}
