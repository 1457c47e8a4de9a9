/*
 * Shows a profile tab whose toolbar reads 我的 on an orange background, with the status bar tinted
 * the same colour and given dark icons. Views are bound in onCreateView before initViews sets
 * them, and lifecycle callbacks go to an immersion proxy that applies the status-bar style.
 */
package rw.android.com.qz.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.gyf.barlibrary.SimpleImmersionOwner;
import com.gyf.barlibrary.SimpleImmersionProxy;

import rw.android.com.qz.R;

public class NewFunToBuyMineFragment extends Fragment implements SimpleImmersionOwner {

    /**
     * Toolbar TitleView
     */
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;

    /**
     * ToolbarContentView
     */
    @BindView(R.id.ll_toobar_content)
    LinearLayout mLlToobarContent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.ac_fragment_new_fun_to_buy_mine_layout,null);
        // Binding has to come before initViews, which writes to both bound fields.
        ButterKnife.bind(this, v);
        initViews();
        return v;
    }

    private void initViews() {
        mToolbarTitle.setText("我的");
        // The same colour resource, rgb_FF8307, is also set in initImmersionBar below, so changing one
        // without the other makes them differ.
        mLlToobarContent.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(getActivity(), R.color.rgb_FF8307));
    }

    /**
     * Receives the four callbacks forwarded below and decides from them when to call
     * initImmersionBar.
     */
    private SimpleImmersionProxy immersionDelegate = new SimpleImmersionProxy(this);

    @Override
    public void initImmersionBar() {
        // Dark status-bar icons stay readable on the orange bar.
        ImmersionBar.with(NewFunToBuyMineFragment.this).statusBarDarkFont(true).statusBarColor(R.color.rgb_FF8307).init();

    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        immersionDelegate.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        immersionDelegate.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        immersionDelegate.onHiddenChanged(hidden);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        immersionDelegate.onConfigurationChanged(newConfig);
    }
}
