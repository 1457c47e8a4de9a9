/*
 * Shows a screen where the signed-in user requests a verification code and submits new password
 * values. init2 reads the stored user info once, masks its user code into a hint, and shows the
 * full code in mTvText1. The code button asks the server to send a code for that shown text, and
 * the countdown starts only after that request succeeds. The submit button sends three entered
 * fields to the server and closes the screen on success.
 */
package rw.android.com.qz.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ToastUtils;

import rw.android.com.qz.R;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.common.UserManager;
import rw.android.com.qz.model.BaseData;
import rw.android.com.qz.model.UserInfoData;
import rw.android.com.qz.widget.SmsCountDownTimer;

public class EditPswActivity extends BaseActivity {
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.tv_text_1)
    TextView mTvText1;
    @BindView(R.id.tv_get_sms)
    TextView mTvGetSms;
    @BindView(R.id.et_text_2)
    EditText mEtText2;
    @BindView(R.id.et_text_3)
    EditText mEtText3;
    @BindView(R.id.et_text_4)
    EditText mEtText4;
    @BindView(R.id.stv_submit)
    SuperTextView mStvSubmit;
    /**
     * Created in init2 with a 60000 ms span and a 1000 ms step, which is sixty one-second ticks.
     * It is started only from the success callback of the code request.
     */
    private SmsCountDownTimer countDownTimer;

    @Override
    public int getLayoutId2() {
        return R.layout.a_activity_edit_psw;
    }

    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(2);
        setTitle("修改密码");
        countDownTimer = new SmsCountDownTimer(60000, 1000, mTvGetSms, "获取验证码");
        UserInfoData userInfoData = UserManager.getUserInfo();
        // Needs a user code of at least 11 characters, or substring throws
        // StringIndexOutOfBoundsException. For "12345678901" the hint shows "123****8901", hiding
        // the four characters at indexes 3 to 6.
        mTvHint.setText("请输入" + userInfoData.getUserCode().substring(0, 3) + "****" + userInfoData.getUserCode().substring(7, 11) + "短信验证码");
        mTvText1.setText(userInfoData.getUserCode());
    }

    @OnClick({R.id.stv_submit, R.id.tv_get_sms})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stv_submit:
                // The request takes the third, fourth and second text fields in that order, so
                // reordering these arguments changes which input the server receives for each
                // parameter.
                ApiService.getInstance().updatePassword(this, mEtText3.getText().toString(), mEtText4.getText().toString(), mEtText2.getText().toString(), new BaseHttpCallbackListener<Void>() {
                    @Override
                    public Void onSuccess(Void data) {
                        ToastUtils.showShort("修改成功！");
                        finish();
                        return null;
                    }
                });
                break;
            case R.id.tv_get_sms:
                // Sends the text of mTvText1, which init2 set to the full user code, together with
                // the fixed value "1". The countdown is started only inside the success callback.
                ApiService.getInstance().getValidCode(this, mTvText1.getText().toString(), "1", new BaseHttpCallbackListener<BaseData>() {
                    @Override
                    public Void onSuccess(BaseData data) {
                        countDownTimer.start();
                        return null;
                    }
                });
                break;
        }
    }
}
