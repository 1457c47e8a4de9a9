/*
 * Password reset by SMS code. Get code validates the phone number and requests a code with type
 * "1"; the countdown starts only after the request succeeds. Confirm sends the phone, the new
 * password and the code to resetPassword and closes on success. The close icon just finishes.
 */
package rw.android.com.qz.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;

import rw.android.com.qz.R;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.model.BaseData;
import rw.android.com.qz.util.ToastUtil;
import rw.android.com.qz.util.IdCardUtil;
import rw.android.com.qz.widget.SmsCountDownTimer;

public class ForgetActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_sms)
    EditText etSms;
    @BindView(R.id.tv_get_sms)
    TextView tvGetSms;
    @BindView(R.id.et_psw)
    EditText etPsw;
    @BindView(R.id.stv_confirm)
    SuperTextView stvSubmit;
    @BindView(R.id.guanbi)
    ImageView guanbi;

    /**
     * Counts down 60,000 ms in 1,000 ms steps on tvGetSms with the given label, so a restart is
     * gated by the timer, not by the server.
     */
    private SmsCountDownTimer smsTimer;

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void init2(Bundle savedInstanceState) {
        // Turns off the keyboard handling of the inherited immersion bar for this screen.
        immersionBar.keyboardEnable(false).init();

        smsTimer = new SmsCountDownTimer(60 * 1000, 1000, tvGetSms, "获取");
    }

    @Override
    public int getLayoutId2() {
        return R.layout.a_activity_forget;
    }

    @OnClick({R.id.guanbi, R.id.tv_get_sms, R.id.stv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.guanbi:
                finish();
                break;
            case R.id.tv_get_sms:
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtil.showToast("请输入手机号码");
                    return;
                }
                // Validation trims the number, while the request below sends the text as typed.
                if (!IdCardUtil.isMobileNumber(etPhone.getText().toString().trim())) {
                    ToastUtil.showToast("请输入正确手机号码");
                    return;
                }
                ApiService.getInstance().getValidCode(this, etPhone.getText().toString(), "1", new BaseHttpCallbackListener<BaseData>() {
                    @Override
                    public Void onSuccess(BaseData result) {
                        // Started only in onSuccess, so a failed request leaves the button ready
                        // to tap again.
                        smsTimer.start();
                        return null;
                    }
                });
                break;
            case R.id.stv_confirm:
                // No local checks happen here; all three fields go out exactly as entered, empty
                // ones included.
                ApiService.getInstance().resetPassword(this,

                        etPhone.getText().toString(),
                        etPsw.getText().toString(),
                        etSms.getText().toString(), new BaseHttpCallbackListener<BaseData>() {
                            @Override
                            public Void onSuccess(BaseData result) {
                                finish();
                                return null;
                            }
                        });
                break;
        }
    }
}
