/*
 * Shows a withdrawal form: coloured label/value lines for the rules, an account picker fed by
 * ApiService, and an amount field, leading on to ApplyWithdrawalDetailsActivity. initData starts
 * the request, and its callback fills withdrawalData and accountList, which onViewClicked then
 * reads. Until that response arrives every click is ignored. Picking a row in the popup stores
 * that account's list index in mPosition. Submit checks the amount and that index, then builds the
 * intent and finishes the host activity. Views are bound in onCreateView and released in
 * onDestroyView.
 */
package rw.android.com.qz.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rw.android.com.qz.R;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.base.BaseFragment;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.model.ApplyWithdrawalOneFragmentData;
import rw.android.com.qz.model.StringMsgData;
import rw.android.com.qz.ui.activity.ApplyWithdrawalDetailsActivity;
import rw.android.com.qz.widget.dialog.StringListDialog;

public class ApplyWithdrawalOneFragment extends BaseFragment {

    @BindView(R.id.stv_btn_1)
    SuperTextView mStvBtn1;
    @BindView(R.id.stv_submit)
    SuperTextView mStvSubmit;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.et_text)
    EditText mEtText;
    @BindView(R.id.tv_text_1)
    TextView mTvText1;
    @BindView(R.id.tv_text_2)
    TextView mTvText2;
    @BindView(R.id.tv_text_3)
    TextView mTvText3;
    @BindView(R.id.tv_text_4)
    TextView mTvText4;
    @BindView(R.id.tv_text_5)
    TextView mTvText5;
    @BindView(R.id.tv_text_6)
    TextView mTvText6;
    /**
     * Read from the "type" argument in initViews.
     */
    private int fragmentType;
    /**
     * Latest server response; it stays null until onSuccess runs, and onViewClicked relies on that
     * to ignore early clicks.
     */
    private ApplyWithdrawalOneFragmentData withdrawalData;
    /**
     * Popup rows built from withdrawalData's cash accounts in the same order, so each row's type
     * field equals its index in that list.
     */
    private List<StringMsgData> accountList;
    /**
     * Index into withdrawalData.getCashsList() of the chosen account; -1 means none is chosen yet,
     * and submit is blocked.
     */
    private int mPosition = -1;

    public ApplyWithdrawalOneFragment() {

    }

    /**
     * This is the only place the "type" argument is set. initViews reads it back, so a fragment
     * made with the plain constructor has no arguments there.
     */
    public static ApplyWithdrawalOneFragment newInstance(int type) {
        ApplyWithdrawalOneFragment fragment = new ApplyWithdrawalOneFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initBundle() {
        super.initBundle();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    protected void initData() {
        // Each line appends a label and then a value. setForegroundColor colours only the value
        // appended just before it, and create() writes the styled text into the TextView.
        SpanUtils.with(mTvText1).append("提现时间：").append("10:00-18:00").setForegroundColor(android.support.v4.content.ContextCompat.getColor(getActivity(),R.color.rgb_FF9840)).create();
        SpanUtils.with(mTvText2).append("提现金额：").append("10的倍数").setForegroundColor(android.support.v4.content.ContextCompat.getColor(getActivity(),R.color.rgb_FF9840)).create();
        SpanUtils.with(mTvText3).append("提现手续费：").append("3%").setForegroundColor(android.support.v4.content.ContextCompat.getColor(getActivity(),R.color.rgb_FF9840)).create();
        SpanUtils.with(mTvText4).append("提现次数：").append("1次/天").setForegroundColor(android.support.v4.content.ContextCompat.getColor(getActivity(),R.color.rgb_FF9840)).create();
        SpanUtils.with(mTvText5).append("最大额度：").append("小于等于2万").setForegroundColor(android.support.v4.content.ContextCompat.getColor(getActivity(),R.color.rgb_FF9840)).create();

        // The call is asynchronous, so withdrawalData stays null and clicks do nothing until the
        // callback has run.
        ApiService.getInstance().getApplyWithdrawalList(getActivity(), new BaseHttpCallbackListener<ApplyWithdrawalOneFragmentData>() {

            @Override
            public Void onSuccess(ApplyWithdrawalOneFragmentData listData) {
                withdrawalData = listData;
                accountList = new ArrayList<>();
                // The amount field's hint shows getBzjAmount from the response.
                mEtText.setHint(withdrawalData.getBzjAmount());
                for (int i = 0; i < withdrawalData.getCashsList().size(); i++) {
                    ApplyWithdrawalOneFragmentData.CashsListBean cashsListBean = withdrawalData.getCashsList().get(i);
                    // The third argument i is the position that the selection listener later reads
                    // back through getType().
                    accountList.add(new StringMsgData(cashsListBean.getBankGUID(), cashsListBean.getBankNumView(), i));
                }

                return null;
            }

        });
    }

    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        fragmentType = bundle.getInt("type");
    }

    @Override
    protected int getLayoutId3() {
        return R.layout.a_apply_withdrawal_one_fragment;
    }

    @OnClick({R.id.stv_btn_1, R.id.stv_submit})
    public void onViewClicked(View view) {
        // Ignores taps made before the account list has loaded.
        if (withdrawalData == null) {
            return;
        }
        // Sent to the details screen as the "type" extra; this form always sends 0.
        int type = 0;
        switch (view.getId()) {
            case R.id.stv_btn_1:
                // With no bound accounts, a toast is shown and the popup is not opened.
                if (withdrawalData.getCashsList().isEmpty()) {
                    ToastUtils.showShort("请先到设置中绑定提现账号");
                } else {
                    new com.lxj.xpopup.XPopup.Builder(getActivity()).asCustom(new StringListDialog(getActivity(), accountList, new StringListDialog.SelectListener() {
                        @Override
                        public void onSelect(StringMsgData msgData) {
                            // Example: picking the second row gives type 1, so mPosition becomes 1
                            // and the button shows cashsList.get(1)'s masked number.
                            mPosition = msgData.getType();
                            mStvBtn1.setLeftString(withdrawalData.getCashsList().get(mPosition).getBankNumView());
                        }
                    })).show();
                }
                break;
            case R.id.stv_submit:
                // Checks run in order: empty amount, then multiple of 10, then account chosen.
                // Each failure shows a toast and returns without navigating.
                if (TextUtils.isEmpty(mEtText.getText().toString())) {
                    ToastUtils.showShort("请输入金额");
                    return;
                } else if (Integer.parseInt(mEtText.getText().toString()) % 10 != 0) {
                    ToastUtils.showShort("请输入10的倍数");
                    return;
                }

                if (mPosition == -1) {
                    ToastUtils.showShort("请选择账户");
                    return;
                }

                Intent intent = new Intent(getActivity(), ApplyWithdrawalDetailsActivity.class);
                Bundle bundle = new Bundle();
                // The chosen account bean travels as a Serializable extra under "data", and the
                // amount text goes under "num".
                bundle.putSerializable("data", withdrawalData.getCashsList().get(mPosition));
                intent.putExtra("num", mEtText.getText().toString());
                intent.putExtra("type", type);
                intent.putExtras(bundle);
                com.blankj.utilcode.util.ActivityUtils.startActivity(getActivity(), intent);

                // Finishes the host activity once the details screen has been started.
                getActivity().finish();
                break;
        }
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Binding must come after super.onCreateView, which supplies the inflated layout. The
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, so code that runs after this sees null views.
        unbinder.unbind();
    }
}
