/*
 * Shows four FAQ categories as swipeable pages under a SlidingTabLayout. The activity opens on the
 * tab given by the "status" extra. The fragment list and the titles array are matched by index in
 * FQATabPagerAdapter. The fragmentation library's ISupportActivity duties go to a
 * SupportActivityDelegate, which is fed the activity's create, post-create and destroy callbacks.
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

import me.yokeyword.fragmentation.anim.FragmentAnimator;
import me.yokeyword.fragmentation.SupportActivityDelegate;

import rw.android.com.qz.R;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.ui.fragment.FQAListFragment;

public class FQAListActivity extends BaseActivity implements me.yokeyword.fragmentation.ISupportActivity {
    @BindView(R.id.stl_view)
    SlidingTabLayout mStlView;
    @BindView(R.id.vp_view)
    ViewPager mVpView;

    /**
     * Must see onCreate, onPostCreate and onDestroy in step with the activity; on destroy it runs
     * before super.
     */
    final SupportActivityDelegate fragmentDelegate = new SupportActivityDelegate(this);

    private List<Fragment> fragments;
    private FQATabPagerAdapter pagerAdapter;
    /**
     * Indexed by pager position. It must keep the same length and order as fragments, or
     * getPageTitle goes out of bounds.
     */
    private String[] titles={"新手帮助","充值", "提现","投资相关" };

    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(0);
        setTitle("常见问题");
    }

    @Override
    public void initView() {
        super.initView();

        fragments = new ArrayList<>();
        fragments.add(FQAListFragment.newInstance(0));
        fragments.add(FQAListFragment.newInstance(1));
        fragments.add(FQAListFragment.newInstance(2));
        // The fourth page is built with argument 4, not 3, and takes the title at index 3 by
        // position.
        fragments.add(FQAListFragment.newInstance(4));

        // With four pages, a limit of 4 covers every other page, so none is destroyed while
        // switching tabs.
        mVpView.setOffscreenPageLimit(4);
        pagerAdapter = new FQATabPagerAdapter(getSupportFragmentManager());
        mVpView.setAdapter(pagerAdapter);
        // Must come after setAdapter, because the tab strip reads its count and titles from the
        // adapter.
        mStlView.setViewPager(mVpView);

        // Defaults to tab 0 and is meant to be a position from 0 to 3.
        mStlView.setCurrentTab(getIntent().getIntExtra("status",0));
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
        fragmentDelegate.onDestroy();
        super.onDestroy();
    }

    @Override
    public int getLayoutId2() {
        return R.layout.a_activity_fqa_list;
    }

    class FQATabPagerAdapter extends FragmentPagerAdapter {

        //新建有参数的
        public FQATabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instances from fragments instead of creating new ones.
            return fragments.get(position);
        }

        //getPageTitle默认是返回null，所以这里重写该方法,不然获取不到标题
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
