/*
 * Hosts a four-tab shopping screen in which a bottom CommonTabLayout swaps four fragments into the
 * fl_change container. onCreate binds the views with ButterKnife and makes the status bar
 * transparent with dark icons. initTabs then pairs each title with its selected and unselected
 * icon to build the tab entries. Tab i shows fragments.get(i), so the fragment list, the titles
 * and both icon arrays must keep the same order.
 */
package rw.android.com.qz.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;

import rw.android.com.qz.R;
import rw.android.com.qz.bean.TabEntity;
import rw.android.com.qz.fragment.NewFunToBuyFenleiFragment;
import rw.android.com.qz.fragment.NewFunToBuyHomeFragment;
import rw.android.com.qz.fragment.NewFunToBuyMineFragment;
import rw.android.com.qz.fragment.ShopCarFragment;
import rw.android.com.qz.view.NoScrollViewPager;

public class NewFunToBuyActivity extends AppCompatActivity{
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;

    @BindView(R.id.tab)
    CommonTabLayout tab;

    @BindView(R.id.fl_change)
    FrameLayout flChange;

    /**
     * Filled in tab order by initTabs; the capacity of 4 matches the four tabs.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>(4);

    private String[] titles = {"趣奢购", "分类", "购物车", "我的"};
    private int[] selectedIcons = {R.mipmap.fun_to_frist_pressl_icon, R.mipmap.fun_to_two_pressl_icon, R.mipmap.fun_to_three_pressl_icon, R.mipmap.fun_to_four_pressl_icon};
    private int[] unselectedIcons = {R.mipmap.fun_to_frist_noamal_icon, R.mipmap.fun_to_two_noamal_icon, R.mipmap.fun_to_three_noamal_icon, R.mipmap.fun_to_four_noamal_icon};
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>(4);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must come after setContentView so the bound ids exist in the inflated layout.
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarDarkFont(true).transparentStatusBar().init();
        initTabs();
    }
    private void initTabs() {

        fragments.add(new NewFunToBuyHomeFragment());
        fragments.add(new NewFunToBuyFenleiFragment());
        fragments.add(new ShopCarFragment());
        fragments.add(new NewFunToBuyMineFragment());
        // The loop bound comes from titles.length, so both icon arrays need at least that many
        // entries.
        for (int i = 0; i < titles.length; i++) {
            tabEntities.add(new TabEntity(titles[i], selectedIcons[i], unselectedIcons[i]));
        }
        // Given a container id and the fragment list, the tab layout itself adds and shows the
        // matching fragment in fl_change when a tab is selected.
        tab.setTabData(tabEntities, this, R.id.fl_change, fragments);
        // Selecting tab 0 makes the home fragment the first one shown.
        tab.setCurrentTab(0);
    }
}
