/*
 * Collects bank, account, name, region and card details, checks that every field is filled, and
 * sends them through ApiService.addReceivingAccount with PayOrder "3". A tap on text_1 fetches the
 * bank list into a TextListDialog. A tap on text_4 or text_5 opens the area picker, whose
 * callbacks fill both region labels. A tap on any hint label opens WebActivity with the user's
 * card-info page. A successful submit posts MessageEvent 1001 over EventBusHelper and closes the
 * screen. The @BindView fields are filled by EditAlipayToCardAccountActivity_ViewBinding.
 */
package rw.android.com.qz.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.smarttop.library.db.bean.Street;
import com.smarttop.library.widget.OnAddressSelectedListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rw.android.com.qz.R;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.common.EventBusHelper;
import rw.android.com.qz.common.MessageEvent;
import rw.android.com.qz.common.UserManager;
import rw.android.com.qz.model.BankListDta;
import rw.android.com.qz.model.BaseData;
import rw.android.com.qz.model.TextListDialogData;
import rw.android.com.qz.model.UserInfoData;
import rw.android.com.qz.widget.dialog.TextListDialog;

/**
 * Form for adding a withdrawal account with bank, name, area and card fields. It implements the
 * two callback types that showAreaPicker hands to areaPicker, so the picker reports back through
 * onAddressSelected(...) and dialogclose().
 */
public class EditAlipayToCardAccountActivity extends BaseActivity implements com.smarttop.library.widget.AddressSelector.OnDialogCloseListener, OnAddressSelectedListener {

    @BindView(R.id.text_1)
    TextView mText1;
    @BindView(R.id.edit_2)
    EditText mEdit2;
    @BindView(R.id.edit_3)
    EditText mEdit3;
    @BindView(R.id.text_4)
    TextView mText4;
    @BindView(R.id.text_5)
    TextView mText5;
    @BindView(R.id.edit_6)
    EditText mEdit6;
    @BindView(R.id.tv_hint_1)
    TextView mTvHint1;
    @BindView(R.id.edit_7)
    EditText mEdit7;
    @BindView(R.id.tv_hint_2)
    TextView mTvHint2;
    @BindView(R.id.edit_8)
    EditText mEdit8;
    @BindView(R.id.tv_hint_3)
    TextView mTvHint3;
    @BindView(R.id.stv_submit)
    SuperTextView mStvSubmit;

    /**
     * Recreated each time the picker opens in showAreaPicker, so the dismiss calls in the
     * callbacks act on the most recently created dialog.
     */
    private com.smarttop.library.widget.BottomDialog areaPicker;
    // 地址选择结果
    private com.smarttop.library.db.bean.Province province;  //省
    private com.smarttop.library.db.bean.City city;  //市
    private com.smarttop.library.db.bean.County county;
    private Street street;


    @Override
    public int getLayoutId2() {
        return R.layout.a_activity_edit_alipay_to_card_account;
    }

    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(0);
        setTitle("新增提现账户");
    }

    @OnClick({R.id.text_1, R.id.tv_hint_1, R.id.tv_hint_2, R.id.tv_hint_3, R.id.text_4, R.id.text_5, R.id.stv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_1:
                // The bank list is requested again on every tap rather than cached, and the dialog
                // appears only after onSuccess runs.
                ApiService.getInstance().getBankList(this, new BaseHttpCallbackListener<List<BankListDta>>(){
                    @Override
                    public Void onSuccess(List<BankListDta> o) {
                        return showBankList(o);
                    }

                    // Maps each bank, in the order received, to a TextListDialogData holding its
                    // name, an empty string and 0, so three banks give three rows. Picking a row
                    // copies its name into mText1, which submit later sends as PayPic.
                    public Void showBankList(List<BankListDta> bankListDtas) {
                        List<TextListDialogData> dialogDatas = new ArrayList<>();
                        for (BankListDta dta : bankListDtas) {
                            dialogDatas.add(new TextListDialogData(dta.getBankName(), "", 0));
                        }
                        new com.lxj.xpopup.XPopup.Builder(EditAlipayToCardAccountActivity.this)
                                .asCustom(new TextListDialog(EditAlipayToCardAccountActivity.this, dialogDatas, new TextListDialog.SelectListener() {
                                    @Override
                                    public void onSelect(TextListDialogData data) {
                                        mText1.setText(data.getName());
                                    }
                                })).show();
                        return null;
                    }
                });
                break;
            // Both region labels open the same picker because one selection sets province and city
            // together.
            case R.id.text_4:
            case R.id.text_5:
                showAreaPicker();
                break;
            case R.id.tv_hint_1:
            case R.id.tv_hint_2:
            case R.id.tv_hint_3:
                // All three hint labels open the same page, whose URL is the getCardidhtml value
                // of the stored user info.
                UserInfoData infoData = UserManager.getUserInfo();
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("url", infoData.getCardidhtml());
                com.blankj.utilcode.util.ActivityUtils.startActivity(this, intent);
                break;
            case R.id.stv_submit:
                // Each empty check returns without any message, in the order bank, mEdit2, mEdit3,
                // province, city, mEdit6, mEdit7, mEdit8. The first empty field stops the submit.
                if (TextUtils.isEmpty(mText1.getText().toString()))
                    return;
                if (TextUtils.isEmpty(mEdit2.getText().toString()))
                    return;
                if (TextUtils.isEmpty(mEdit3.getText().toString()))
                    return;
                if (TextUtils.isEmpty(mText4.getText().toString()))
                    return;
                if (TextUtils.isEmpty(mText5.getText().toString()))
                    return;
                if (TextUtils.isEmpty(mEdit6.getText().toString()))
                    return;
                if (TextUtils.isEmpty(mEdit7.getText().toString()))
                    return;
                if (TextUtils.isEmpty(mEdit8.getText().toString()))
                    return;
                // The request map starts from UserManager.getBaseParams and gets ten more keys. A
                // base entry survives unless one of these key names replaces it through put.
                Map<String, Object> params = UserManager.getBaseParams();
                // This form always sends "3". EditCardAccountActivity sends "4" through the same
                // addReceivingAccount call.
                params.put("PayOrder", "3");
                params.put("PayName", mEdit3.getText().toString());
                // PayUrl is sent as an empty string from this form.
                params.put("PayUrl", "");
                params.put("PayPic", mText1.getText().toString());
                params.put("PayID", mEdit2.getText().toString());
                params.put("Province", mText4.getText().toString());
                params.put("City", mText5.getText().toString());
                params.put("CardId", mEdit6.getText().toString());
                params.put("CardXNum", mEdit7.getText().toString());
                params.put("CardType", mEdit8.getText().toString());
                ApiService.getInstance().addReceivingAccount(this, params, new BaseHttpCallbackListener<BaseData>() {
                    @Override
                    public Void onSuccess(BaseData o) {
                        return handleSubmitResult(o);
                    }

                    public Void handleSubmitResult(BaseData baseData) {
                        // The event is posted before finish(), and the returned BaseData is not
                        // read.
                        EventBusHelper.post(new MessageEvent(1001));
                        finish();
                        return null;
                    }
                });
                break;
        }
    }

    /**
     * Each call builds a fresh BottomDialog and overwrites areaPicker. The activity registers
     * itself for both selection and close callbacks, and the colors come from R.color resources.
     */
    private void showAreaPicker() {
        areaPicker = new com.smarttop.library.widget.BottomDialog(this);
        areaPicker.setIndicatorBackgroundColor(R.color.rgb_FF9840);
        areaPicker.setTextSelectedColor(R.color.rgb_333333);
        areaPicker.setTextUnSelectedColor(R.color.rgb_666666);
        areaPicker.setOnAddressSelectedListener(this);
        areaPicker.setDialogDismisListener(this);
        areaPicker.show();
    }


    /**
     * 地址选择回调
     */
    @Override
    public void onAddressSelected(com.smarttop.library.db.bean.Province province, com.smarttop.library.db.bean.City city,
            com.smarttop.library.db.bean.County county, Street street) {
        // All four levels are stored, but only the province and city names are written to the
        // form, into mText4 and mText5, which submit sends as Province and City.
        this.province = province;
        this.city = city;
        this.county = county;
        this.street = street;

        mText4.setText(this.province.name);
        mText5.setText(this.city.name);
        // The null check covers a callback that arrives when showAreaPicker has never run.
        if (areaPicker != null) {
            areaPicker.dismiss();
        }
    }

    @Override
    public void dialogclose() {
        // Closing the picker without a choice leaves mText4 and mText5 unchanged.
        if (areaPicker != null) {
            areaPicker.dismiss();
        }
    }

}
