/*
 * Lets the logged-in user replace their phone number with an SMS check. init2 shows the current
 * number from UserManager and prepares a 60-second countdown on the code button. Tapping that
 * button checks the entered number's format and requests a code; the countdown starts only when
 * the request succeeds. Submit sends the new number and code, and on success returns RESULT_OK to
 * the caller and closes.
 */
package rw.android.com.qz.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;

import rw.android.com.qz.R;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.common.UserManager;
import rw.android.com.qz.model.BaseData;
import rw.android.com.qz.model.UserInfoData;
import rw.android.com.qz.util.IdCardUtil;
import rw.android.com.qz.widget.SmsCountDownTimer;

public class EditPhoneActivity extends BaseActivity implements View.OnClickListener {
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
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_get_sms)
    TextView tvGetSms;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Built in init2 and started only after a code request succeeds. It runs for 60000 ms in steps
     * of 1000 ms on tvGetSms, with "获取验证码" as the label text it is given.
     */
    private SmsCountDownTimer countDownTimer;

    @Override
    public int getLayoutId2() {
        return R.layout.acti_edit_phone;
    }

    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(3);
        setTitle("修改手机号");
        tvGetSms.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        // Assumes a user is stored, since getUserCode is called on the result directly. That value
        // is shown as the current phone.
        UserInfoData person = UserManager.getUserInfo();
        countDownTimer = new SmsCountDownTimer(60000L, 1000L, tvGetSms, "获取验证码");
        tvPhone.setText(person.getUserCode());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit: {
                // Sends both fields as typed. Unlike the code request, no local format check runs
                // here, so the server decides whether the number and code are valid.
                ApiService.getInstance().updatePhone(this, etPhone.getText().toString(), etCode.getText().toString(), new BaseHttpCallbackListener<Void>() {
                    @Override
                    public Void onSuccess(Void bean) {
                        ToastUtils.showShort("修改成功！");
                        // The result is set before finish so the calling screen receives
                        // RESULT_OK.
                        setResult(RESULT_OK);
                        finish();
                        return null;
                    }
                });
            }
            break;
            case R.id.tv_get_sms: {
                // The format check uses the trimmed text, while the request below sends the text
                // untrimmed.
                if (IdCardUtil.isPhoneNumber(etPhone.getText().toString().trim())) {
                    ApiService.getInstance().getSmsCode(this, etPhone.getText().toString(), new BaseHttpCallbackListener<BaseData>() {
                        @Override
                        public Void onSuccess(BaseData bean) {
                            // Starting the timer only on success leaves the button usable again if
                            // the request fails.
                            countDownTimer.start();
                            return null;
                        }
                    });
                } else {
                    ToastUtils.showShort("请输入正确手机号码");
                }
            }
            break;
        }
    }
}
