/*
 * Hosts the app's four main tabs, whose fragments are shown in the fl_change container by the tab
 * layout. The titles, icon arrays and fragment list are parallel by index, so they must stay the
 * same length and order. The shopping and mine fragments call back through their listener
 * interfaces to switch to tab 1. The back key needs two presses within two seconds to finish the
 * activity.
 */
package rw.android.com.qz.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;

import rw.android.com.qz.R;
import rw.android.com.qz.bean.TabEntity;
import rw.android.com.qz.fragment.FunToBuyFragment;
import rw.android.com.qz.fragment.NewMineFragment;
import rw.android.com.qz.fragment.ShopCarFragment;
import rw.android.com.qz.fragment.ShoppingFragment;
import rw.android.com.qz.view.NoScrollViewPager;

public class MainActivity extends AppCompatActivity implements NewMineFragment.MineListener, ShoppingFragment.OnActionListener {
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
    @BindView(R.id.tab)
    CommonTabLayout tab;
    @BindView(R.id.fl_change)
    FrameLayout flChange;
    /**
     * The add order in initFragments decides which fragment belongs to which tab: shopping,
     * fun-to-buy, cart, mine.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>(4);
    private String[] mTitles = {"首页", "趣奢购","购物车", "我的"};
    private int[] mNormalIcons = {R.drawable.frist_noamal_icon, R.drawable.second_noamal_icon, R.drawable.five_noamal_icon,R.drawable.fourth_noamal_icon};
    private int[] mSelectedIcons = {R.drawable.home_ic_slct, R.drawable.second_press_icon,R.drawable.five_press_icon, R.drawable.fourth_press_icon};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>(4);
    private long mExitTime;
    private ShoppingFragment mShoppingFragment;
    private NewMineFragment mMineFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarDarkFont(true).transparentStatusBar().init();
        Log.i("jpush", JPushInterface.getRegistrationID(this));
        initFragments();
    }


    private void initFragments() {
        mShoppingFragment = new ShoppingFragment();
        mMineFragment = new NewMineFragment();
        mShoppingFragment.setListener(this);
        mFragments.add(mShoppingFragment);
        mFragments.add(new FunToBuyFragment());
        mFragments.add(new ShopCarFragment());
        mFragments.add(mMineFragment);
        mMineFragment.setListener(this);
        // One TabEntity per title, taking the selected and normal icons from the same index.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mSelectedIcons[i], mNormalIcons[i]));
        }
        // The tab layout is given the container id and the fragment list, and it switches the
        // fragments itself when the current tab changes.
        tab.setTabData(mTabEntities, this, R.id.fl_change, mFragments);
        tab.setCurrentTab(0);
        // Title 0 stays GONE while tab 0 is selected and is shown with the text 首页 on any other tab.
        tab.getTitleView(0).setVisibility(View.GONE);
        tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if(position == 0){
                    tab.getTitleView(0).setVisibility(View.GONE);
                }else {
                    tab.getTitleView(0).setVisibility(View.VISIBLE);
                    tab.getTitleView(0).setText("首页");
                }
                tab.setCurrentTab(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // mExitTime starts at 0, so the first press always shows the toast. For example, a
            // second press 1500 ms later finishes the activity, while one 2500 ms later shows the
            // toast again and restarts the window.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, "再点击一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Called by ShoppingFragment to jump to the second tab.
     */
    @Override
    public void onAction() {
        tab.setCurrentTab(1);
    }

    /**
     * Called by NewMineFragment, also to jump to the second tab.
     */
    @Override
    public void onHappyBuyClick() {
        tab.setCurrentTab(1);
    }
}
