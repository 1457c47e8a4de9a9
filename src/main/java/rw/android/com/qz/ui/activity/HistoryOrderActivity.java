/*
 * Shows two HistoryOrderFragment pages, created with arguments 0 and 1, in a ViewPager tied to a
 * sliding tab strip. The tabs take their names from the titles array, and the screen opens on the
 * tab given by the intent's "status" extra. The activity also implements the Fragmentation
 * library's ISupportActivity. It forwards each interface call and the create, post-create and
 * destroy lifecycle steps to one SupportActivityDelegate.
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
import rw.android.com.qz.ui.fragment.HistoryOrderFragment;

public class HistoryOrderActivity extends BaseActivity implements me.yokeyword.fragmentation.ISupportActivity{
	@BindView(R.id.stl_view)
	SlidingTabLayout mStlView;
	@BindView(R.id.vp_view)
	ViewPager mVpView;
	private OrderPagerAdapter pagerAdapter;
	private List<Fragment> fragments;
	/**
	 * Read by position in getPageTitle, so it needs at least as many entries as fragments has
	 * pages.
	 */
	private String[] titles = {"获利订单","回馈订单"};
	@Override
	public int getLayoutId2() {
		return R.layout.a_activity_history_order;
	}


	@Override
	public void init2(Bundle savedInstanceState) {
		setToolbarStyle(0);
		setTitle("历史交易");
	}

	@Override
	public void initView() {
		super.initView();
		fragments = new ArrayList<>();
		fragments.add(HistoryOrderFragment.newInstance(0));
		fragments.add(HistoryOrderFragment.newInstance(1));

		// A limit of 2 covers both pages, so neither fragment is torn down when the user switches
		// tabs.
		mVpView.setOffscreenPageLimit(2);
		pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager());
		mVpView.setAdapter(pagerAdapter);
		// The adapter is set first because the tab strip builds its tabs from the pager's adapter
		// and page titles.
		mStlView.setViewPager(mVpView);

		// Without the extra the first tab is shown; a value of 1 selects the second.
		mStlView.setCurrentTab(getIntent().getIntExtra("status",0));
	}

	class OrderPagerAdapter extends FragmentPagerAdapter {

		public OrderPagerAdapter(FragmentManager supportFM) {
			super(supportFM);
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
	/**
	 * Created with the activity itself; the lifecycle overrides below feed it so that the
	 * interface methods work.
	 */
	final SupportActivityDelegate supportDelegate = new SupportActivityDelegate(this);

	@Override
	public SupportActivityDelegate getSupportDelegate() {
		return supportDelegate;
	}

	@Override
	public FragmentAnimator getFragmentAnimator() {
		return supportDelegate.getFragmentAnimator();
	}

	@Override
	public FragmentAnimator onCreateFragmentAnimator() {
		return supportDelegate.onCreateFragmentAnimator();
	}

	@Override
	public void onBackPressedSupport() {
		supportDelegate.onBackPressedSupport();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		supportDelegate.onCreate(savedInstanceState);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		supportDelegate.onPostCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		// The delegate is torn down before the activity's own destroy, the reverse of onCreate,
		// where it runs after super.
		supportDelegate.onDestroy();
		super.onDestroy();
	}
}
