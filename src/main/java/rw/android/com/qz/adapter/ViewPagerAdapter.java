/*
 * Serves order-list pages from fragment class and argument pairs added through addFragment.
 * getItem creates a position's fragment with Fragment.instantiate the first time it is asked and
 * keeps it in a cache keyed by position. update casts that cached fragment to the type it expects
 * for the position and asks it to reload. This needs pages added in the order AllOrderFragment,
 * PendingPaymentFragmengt, ToBeShippedFragmengt, ReceiptOfGoodsFragment, ToBeFinishFragment, and
 * getItem must already have run for that position.
 */
package rw.android.com.qz.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import rw.android.com.qz.fragment.AllOrderFragment;
import rw.android.com.qz.fragment.PendingPaymentFragmengt;
import rw.android.com.qz.fragment.ReceiptOfGoodsFragment;
import rw.android.com.qz.fragment.ToBeFinishFragment;
import rw.android.com.qz.fragment.ToBeShippedFragmengt;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    private final Context mContext;
    private List<String> titles;
    /**
     * Fragments created so far, keyed by page position.
     */
    private SparseArray<Fragment> fragments = new SparseArray<>();
    /**
     * Registered pages in the order they were added; its size is the page count.
     */
    private ArrayList<ViewPagerAdapter.PageInfo> pages = new ArrayList<>();
    private FragmentManager fragmentManager;

    public ViewPagerAdapter(FragmentActivity context) {
        super(context.getSupportFragmentManager());
        this.fragmentManager = context.getSupportFragmentManager();
        this.mContext = context;
        titles = new ArrayList<>();
        Log.e("ViewPagerAdapter", "创建了" + this.toString());
    }

    /**
     * Positions outside 0 to 4 do nothing. A position whose fragment has not been created yet
     * gives null and throws NullPointerException, and a page of a different type throws
     * ClassCastException.
     */
    public void update(int position) {
        switch (position) {
            case 0:
                AllOrderFragment fragment0 = (AllOrderFragment) fragments.get(0);
                fragment0.refresh();
                break;
            case 1:
                PendingPaymentFragmengt fragment1 = (PendingPaymentFragmengt) fragments.get(1);
                fragment1.reloadFirstPage();
                break;
            case 2:
                ToBeShippedFragmengt fragment2 = (ToBeShippedFragmengt) fragments.get(2);
                fragment2.refresh();
                break;
            case 3:
                ReceiptOfGoodsFragment fragment3 = (ReceiptOfGoodsFragment) fragments.get(3);
                fragment3.reloadFirstPage();
                break;
            case 4:
                ToBeFinishFragment fragment4 = (ToBeFinishFragment) fragments.get(4);
                fragment4.refresh();

                break;
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Throws IndexOutOfBoundsException for a position not yet registered through addFragment.
        ViewPagerAdapter.PageInfo info = pages.get(position);
        Log.e("ViewPagerAdapter", "" + fragments.get(position));
        // fragments are created once per position and cached
        if (fragments.get(position) == null) {
            // Fragment.instantiate builds the class by name through its public no-argument
            // constructor and attaches the stored arguments bundle.
            fragments.put(position, Fragment.instantiate(mContext, info.fragmentClass.getName(), info.arguments));
            Log.e("ViewPagerAdapter", "e     " + fragments.get(position));
        }
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    /**
     * Notifying makes the pager read the new count.
     */
    public void addFragment(Class<?> fclass, Bundle args) {
        PageInfo info = new PageInfo(fclass, args);
        pages.add(info);
        this.notifyDataSetChanged();
    }

    /**
     * Holds one page's fragment class and its arguments.
     */
    static final class PageInfo {
        private final Class<?> fragmentClass;
        private final Bundle arguments;


        PageInfo(Class<?> _class, Bundle _args) {
            fragmentClass = _class;
            arguments = _args;
        }
    }

    public interface PageSelectListener {
        void onPageSelected(int position);
    }

}
