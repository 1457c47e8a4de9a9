/*
 * Runs a form that either activates or renews an annual card, depending on a state string where
 * "0" means activate. init2 reads extras to prefill the card fields and lays out the form from the
 * intent state. It then asks the server for the card's status, which can overwrite state and the
 * layout once it arrives. Submitting validates the fields for the current state and calls
 * activate. On success, a dialog appears whose confirm button posts an event and closes the
 * screen.
 */
package rw.android.com.qz.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import rw.android.com.qz.R;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.common.EventBusHelper;
import rw.android.com.qz.common.MessageEvent;
import rw.android.com.qz.common.UserManager;
import rw.android.com.qz.dialog.TravelCardDialog;
import rw.android.com.qz.model.GetVersionData;
import rw.android.com.qz.model.TravelCardInfoData;
import rw.android.com.qz.util.IdCardUtil;
import rw.android.com.qz.util.ToastUtil;

public class ActivationCardActivity extends BaseActivity implements View.OnClickListener {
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
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.ll_toobar_content)
    LinearLayout llToobarContent;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.ck_sex)
    CheckBox ckSex;
    @BindView(R.id.ck_sex_v)
    CheckBox ckSexV;
    @BindView(R.id.numids)
    EditText numids;
    @BindView(R.id.tv_judge)
    TextView tvJudge;
    @BindView(R.id.card_num)
    EditText cardNum;
    @BindView(R.id.card_pw)
    EditText cardPw;
    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.sure_submit)
    TextView sureSubmit;
    @BindView(R.id.llay_name)
    LinearLayout llayName;
    @BindView(R.id.rlay_sex)
    RelativeLayout rlaySex;
    @BindView(R.id.llay_num)
    LinearLayout llayNum;
    @BindView(R.id.llay_card)
    LinearLayout llayCard;
    @BindView(R.id.llay_pw)
    LinearLayout llayPw;
    @BindView(R.id.llay_phone)
    LinearLayout llayPhone;
    /**
     * "1" pairs with ckSex and "0" with ckSexV; the default matches ckSex being the first choice.
     */
    private String gender = "1";
    /**
     * "0" selects activation. Any other value, including one the server returns later, selects
     * renewal. submit reads this field at click time, so the latest value wins.
     */
    private String state = "";
    private String travelCardNumber = "";//年卡卡号
    private String travelCardPwd = "";//密码
    private int cardType=0;
    @Override
    public void init2(Bundle savedInstanceState) {
        state = getIntent().getStringExtra("state");
        travelCardNumber = getIntent().getStringExtra("TravelCardNumber");
        travelCardPwd = getIntent().getStringExtra("TravelCardPwd");

        // A non-empty card number is put in the field with the cursor moved to its end, so the
        // user can keep typing.
        if (!"".equals(travelCardNumber)) {
            cardNum.setText(travelCardNumber);
            cardNum.setSelection(travelCardNumber.length());
        }
        if (!"".equals(travelCardPwd)) {
            cardPw.setText(travelCardPwd);
        }

        // The layout is set from the intent state right away so the form is usable before
        // loadCardInfo's response comes back.
        setToolbarStyle(2);
        loadCardInfo();
        // Activation shows all six rows (name, sex, ID number, card, password, phone). Renewal
        // hides name, sex and ID number and keeps the other three.
        if ("0".equals(state)) {
            setTitle("年卡激活");
            llayName.setVisibility(View.VISIBLE);
            llayCard.setVisibility(View.VISIBLE);
            rlaySex.setVisibility(View.VISIBLE);
            llayNum.setVisibility(View.VISIBLE);
            llayPhone.setVisibility(View.VISIBLE);
            llayPw.setVisibility(View.VISIBLE);
        } else {
            setTitle("年卡续费");
            llayName.setVisibility(View.GONE);
            rlaySex.setVisibility(View.GONE);
            llayNum.setVisibility(View.GONE);
            llayPhone.setVisibility(View.VISIBLE);
            llayPw.setVisibility(View.VISIBLE);
            llayCard.setVisibility(View.VISIBLE);
        }
        String userCode = UserManager.getInstance().getUserCode();
        // The phone field is prefilled with the signed-in user's code from UserManager.
        tvPhone.setText(userCode);
        ckSex.setOnClickListener(this);
        ckSexV.setOnClickListener(this);
        sureSubmit.setOnClickListener(this);

        // ID number validation runs when the field loses focus. An invalid number shows the
        // tvJudge hint, and the hint is hidden again as soon as the field regains focus.
        numids.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    Log.e("abc", "et1获取到焦点了。。。。。。");
                    tvJudge.setVisibility(View.GONE);
                } else {
                    Log.e("abc", "et1失去焦点了。。。。。。");
                    if (!IdCardUtil.isValidIdCard(numids.getText().toString())) {
                        tvJudge.setVisibility(View.VISIBLE);
                    } else {
                        tvJudge.setVisibility(View.GONE);
                    }
                }


            }
        });
        ckSexV.setOnClickListener(this);
        ckSex.setOnClickListener(this);
    }

    /**
     * The two sex checkboxes behave as a radio pair. The chosen box is checked and disabled so
     * clicking it again cannot uncheck it, and the other is unchecked and enabled.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.ck_sex:
                ckSex.setChecked(true);
                ckSex.setEnabled(false);
                ckSexV.setChecked(false);
                ckSexV.setEnabled(true);
                gender = "1";
                break;
            case R.id.ck_sex_v:
                ckSex.setChecked(false);
                ckSex.setEnabled(true);
                ckSexV.setChecked(true);
                ckSexV.setEnabled(false);
                gender = "0";

                break;
            case R.id.sure_submit:
                submit(state);
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast. For activation, "0", that
     * means name, gender, ID number (non-empty, then valid), card number and password. For any
     * other state only card number and password are checked, and activate gets empty name and ID
     * strings. The emptiness checks use the raw text, while activate sends the trimmed text.
     */
    private void submit(String u_state) {
        if ("0".equals(u_state)) {
            if (TextUtils.isEmpty(name.getText().toString())) {
                ToastUtil.showToast("请输入您的真实姓名");
                return;
            }
            if (TextUtils.isEmpty(gender)) {
                ToastUtil.showToast("请选择您的性别");
                return;
            }
            if (TextUtils.isEmpty(numids.getText().toString())) {
                ToastUtil.showToast("请输入18位身份证号码");
                return;
            }

            if (!IdCardUtil.isValidIdCard(numids.getText().toString())) {
                ToastUtil.showToast("请输入正确的身份证号码");
                return;
            }
            if (TextUtils.isEmpty(cardNum.getText().toString())) {
                ToastUtil.showToast("请输入年卡卡号");
                return;
            }
            if (TextUtils.isEmpty(cardPw.getText().toString())) {
                ToastUtil.showToast("请输入年卡密码");
                return;
            }
            activate(name.getText().toString(), numids.getText().toString());
        } else {
            if (TextUtils.isEmpty(cardNum.getText().toString())) {
                ToastUtil.showToast("请输入年卡卡号");
                return;
            }
            if (TextUtils.isEmpty(cardPw.getText().toString())) {
                ToastUtil.showToast("请输入年卡密码");
                return;
            }
            activate("", "");
        }


    }

    /**
     * Sends the trimmed card number and password with the given name and ID number. Only the
     * success path is handled here.
     */
    private void activate(String trueName, String idCard) {
        ApiService.getInstance().activateTravelCard(this, cardNum.getText().toString().trim(), cardPw.getText().toString().trim(), trueName, idCard, new BaseHttpCallbackListener<GetVersionData>() {
            @Override
            public Void onSuccess(GetVersionData data) {
                final TravelCardDialog dialog = new TravelCardDialog(ActivationCardActivity.this);
                dialog.setMessage("激活成功");
                dialog.setConfirmAction("确定", new TravelCardDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The event with code 2000 is posted before finish, so any subscriber on
                        // the event bus hears about the activation before this screen closes.
                        EventBusHelper.post(new MessageEvent(2000));
                        dialog.dismiss();
                        finish();
                    }
                });
                dialog.show();
                // onSuccess is declared to return Void, so null is its only return value.
                return null;
            }
        });
    }

    /**
     * Fetches the user's card info. When userInfo is present, its active_status becomes state; for
     * example, 0 becomes "0" and shows the activation layout, and 1 becomes "1" and shows renewal.
     * When userInfo is null, state and the layout stay as set from the intent. cardType is stored
     * from card_type.
     */
    private void loadCardInfo() {
        ApiService.getInstance().getTravelCardInfo(this, new BaseHttpCallbackListener<TravelCardInfoData>() {

            @Override
            public Void onSuccess(TravelCardInfoData travelCardInfoData) {
                if (travelCardInfoData.getUserInfo() != null) {
                    cardType = travelCardInfoData.getUserInfo().getCard_type();
                    state = travelCardInfoData.getUserInfo().getActive_status() + "";
                    if ("0".equals(state)) {
                        setTitle("年卡激活");
                        llayName.setVisibility(View.VISIBLE);
                        llayCard.setVisibility(View.VISIBLE);
                        rlaySex.setVisibility(View.VISIBLE);
                        llayNum.setVisibility(View.VISIBLE);
                        llayPhone.setVisibility(View.VISIBLE);
                        llayPw.setVisibility(View.VISIBLE);
                    } else {
                        setTitle("年卡续费");
                        llayName.setVisibility(View.GONE);
                        rlaySex.setVisibility(View.GONE);
                        llayNum.setVisibility(View.GONE);
                        llayPhone.setVisibility(View.VISIBLE);
                        llayPw.setVisibility(View.VISIBLE);
                        llayCard.setVisibility(View.VISIBLE);
                    }
                }
                return null;
            }


        });
    }

    /**
     * Binds the annotated fields to views in this activity's window. Each required lookup throws
     * if the layout with those ids is not in place at that point.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind(this)  this-> 具体的界面上的activity或fragment；
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId2() {
        return R.layout.ac_activation_card_layout;
    }
}
