/*
 * Collects a bank card account and sends it through ApiService.addReceivingAccount with PayOrder
 * "4". The details are bank name, an account number entered twice, holder name and region. Click
 * handling sits on the rows rl_1, rl_4 and rl_5 rather than on the labels. rl_1 loads the bank
 * list into a TextListDialog that fills mText1. rl_4 or rl_5 opens the area picker, whose
 * callbacks fill mText4 and mText5 and record list positions. On success it posts MessageEvent
 * 1001 through EventBusHelper and finishes.
 */
package rw.android.com.qz.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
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
import rw.android.com.qz.widget.dialog.TextListDialog;

/**
 * Bank-card form. Unlike EditAlipayToCardAccountActivity, it also implements
 * onSelectorAreaPositionListener, so the picker reports selected indices through selectorAreaPosition.
 */
public class EditCardAccountActivity extends BaseActivity implements com.smarttop.library.widget.AddressSelector.OnDialogCloseListener,
        com.smarttop.library.widget.AddressSelector.onSelectorAreaPositionListener, OnAddressSelectedListener {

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

    /**
     * Replaced by each showAreaPicker call, so the callbacks below dismiss whichever dialog was
     * created last.
     */
    private com.smarttop.library.widget.BottomDialog areaPicker;
    // 地址选择结果
    private com.smarttop.library.db.bean.Province province;  //省
    private com.smarttop.library.db.bean.City city;  //市
    private com.smarttop.library.db.bean.County county;
    private Street street;

    /**
     * Set by selectorAreaPosition on each picker selection.
     */
    private int provinceIndex;
    private int cityIndex;


    @Override
    public int getLayoutId2() {
        return R.layout.a_activity_edit_card_account;
    }

    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(0);
        setTitle("新增提现账户");
    }

    /**
     * The listeners sit on row containers, so a tap anywhere in a row counts. The labels inside
     * the rows are only written to.
     */
    @OnClick({R.id.rl_1, R.id.rl_4, R.id.rl_5, R.id.stv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_1:
                // The bank list is fetched again on each tap, and the dialog appears only once the
                // request succeeds.
                ApiService.getInstance().getBankList(this, new BaseHttpCallbackListener<List<BankListDta>>(){
                    @Override
                    public Void onSuccess(List<BankListDta> o) {
                        return showBankList(o);
                    }

                    // Each bank becomes one row carrying its name, an empty string and 0. The name
                    // of the chosen row goes into mText1 and is later sent as PayPic.
                    public Void showBankList(List<BankListDta> bankListDtas) {
                        List<TextListDialogData> dialogDatas = new ArrayList<>();
                        for (BankListDta dta : bankListDtas) {
                            dialogDatas.add(new TextListDialogData(dta.getBankName(), "", 0));
                        }
                        new com.lxj.xpopup.XPopup.Builder(EditCardAccountActivity.this)
                                .asCustom(new TextListDialog(EditCardAccountActivity.this, dialogDatas, new TextListDialog.SelectListener() {
                                    @Override
                                    public void onSelect(TextListDialogData data) {
                                        mText1.setText(data.getName());
                                    }
                                })).show();
                        return null;
                    }
                });
                break;
            case R.id.rl_4:
            case R.id.rl_5:
                showAreaPicker();
                break;
            case R.id.stv_submit:
                // Empty fields return without a message. The checks run in the order bank, mEdit2,
                // mEdit3, mEdit6, then the match check, then the two region labels, so a mismatch
                // toast can appear while the region is still empty.
                if (TextUtils.isEmpty(mText1.getText().toString()))
                    return;
                if (TextUtils.isEmpty(mEdit2.getText().toString()))
                    return;
                if (TextUtils.isEmpty(mEdit3.getText().toString()))
                    return;
                if (TextUtils.isEmpty(mEdit6.getText().toString()))
                    return;
                // The two account entries must match exactly, including spaces; "6222 01" and
                // "622201" differ. On a mismatch ToastUtils.showShort receives the message and nothing is sent.
                if (!mEdit2.getText().toString().equals(mEdit6.getText().toString())) {
                    ToastUtils.showShort("银行账户不一致，请重新输入");
                    return;
                }
                if (TextUtils.isEmpty(mText4.getText().toString()))
                    return;
                if (TextUtils.isEmpty(mText5.getText().toString()))
                    return;
                // mEdit6 only confirms the account and is not sent; PayID carries mEdit2. Unlike
                // EditAlipayToCardAccountActivity, this form adds no CardId, CardXNum or CardType
                // keys.
                Map<String, Object> params = UserManager.getBaseParams();
                params.put("PayOrder", "4");
                params.put("PayName", mEdit3.getText().toString());
                params.put("PayUrl", "");
                params.put("PayPic", mText1.getText().toString());
                params.put("PayID", mEdit2.getText().toString());
                params.put("Province", mText4.getText().toString());
                params.put("City", mText5.getText().toString());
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
     * Each call builds a new dialog with the same colors and overwrites areaPicker before showing
     * it.
     */
    private void showAreaPicker() {
        areaPicker = new com.smarttop.library.widget.BottomDialog(this);
        areaPicker.setIndicatorBackgroundColor(R.color.rgb_FF9840);
        areaPicker.setTextSelectedColor(R.color.rgb_333333);
        areaPicker.setTextUnSelectedColor(R.color.rgb_666666);
        areaPicker.setOnAddressSelectedListener(this);
        // Both callback types are registered because this activity implements both.
        areaPicker.setDialogDismisListener(this);
        areaPicker.setSelectorAreaPositionListener(this);
        areaPicker.show();
    }


    /**
     * 地址选择回调
     */
    @Override
    public void onAddressSelected(com.smarttop.library.db.bean.Province province, com.smarttop.library.db.bean.City city,
            com.smarttop.library.db.bean.County county, Street street) {
        this.province = province;
        this.city = city;
        this.county = county;
        this.street = street;

        // Only the province and city names reach the form. The county and street are kept in
        // fields alone.
        mText4.setText(this.province.name);
        mText5.setText(this.city.name);
        if (areaPicker != null) {
            areaPicker.dismiss();
        }
    }

    @Override
    public void dialogclose() {
        // A close without a choice keeps the earlier mText4 and mText5 values.
        if (areaPicker != null) {
            areaPicker.dismiss();
        }
    }

    @Override
    public void selectorAreaPosition(int provinceIndex, int cityIndex, int countyIndex, int streetIndex) {
        this.provinceIndex = provinceIndex;
        this.cityIndex = cityIndex;
    }

}
