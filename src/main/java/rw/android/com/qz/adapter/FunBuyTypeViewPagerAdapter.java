/*
 * Feeds a list of fragments, given by the caller, to a ViewPager as pages in list order; the page
 * count and each item are read from that list whenever the pager asks.
 */
package rw.android.com.qz.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FunBuyTypeViewPagerAdapter extends FragmentPagerAdapter {
    //存放fragment
    private List<Fragment> fragments;

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public FunBuyTypeViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }
}
