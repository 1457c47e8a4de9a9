/*
 * Collects a withdrawal account's bank name, number, holder, province and city, and submits them
 * to the server. The form can be prefilled from a serialized WithdrawalsAccountData passed as the
 * "data" extra. The bank name comes from a list fetched from the server on each tap and shown in a
 * popup. The province and city come from an address bottom dialog, whose callbacks reach this
 * activity through the listener interfaces it implements. Submitting merges the user's base
 * parameters with the form text and bankGuid; on success it posts MessageEvent 1001 through
 * EventBusHelper and finishes.
 */
package rw.android.com.qz.ui.activity;

import android.os.Bundle;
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
import rw.android.com.qz.model.WithdrawalsAccountData;
import rw.android.com.qz.widget.dialog.TextListDialog;

public class EditTXCardAccountActivity extends BaseActivity implements com.smarttop.library.widget.AddressSelector.OnDialogCloseListener,
        com.smarttop.library.widget.AddressSelector.onSelectorAreaPositionListener, OnAddressSelectedListener {
    @BindView(R.id.tv_text_1)
    TextView mTvText1;
    @BindView(R.id.et_text_2)
    EditText mEtText2;
    @BindView(R.id.et_text_3)
    EditText mEtText3;
    @BindView(R.id.tv_text_4)
    TextView mTvText4;
    @BindView(R.id.tv_text_5)
    TextView mTvText5;
    @BindView(R.id.stv_submit)
    SuperTextView mStvSubmit;
    /**
     * Replaced by a new dialog on every showCityPicker call, so the callbacks dismiss whichever
     * dialog this field points to last.
     */
    private com.smarttop.library.widget.BottomDialog cityPicker;
    /**
     * Set, together with the next three fields, from the most recent onAddressSelected call.
     */
    private com.smarttop.library.db.bean.Province province;
    private com.smarttop.library.db.bean.City city;
    private com.smarttop.library.db.bean.County district;
    private Street town;
    /**
     * Recorded by selectorAreaPosition from the picker's current selection.
     */
    private int provinceIndex;
    private int cityIndex;
    /**
     * Starts as an empty string and changes only when the intent carries an account. It is sent as
     * bankGUID with every submit.
     */
    private String bankGuid = "";


    @Override
    public int getLayoutId2() {
        return R.layout.a_activity_edit_tx_card_account;
    }

    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(0);
        setTitle("新增提现账户");
        // The extra is read twice, once for the null check and once for the cast. A value that is
        // not a WithdrawalsAccountData throws ClassCastException.
        if (getIntent().getSerializableExtra("data") != null) {
            WithdrawalsAccountData data = (WithdrawalsAccountData) getIntent().getSerializableExtra("data");
            bankGuid = data.getBankGUID();
            mTvText1.setText(data.getBankName());
            mEtText2.setText(data.getBankNum());
            mEtText3.setText(data.getBankUser());
            mTvText4.setText(data.getProvince());
            mTvText5.setText(data.getCity());
        }
    }


    @OnClick({R.id.tv_text_1, R.id.tv_text_4, R.id.tv_text_5, R.id.stv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stv_submit:
                // Submitted values are the views' current text, so a prefilled account resends its
                // stored fields unless the user edits them.
                Map<String, Object> user = UserManager.getBaseParams();
                user.put("bankGUID", bankGuid);
                user.put("BankName", mTvText1.getText().toString());
                user.put("BankNum", mEtText2.getText().toString());
                user.put("BankUser", mEtText3.getText().toString());
                user.put("Province", mTvText4.getText().toString());
                user.put("City", mTvText5.getText().toString());
                ApiService.getInstance().addEditWithdrawalsAccount(this, user, new BaseHttpCallbackListener<BaseData>() {
                    @Override
                    public Void onSuccess(BaseData data) {
                        // The event is posted before finish, and only on the success path, so
                        // subscribers receive code 1001 only after the server accepted the
                        // account.
                        EventBusHelper.post(new MessageEvent(1001));
                        finish();
                        return null;
                    }
                });
                break;
            case R.id.tv_text_1:
                // Fetches the bank list afresh on every tap. Each entry becomes a dialog row
                // holding its bank name, an empty second value and 0, in the server's order.
                ApiService.getInstance().getBankList(this, new BaseHttpCallbackListener<List<BankListDta>>() {
                    @Override
                    public Void onSuccess(List<BankListDta> data) {
                        List<TextListDialogData> dtas = new ArrayList<>();
                        for (BankListDta dta : data) {
                            dtas.add(new TextListDialogData(dta.getBankName(), "", 0));
                        }
                        new com.lxj.xpopup.XPopup.Builder(EditTXCardAccountActivity.this)
                                .asCustom(new TextListDialog(EditTXCardAccountActivity.this, dtas, new TextListDialog.SelectListener() {
                                    @Override
                                    public void onSelect(TextListDialogData data) {
                                        mTvText1.setText(data.getName());
                                    }
                                }))
                                .show();
                        return null;
                    }
                });

                break;
            // Both location fields open the same picker, and one selection fills both fields.
            case R.id.tv_text_4:
            case R.id.tv_text_5:
                showCityPicker();
                break;
        }
    }

    /**
     * Builds a new dialog each time, applies the colour resources and registers this activity for
     * the address, close and position callbacks before showing it.
     */
    private void showCityPicker() {
        cityPicker = new com.smarttop.library.widget.BottomDialog(this);
        cityPicker.setIndicatorBackgroundColor(R.color.rgb_FF9840);
        cityPicker.setTextSelectedColor(R.color.rgb_333333);
        cityPicker.setTextUnSelectedColor(R.color.rgb_666666);
        cityPicker.setOnAddressSelectedListener(this);
        // This activity implements both callback types, so it is registered for both.
        cityPicker.setDialogDismisListener(this);
        cityPicker.setSelectorAreaPositionListener(this);
        cityPicker.show();
    }

    /**
     * Stores all four selected levels and shows the province and city names; a null province or
     * city throws when its name is read. The dialog is dismissed only after the fields are filled.
     */
    @Override
    public void onAddressSelected(com.smarttop.library.db.bean.Province province, com.smarttop.library.db.bean.City city, com.smarttop.library.db.bean.County district, Street town) {
        this.province = province;
        this.city = city;
        this.district = district;
        this.town = town;
        mTvText4.setText(this.province.name);
        mTvText5.setText(this.city.name);
        if (cityPicker!=null){
            cityPicker.dismiss();
        }
    }

    @Override
    public void dialogclose() {
        if (cityPicker!=null){
            cityPicker.dismiss();
        }
    }

    @Override
    public void selectorAreaPosition(int provinceIndex, int cityIndex, int districtIndex, int townIndex) {
        this.provinceIndex = provinceIndex;
        this.cityIndex = cityIndex;

    }
}
