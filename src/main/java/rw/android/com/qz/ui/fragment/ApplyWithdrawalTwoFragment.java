/*
 * Runs the second withdrawal form. Like the first, it renders rule lines, loads cash accounts
 * through getApplyWithdrawalList, lets the user pick one, and validates before opening
 * ApplyWithdrawalDetailsActivity. Here the amount hint comes from getHlAmount, the detail screen
 * receives type 1, and the amount is checked by isMultipleOfTen. withdrawalData, accountList and
 * mPosition are shared between the network callback, the popup listener and the submit branch.
 * Until the response lands, every click returns early.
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

public class ApplyWithdrawalTwoFragment extends BaseFragment {

    @BindView(R.id.stv_btn_1)
    SuperTextView mStvBtn1;
    @BindView(R.id.stv_submit)
    SuperTextView mStvSubmit;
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
     * Set in initViews from the "type" argument.
     */
    private int fragmentType;
    /**
     * Null until the account request succeeds; onViewClicked bails out while it is null.
     */
    private ApplyWithdrawalOneFragmentData withdrawalData;
    /**
     * One popup row per cash account, in list order.
     */
    private List<StringMsgData> accountList;
    /**
     * Position of the picked account in getCashsList(); -1 until the user picks one.
     */
    private int mPosition = -1;

    public ApplyWithdrawalTwoFragment() {

    }

    /**
     * Stores the type in the arguments Bundle, which initViews later reads.
     */
    public static ApplyWithdrawalTwoFragment newInstance(int type) {
        ApplyWithdrawalTwoFragment fragment = new ApplyWithdrawalTwoFragment();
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
        // Each value is coloured with R.color.rgb_FF9840; the label before it keeps the default
        // text colour.
        SpanUtils.with(mTvText1).append("提现时间：").append("10:00-18:00").setForegroundColor(android.support.v4.content.ContextCompat.getColor(getActivity(),R.color.rgb_FF9840)).create();
        SpanUtils.with(mTvText2).append("提现金额：").append("10的倍数").setForegroundColor(android.support.v4.content.ContextCompat.getColor(getActivity(),R.color.rgb_FF9840)).create();
        SpanUtils.with(mTvText3).append("提现手续费：").append("3%").setForegroundColor(android.support.v4.content.ContextCompat.getColor(getActivity(),R.color.rgb_FF9840)).create();
        SpanUtils.with(mTvText4).append("提现次数：").append("1次/天").setForegroundColor(android.support.v4.content.ContextCompat.getColor(getActivity(),R.color.rgb_FF9840)).create();
        SpanUtils.with(mTvText5).append("最大额度：").append("小于等于2万").setForegroundColor(android.support.v4.content.ContextCompat.getColor(getActivity(),R.color.rgb_FF9840)).create();

        // The callback arrives later, so the fields it fills are unset until then.
        ApiService.getInstance().getApplyWithdrawalList(getActivity(), new BaseHttpCallbackListener<ApplyWithdrawalOneFragmentData>() {

            @Override
            public Void onSuccess(ApplyWithdrawalOneFragmentData listData) {
                withdrawalData = listData;
                // Uses getHlAmount as the hint for the amount field.
                mEtText.setHint(withdrawalData.getHlAmount());
                accountList = new ArrayList<>();
                for (int i = 0; i < withdrawalData.getCashsList().size(); i++) {
                    ApplyWithdrawalOneFragmentData.CashsListBean cashsListBean = withdrawalData.getCashsList().get(i);
                    // Passing i as the row's type lets onSelect map a chosen row straight back to
                    // a list index.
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
        return R.layout.a_apply_withdrawal_two_fragment;
    }

    @OnClick({R.id.stv_btn_1, R.id.stv_submit})
    public void onViewClicked(View view) {
        // No response yet, so there are no accounts to show and nothing to submit.
        if (withdrawalData == null) {
            return;
        }
        // Always 1 for this form; forwarded as the "type" extra.
        int type = 1;
        switch (view.getId()) {
            case R.id.stv_btn_1:
                // An empty account list shows a toast instead of an empty popup.
                if (withdrawalData.getCashsList().isEmpty()) {
                    ToastUtils.showShort("没有可提现账户");
                } else {
                    new com.lxj.xpopup.XPopup.Builder(getActivity()).asCustom(new StringListDialog(getActivity(), accountList, new StringListDialog.SelectListener() {
                        @Override
                        public void onSelect(StringMsgData msgData) {
                            // Example: choosing the first row gives mPosition 0, and the button
                            // label becomes getCashsList().get(0).getBankNumView().
                            mPosition = msgData.getType();
                            mStvBtn1.setLeftString(withdrawalData.getCashsList().get(mPosition).getBankNumView());
                        }
                    })).show();
                }
                break;
            case R.id.stv_submit:
                // Amount checks come before the account check, so a bad amount is reported even
                // when no account is picked.
                if (TextUtils.isEmpty(mEtText.getText().toString())) {
                    ToastUtils.showShort("请输入金额");
                    return;
                } else if (!isMultipleOfTen(mEtText.getText().toString())) {
                    ToastUtils.showShort("请输入10的倍数");
                    return;
                }

                if (mPosition == -1) {
                    ToastUtils.showShort("请选择账户");
                    return;
                }

                Intent intent = new Intent(getActivity(), ApplyWithdrawalDetailsActivity.class);
                Bundle bundle = new Bundle();
                // The selected account goes across as a Serializable under "data", next to the
                // amount under "num" and the type.
                bundle.putSerializable("data", withdrawalData.getCashsList().get(mPosition));
                intent.putExtra("num", mEtText.getText().toString());
                intent.putExtra("type", type);
                intent.putExtras(bundle);
                com.blankj.utilcode.util.ActivityUtils.startActivity(getActivity(), intent);

                // The host activity is finished right after the details screen is launched.
                getActivity().finish();
                break;
        }
    }

    /**
     * Returns true only for text that parses as an int divisible by 10. Non-numeric text, or
     * digits beyond the int range such as "99999999999", hit NumberFormatException and give false
     * instead of throwing.
     */
    private boolean isMultipleOfTen(String text) {
        try {
            // A negative multiple also passes: -30 % 10 is 0 in Java.
            return Integer.parseInt(text) % 10 == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Binds after super.onCreateView has produced the root view; the Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, so later callbacks must not rely on them.
        unbinder.unbind();
    }
}
