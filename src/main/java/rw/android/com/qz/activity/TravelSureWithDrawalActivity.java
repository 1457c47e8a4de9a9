/*
 * Shows a withdrawal confirmation built from Intent extras (amount, payment type, account id, name
 * and a payment-code GUID) plus the current user's code. It starts a verification-code countdown
 * as soon as it opens. Tapping the send view restarts the countdown. Tapping confirm reads the
 * entered code and stops with a toast when it is blank.
 */
package rw.android.com.qz.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import rw.android.com.qz.R;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.common.UserManager;
import rw.android.com.qz.model.UserInfoData;
import rw.android.com.qz.util.CodeCountDownTimer;
import rw.android.com.qz.util.ToastUtil;

public class TravelSureWithDrawalActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.et_verification_code)
    EditText et_verification_code;
    @BindView(R.id.send_verification_code)
    TextView send_verification_code;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.sure_tixian)
    TextView sure_tixian;

    private UserInfoData userInfo;
    private String money;
    /**
     * Copied from the launching Intent in init2; getStringExtra gives null for any extra the
     * sender did not put.
     */
    private String PayID;
    private String PayType;
    private String PayName;
    private String PaymentCodeGUID;

    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(2);
        setTitle("提现内容");

        userInfo = UserManager.getUserInfo();
        money = getIntent().getStringExtra("money");
        PayID = getIntent().getStringExtra("PayID");
        PayName = getIntent().getStringExtra("PayName");
        PayType = getIntent().getStringExtra("PayType");
        PaymentCodeGUID = getIntent().getStringExtra("PaymentCodeGUID");

        price.setText(money);
        type.setText(PayType);
        // Account line joins type and id; type "X" with id "1234" shows "X(1234)".
        number.setText(PayType+"("+PayID+")");
        name.setText(PayName);
        message.setText("验证码已发送到"+userInfo.getUserCode()+"的账号，请注意查收！");
        startCountdown();

        send_verification_code.setOnClickListener(this);
        sure_tixian.setOnClickListener(this);
    }

    /**
     * 发送验证码；提现
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.send_verification_code://发送验证码
                startCountdown();
                break;
            case R.id.sure_tixian://提现
                String verification_code = et_verification_code.getText().toString().trim();
                // Only emptiness is checked, after trimming, so an entry of spaces alone counts as
                // empty.
                if (TextUtils.isEmpty(verification_code)){
                    ToastUtil.showToast("请输入6位验证码");
                    return;
                }

                break;
        }
    }

    private void startCountdown(){
        // Each call builds and starts a new CodeCountDownTimer of 59 900 ms that ticks every 1 000
        // ms and drives the send_verification_code view.
        new CodeCountDownTimer(59900, 1000, send_verification_code).start();
    }

    @Override
    public int getLayoutId2() {
        return R.layout.ac_travel_sure_with_drawal_layout;
    }
}
