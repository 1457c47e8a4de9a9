/*
 * Withdrawal screen: loads the amount that may be withdrawn and the linked payout accounts, lets
 * the user pick an account and enter an amount, and then submits the request. loadAmount() fills
 * amountData and builds accountList, where each entry stores its index in the server list. Picking
 * an entry sets PaymentCodeGUID and mPosition. The withdraw button checks that an account and an
 * amount are present before calling withdrawTravel(). On success it posts two MessageEvents and
 * closes the screen.
 */
package rw.android.com.qz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rw.android.com.qz.R;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.common.EventBusHelper;
import rw.android.com.qz.common.MessageEvent;
import rw.android.com.qz.model.StringMsgData;
import rw.android.com.qz.model.TravelTiXianAmountData;
import rw.android.com.qz.widget.dialog.StringListDialog;

public class TravelWithDrawalActivity extends BaseActivity implements View.OnClickListener {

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
    @BindView(R.id.pay_name)
    TextView payName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.llay_price)
    LinearLayout llayPrice;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.et_text)
    EditText etText;
    @BindView(R.id.all_tixian)
    TextView allTixian;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.tv_text_2)
    TextView tvText2;
    @BindView(R.id.now_tixian)
    TextView nowTixian;
    /**
     * Null until loadAmount() succeeds; until then a tap on the account row does nothing.
     */
    private TravelTiXianAmountData amountData;
    /**
     * Kept parallel to amountData.getAccountList(): entry i stores i as its type, which maps a
     * picked entry back to its bean.
     */
    private List<StringMsgData> accountList;/*账号集合*/
    private int mPosition = -1;/*选择位置  刚开始给默认值  -*/
    /**
     * Empty string means no account picked yet; the withdraw button checks this first.
     */
    private String PaymentCodeGUID = "";

    @Override
    public int getLayoutId2() {
        return R.layout.ac_travel_with_drawal_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(2);
        setTitle("佣金分红提现");
        toolbarSubtitle.setOnClickListener(this);
        allTixian.setOnClickListener(this);
        relative.setOnClickListener(this);
        nowTixian.setOnClickListener(this);
        loadAmount();
    }

    private void loadAmount() {

        ApiService.getInstance().getEnableAmount(this, new BaseHttpCallbackListener<TravelTiXianAmountData>() {
            @Override
            public Void onSuccess(TravelTiXianAmountData model) {
                amountData = model;
                accountList = new ArrayList<>();
                // The "all" button reads the amount back out of this text, so the fixed
                // 8-character prefix and the one-character 元 suffix must stay as they are;
                // "最多可提现金额为128.50元" gives "128.50".
                tvPrice.setText(String.format("最多可提现金额为%s元", amountData.getEnableAmount()));
                // The fee note is shown in parentheses only when the server sends a non-empty one.
                if (TextUtils.isEmpty(model.getFeeMark())){
                    tvText2.setVisibility(View.GONE);
                }else {
                    tvText2.setVisibility(View.VISIBLE);
                    tvText2.setText("("+model.getFeeMark()+")");
                }
                for (int i = 0; i < amountData.getAccountList().size(); i++) {
                    TravelTiXianAmountData.AccountListBean bean = amountData.getAccountList().get(i);
                    accountList.add(new StringMsgData(bean.getPaymentCodeGUID(), bean.getPayName() + "(" + bean.getPayID() + ")", i));
                }
                return null;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_subtitle:
                // The subtitle opens the withdrawal records screen.
                com.blankj.utilcode.util.ActivityUtils.startActivity(new Intent(this, TravelMoneyRecordsActivity.class));
                break;
            case R.id.all_tixian:
                String s = tvPrice.getText().toString().trim();
                // Nothing is copied if the price text is empty.
                if (s.length()>0) {
                    // strip the 8-character prefix and the trailing unit to get the amount
                    etText.setText(s.substring(8, s.length() - 1));
                    // Puts the cursor at the end of the amount just filled in.
                    etText.setSelection(s.substring(8, s.length() - 1).length());
                }
                break;
            case R.id.relative:
                if (amountData == null) {
                    return;
                }
                // With no linked account the picker is not opened and the user is told to bind one
                // in settings.
                if (amountData.getAccountList().isEmpty()){
                    ToastUtils.showShort("请先到设置中绑定提现账号");
                    return;
                }
                new com.lxj.xpopup.XPopup.Builder(this).asCustom(new StringListDialog(this, accountList, new StringListDialog.SelectListener() {
                    @Override
                    public void onSelect(StringMsgData data) {
                        PaymentCodeGUID = data.getId();
                        // The type of the picked entry is its index in the server account list, so
                        // the label is rebuilt from that bean.
                        mPosition = data.getType();
                        payName.setText(amountData.getAccountList().get(mPosition).getPayName() + "(" + amountData.getAccountList().get(mPosition).getPayID() + ")");
                    }
                })).show();
                break;
            case R.id.now_tixian:
                if (TextUtils.isEmpty(PaymentCodeGUID)) {
                    ToastUtils.showShort("请选择支付宝提现账号");
                    return;
                }

                // Only emptiness is checked here; the trimmed text is sent to the server as the
                // amount.
                if (TextUtils.isEmpty(etText.getText().toString().trim())) {
                    ToastUtils.showShort("请选择提现金额");
                    return;
                }

                ApiService.getInstance().withdrawTravel(this, etText.getText().toString().trim(), PaymentCodeGUID, new BaseHttpCallbackListener<TravelTiXianAmountData>() {
                    @Override
                    public Void onSuccess(TravelTiXianAmountData model) {

                        // Two events, codes 2000 and 4000, go through EventBusHelper before the
                        // screen closes; failures fall back to the callback's default handling,
                        // and the screen stays open.
                        EventBusHelper.post(new MessageEvent(2000));
                        EventBusHelper.post(new MessageEvent(4000));
                        finish();
                        return null;
                    }
                });
                break;
        }
    }
}
