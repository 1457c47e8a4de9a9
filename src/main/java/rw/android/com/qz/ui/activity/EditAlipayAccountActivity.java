/*
 * Form for an Alipay receiving account. onViewClicked trims both fields and stops with a toast at
 * the first empty one. It then builds the request on top of UserManager.getBaseParams and sends it
 * with addReceivingAccount.
 */
package rw.android.com.qz.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;

import java.util.Map;

import rw.android.com.qz.R;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.common.EventBusHelper;
import rw.android.com.qz.common.MessageEvent;
import rw.android.com.qz.common.UserManager;
import rw.android.com.qz.model.BaseData;
import rw.android.com.qz.util.ToastUtil;

/**
 * Adds an Alipay receiving account (PayOrder 2): the Alipay account goes as PayName and PayID,
 * the Alipay UID as PayUrl. A successful submit posts event 1001 and closes the screen.
 */
public class EditAlipayAccountActivity extends BaseActivity {

    @BindView(R.id.et_text)
    EditText mEtText;
    @BindView(R.id.et_uid)
    EditText mEtUid;
    @BindView(R.id.stv_submit)
    SuperTextView mStvSubmit;

    @Override
    public int getLayoutId2() {
        return R.layout.a_activity_edit_alipay_account;
    }

    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(0);
        setTitle("新增支付宝收款账户");
    }

    @OnClick(R.id.stv_submit)
    public void onViewClicked(View view) {
        // Trimming first means input made only of spaces counts as empty.
        String account = mEtText.getText().toString().trim();
        String uid = mEtUid.getText().toString().trim();
        // The account is checked before the UID, so when both are empty only the account prompt
        // shows.
        if (TextUtils.isEmpty(account)) {
            ToastUtil.showToast("请填写支付宝账号");
            return;
        }
        if (TextUtils.isEmpty(uid)) {
            ToastUtil.showToast("请填写支付宝UID");
            return;
        }
        Map<String, Object> map = UserManager.getBaseParams();
        // PayOrder is sent as the string "2", not a number. PayPic is always empty, as the form
        // has no picture field.
        map.put("PayOrder", "2");
        map.put("PayName", account);
        map.put("PayID", account);
        map.put("PayUrl", uid);
        map.put("PayPic", "");
        ApiService.getInstance().addReceivingAccount(this, map, new BaseHttpCallbackListener<BaseData>() {
            @Override
            public Void onSuccess(BaseData result) {
                // The event is posted before finish, and only on success; otherwise the form stays
                // open with its input.
                EventBusHelper.post(new MessageEvent(1001));
                finish();
                return null;
            }
        });
    }
}
