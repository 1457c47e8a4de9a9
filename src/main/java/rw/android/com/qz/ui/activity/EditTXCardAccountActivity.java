package rw.android.com.qz.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.smarttop.library.a.d_2;
import com.smarttop.library.widget.c_2;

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

/**
 * Adds or edits a withdrawal account: bank name, card number, holder, province and city.
 */
public class EditTXCardAccountActivity extends BaseActivity implements com.smarttop.library.widget.a_2.d_2,
        com.smarttop.library.widget.a_2.k, c_2 {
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
    private com.smarttop.library.widget.b_2 cityPicker;
    private com.smarttop.library.a.c_2 province;
    private com.smarttop.library.a.a_2 city;
    private com.smarttop.library.a.b_2 district;
    private d_2 town;
    private int provinceIndex;
    private int cityIndex;
    /**
     * Stays "" for a new account. It is set from the passed account when editing.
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
        // A serializable "data" extra means edit mode, and every field is prefilled from it.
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
                // The base parameters are extended with the form values. Key spelling and case,
                // including "bankGUID", is what the request carries.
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
                        // Event 1001 is posted before finish() so listeners are notified while
                        // this screen closes.
                        EventBusHelper.post(new MessageEvent(1001));
                        finish();
                        return null;
                    }
                });
                break;
            case R.id.tv_text_1:
                // The bank list is fetched again on every tap. No result is cached.
                ApiService.getInstance().getBankList(this, new BaseHttpCallbackListener<List<BankListDta>>() {
                    @Override
                    public Void onSuccess(List<BankListDta> data) {
                        List<TextListDialogData> dtas = new ArrayList<>();
                        for (BankListDta dta : data) {
                            // Only the bank name is shown. The other two values are fixed as ""
                            // and 0.
                            dtas.add(new TextListDialogData(dta.getBankName(), "", 0));
                        }
                        new com.lxj.xpopup.b_2.a_2(EditTXCardAccountActivity.this)
                                .a(new TextListDialog(EditTXCardAccountActivity.this, dtas, new TextListDialog.SelectListener() {
                                    @Override
                                    public void onItemSelected(TextListDialogData data) {
                                        // Only the name is copied back, so no bank id from the
                                        // list reaches the submitted form.
                                        mTvText1.setText(data.getName());
                                    }
                                }))
                                .Lt();
                        return null;
                    }
                });

                break;
            case R.id.tv_text_4:
            // Both location fields open the same picker, and one selection fills both.
            case R.id.tv_text_5:
                showCityPicker();
                break;
        }
    }

    private void showCityPicker() {
        // A new picker is built on each call, and cityPicker always holds the most recent one.
        cityPicker = new com.smarttop.library.widget.b_2(this);
        cityPicker.iz(R.color.rgb_FF9840);
        cityPicker.ix(R.color.rgb_333333);
        cityPicker.iy(R.color.rgb_666666);
        cityPicker.a(this);
        // The casts choose which overload of b receives this activity, because it implements both
        // interfaces.
        cityPicker.b((com.smarttop.library.widget.a_2.d_2) this);
        cityPicker.b((com.smarttop.library.widget.a_2.k) this);
        cityPicker.show();
    }

    @Override
    public void a(com.smarttop.library.a.c_2 province, com.smarttop.library.a.a_2 city, com.smarttop.library.a.b_2 district, d_2 town) {
        this.province = province;
        this.city = city;
        this.district = district;
        this.town = town;
        // All four levels are stored, but only the province and city names reach the form.
        mTvText4.setText(this.province.name);
        mTvText5.setText(this.city.name);
        // The picker is closed only if one has been built.
        if (cityPicker!=null){
            cityPicker.dismiss();
        }
    }

    @Override
    public void Oh() {
        if (cityPicker!=null){
            cityPicker.dismiss();
        }
    }

    @Override
    public void E(int provinceIndex, int cityIndex, int districtIndex, int townIndex) {
        this.provinceIndex = provinceIndex;
        this.cityIndex = cityIndex;

    }
}
