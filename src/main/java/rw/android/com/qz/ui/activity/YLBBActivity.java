/*
 * Shows a two-tab report screen: a SlidingTabLayout over a ViewPager whose pages are YLBBFragment
 * instances for type 0 and type 1. initView builds the fragment list, wires the adapter and tab
 * bar, and opens the tab given by the intent's status extra, which defaults to the first tab. The
 * activity implements ISupportActivity by forwarding each Fragmentation call and lifecycle step to
 * one SupportActivityDelegate.
 */
package rw.android.com.qz.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.ISupportActivity;
import me.yokeyword.fragmentation.SupportActivityDelegate;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import rw.android.com.qz.R;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.ui.fragment.YLBBFragment;

/**
 * 营利报表
 */
public class YLBBActivity extends BaseActivity implements ISupportActivity {
    /**
     * Created with the activity; onCreate, onPostCreate and onDestroy pass the lifecycle on so the
     * delegate follows this activity.
     */
    final SupportActivityDelegate fragmentDelegate = new SupportActivityDelegate(this);
    @BindView(R.id.stl_view)
    SlidingTabLayout mStlView;
    @BindView(R.id.vp_view)
    ViewPager mVpView;
    private List<Fragment> fragments;
    /**
     * Titles pair with fragments by index, so both lists must keep the same length and order.
     */
    private String[] titles = {"个人报表", "团队报表"};
    private YLBBTabAdapter pagerAdapter;

    @Override
    public void initView() {
        super.initView();
        fragments = new ArrayList<>();
        fragments.add(YLBBFragment.newInstance(0));
        fragments.add(YLBBFragment.newInstance(1));
        mVpView.setOffscreenPageLimit(3);
        pagerAdapter = new YLBBTabAdapter(getSupportFragmentManager());
        mVpView.setAdapter(pagerAdapter);
        mStlView.setViewPager(mVpView);
        // A status of 0 selects the first tab and 1 the second, matching the newInstance arguments
        // above.
        mStlView.setCurrentTab(getIntent().getIntExtra("status", 0));
    }

    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(0);
        setTitle("营利报表");
    }


    @Override
    public SupportActivityDelegate getSupportDelegate() {
        return fragmentDelegate;
    }

    @Override
    public FragmentAnimator getFragmentAnimator() {
        return fragmentDelegate.getFragmentAnimator();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return fragmentDelegate.onCreateFragmentAnimator();
    }

    @Override
    public void onBackPressedSupport() {
        fragmentDelegate.onBackPressedSupport();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentDelegate.onCreate(savedInstanceState);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        fragmentDelegate.onPostCreate(savedInstanceState);
    }


    @Override
    protected void onDestroy() {
        // The delegate is torn down before super.onDestroy, the reverse of onCreate, where super
        // runs first.
        fragmentDelegate.onDestroy();
        super.onDestroy();
    }


    /**
     * An inner class so it reads the activity's fragments and titles directly.
     * FragmentPagerAdapter keeps each page's fragment in the FragmentManager once created.
     */
    class YLBBTabAdapter extends FragmentPagerAdapter {
        public YLBBTabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    @Override
    public int getLayoutId2() {
        return R.layout.a_activity_ylbb;
    }


}
