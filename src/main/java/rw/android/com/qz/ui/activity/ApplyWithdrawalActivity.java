/*
 * Holds the two withdrawal forms behind two tab labels. init2 wires both labels to onClick and
 * opens the first tab, and showTab swaps the fragments inside withdrawal_container. Each fragment
 * is created on its first visit and is afterwards only hidden and shown, so a form keeps its input
 * while the other tab is open.
 */
package rw.android.com.qz.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import rw.android.com.qz.R;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.ui.fragment.ApplyWithdrawalOneFragment;
import rw.android.com.qz.ui.fragment.ApplyWithdrawalTwoFragment;

/**
 * 申请提现: two tabs, the deposit withdrawal form (type 0) and the dividend withdrawal form
 * (type 1). Each form closes this screen once it opens the details screen.
 */
public class ApplyWithdrawalActivity extends BaseActivity implements View.OnClickListener {

    private TextView tabOne;
    private TextView tabTwo;
    private Fragment oneFragment;
    private Fragment twoFragment;

    @Override
    public int getLayoutId2() {
        return R.layout.a_activity_apply_withdrawal;
    }

    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(0);
        setTitle("申请提现");
        tabOne = (TextView) findViewById(R.id.tab_withdrawal_one);
        tabTwo = (TextView) findViewById(R.id.tab_withdrawal_two);
        tabOne.setOnClickListener(this);
        tabTwo.setOnClickListener(this);
        showTab(0);
    }

    @Override
    public void onClick(View v) {
        // Any clicked view other than the second tab selects tab 0.
        showTab(v.getId() == R.id.tab_withdrawal_two ? 1 : 0);
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Looking up by tag first reuses the fragments the fragment manager restored after the
        // activity was recreated, instead of adding a second copy under the same tag.
        if (oneFragment == null) oneFragment = getSupportFragmentManager().findFragmentByTag("withdrawal_one");
        if (twoFragment == null) twoFragment = getSupportFragmentManager().findFragmentByTag("withdrawal_two");
        // Both fragments are hidden before the chosen one is added or shown, so only one form is
        // visible at a time.
        if (oneFragment != null) transaction.hide(oneFragment);
        if (twoFragment != null) transaction.hide(twoFragment);
        if (index == 0) {
            if (oneFragment == null) {
                oneFragment = ApplyWithdrawalOneFragment.newInstance(0);
                transaction.add(R.id.withdrawal_container, oneFragment, "withdrawal_one");
            } else {
                transaction.show(oneFragment);
            }
        } else {
            if (twoFragment == null) {
                twoFragment = ApplyWithdrawalTwoFragment.newInstance(1);
                transaction.add(R.id.withdrawal_container, twoFragment, "withdrawal_two");
            } else {
                transaction.show(twoFragment);
            }
        }
        transaction.commit();
        // The selected tab's label takes the highlight colour and the other label the default dark
        // colour; for example, index 1 gives tabTwo the highlight.
        tabOne.setTextColor(index == 0 ? 0xFFFF8307 : 0xFF333333);
        tabTwo.setTextColor(index == 1 ? 0xFFFF8307 : 0xFF333333);
    }
}
