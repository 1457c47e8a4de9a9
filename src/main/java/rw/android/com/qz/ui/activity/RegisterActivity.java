/*
 * Collects registration details, checks them locally and sends them to the server through
 * ApiService. The SMS button checks the phone number and starts the countdown only after the
 * server accepts the code request, so init2 must have created the timer before that callback runs.
 * The confirm button checks the fields in a fixed order, stops at the first failing one with a
 * toast, then posts a parameter map and closes the screen when registration succeeds. The close
 * icon just finishes the activity.
 */
package rw.android.com.qz.ui.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ToastUtils;

import java.util.Map;

import rw.android.com.qz.R;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.common.UserManager;
import rw.android.com.qz.model.BaseData;
import rw.android.com.qz.util.IdCardUtil;
import rw.android.com.qz.widget.SmsCountDownTimer;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.et_nickname)
    EditText mEtNickname;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_get_sms)
    TextView mTvGetSms;
    @BindView(R.id.et_sms)
    EditText mEtSms;
    @BindView(R.id.et_psw)
    EditText mEtPsw;
    @BindView(R.id.et_tj)
    EditText mEtTj;
    @BindView(R.id.stv_confirm)
    SuperTextView mStvConfirm;
    @BindView(R.id.guanbi)
    ImageView guanbi;
    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    /**
     * Created once in init2 with a 60 000 ms span and a 1000 ms step, tied to the SMS text view;
     * it is started only from the verification-code success callback.
     */
    private SmsCountDownTimer countDownTimer;

    /**
     * setFilters replaces whatever filters the field already had with these two: the space filter
     * runs first, then LengthFilter caps the text at max characters, so with max 6 a seventh
     * character is rejected.
     */
    public static void setInputFilter(EditText textView, int max) {
        InputFilter inputFilter = (source, start, end, dest, dstart, dend) -> {
            // only a lone space is filtered out
            if (source.equals(" ")) return "";
            // Returning null keeps the incoming text unchanged.
            return null;
        };
        textView.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(max)});
    }

    @Override
    public int getLayoutId2() {
        return R.layout.a_activity_register;
    }

    @Override
    public void init2(Bundle savedInstanceState) {
        immersionBar.keyboardEnable(false).init();
        // Caps the nickname at 6 characters.
        setInputFilter(mEtNickname, 6);
        countDownTimer = new SmsCountDownTimer(60 * 1000, 1000, mTvGetSms, "获取");
    }

    @Override
    public void initView() {
        super.initView();
    }

    @OnClick({R.id.tv_get_sms, R.id.guanbi, R.id.stv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_sms:
                // The trimmed text is checked for emptiness before the format check, so a field
                // holding only spaces gets the empty-number toast instead.
                if (TextUtils.isEmpty(mEtPhone.getText().toString().trim())) {
                    ToastUtils.showShort("请输入手机号码");
                    return;
                }
                if (!IdCardUtil.isPhoneNumber(mEtPhone.getText().toString().trim())) {
                    ToastUtils.showShort("请输入正确手机号码");
                    return;
                }
                // The countdown starts only in the success callback, so a failed request leaves it
                // unstarted.
                ApiService.getInstance().getValidCode(this, mEtPhone.getText().toString(), "0", new BaseHttpCallbackListener() {
                    @Override
                    public Void onSuccess(Object object) {
                        // Casts the untyped result to BaseData before handing it to onData; any
                        // other result type would throw ClassCastException here.
                        return onData((BaseData) object);
                    }

                    public Void onData(BaseData object) {
                        countDownTimer.start();
                        return null;
                    }
                });
                break;
            case R.id.guanbi:
                finish();
                break;
            case R.id.stv_confirm:
                // Each check returns on failure, so only the first problem found is reported.
                if (TextUtils.isEmpty(mEtNickname.getText().toString().trim())) {
                    ToastUtils.showShort("请输入昵称");
                    return;
                }
                if (TextUtils.isEmpty(mEtPhone.getText().toString().trim())) {
                    ToastUtils.showShort("请输入手机号码");
                    return;
                }
                if (TextUtils.isEmpty(mEtSms.getText().toString().trim())) {
                    ToastUtils.showShort("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(mEtPsw.getText().toString().trim())) {
                    ToastUtils.showShort("请输入密码");
                    return;
                }
                // Length is measured on the trimmed password: "abc12" (5 characters) or any
                // 13-character value gets the 6–12 message, as does a 6–12 value that
                // IdCardUtil.isLetterDigit rejects.
                if (mEtPsw.getText().toString().trim().length() < 6 || mEtPsw.getText().toString().trim().length() > 12) {
                    ToastUtils.showShort("请设置6-12位英文字母+数字组合的密码");
                    return;
                }
                if (!IdCardUtil.isLetterDigit(mEtPsw.getText().toString().trim())) {
                    ToastUtils.showShort("请设置6-12位英文字母+数字组合的密码");
                    return;
                }
                if (TextUtils.isEmpty(mEtTj.getText().toString().trim())) {
                    ToastUtils.showShort("请输入推荐码");
                    return;
                }
                // Starts from UserManager's base parameters and adds the five trimmed form values;
                // a put with a key that is already present replaces the base value.
                Map<String, Object> map = UserManager.getBaseParams();
                map.put("NickName", mEtNickname.getText().toString().trim());
                map.put("UserCode", mEtPhone.getText().toString().trim());
                map.put("ValidCode", mEtSms.getText().toString().trim());
                map.put("Password", mEtPsw.getText().toString().trim());
                map.put("RecommendationPhone", mEtTj.getText().toString().trim());
                ApiService.getInstance().register(this, map, new BaseHttpCallbackListener() {
                    @Override
                    public Void onSuccess(Object object) {
                        return onData((BaseData) object);
                    }

                    public Void onData(BaseData object) {
                        ToastUtils.showShort("注册成功！");
                        // The qualified this is needed because a plain this here would be the
                        // callback object.
                        RegisterActivity.this.finish();
                        return null;
                    }
                });
                break;
        }
    }
}
