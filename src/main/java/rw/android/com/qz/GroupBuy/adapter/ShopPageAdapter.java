/*
 * Supplies a ViewPager with fragment pages described by PageInfo entries (a fragment class plus an
 * arguments Bundle), added in order through addPage. getItem creates each page's fragment the
 * first time it is asked for. It stores the fragment in a SparseArray keyed by position, so later
 * calls for that position return the same instance. The nested PageRefreshListener interface is
 * the callback type the hosting activity implements.
 */
package rw.android.com.qz.GroupBuy.adapter;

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

public class ShopPageAdapter extends FragmentPagerAdapter {

    private final Context mContext;
    private List<String> titles;
    private ArrayList<PageInfo> pageInfos ;
    private FragmentManager fragmentManager;
    /**
     * Maps page position to its created fragment; getItem fills it and update reads from it.
     */
    private SparseArray<Fragment> fragmentCache;

    /**
     * Immutable description of one page: which Fragment subclass to create and the Bundle to give
     * it, which may be null.
     */
    static final class PageInfo {
        private final Class<?> pageClass;
        private final Bundle arguments;

        PageInfo(Class<?> clazz, Bundle args) {
            pageClass = clazz;
            arguments = args;
        }
    }

    public ShopPageAdapter(FragmentActivity context) {
        // The same support FragmentManager is handed to FragmentPagerAdapter, which looks up
        // fragments it has already added by tag before it calls getItem.
        super(context.getSupportFragmentManager());
        pageInfos = new ArrayList<>();
        fragmentCache = new SparseArray<>();
        fragmentManager = context.getSupportFragmentManager();
        mContext = context;
        titles = new ArrayList<>();
        Log.e("devlog","创建了"+toString());
    }

    public interface PageRefreshListener {
        public void refreshPage(int position);
    }

    /**
     * Reads the cached fragment for index 0..4 and does nothing with the result. Other indexes are
     * ignored, and so is a position with no cached fragment yet.
     */
    public void update(int index) {
        switch (index) {
            case 0:
                fragmentCache.get(0);
                break;
            case 1:
                fragmentCache.get(1);

                break;
            case 2:
                fragmentCache.get(2);

                break;
            case 3:
                fragmentCache.get(3);

                break;
            case 4:
                fragmentCache.get(4);
                break;
        }
    }


    @Override
    public Fragment getItem(int position) {

        PageInfo info = pageInfos.get(position);
        Log.e("devlog","" +fragmentCache.get(position));
        // Fragment.instantiate creates the class by name through its no-argument constructor and
        // attaches the arguments. Each class added with addPage therefore needs a public
        // no-argument constructor.
        if (fragmentCache.get(position) == null) {
            fragmentCache.put(position, Fragment.instantiate(mContext, info.pageClass.getName(), info.arguments));
            Log.e("devlog","e     " +fragmentCache.get(position));
        }
        return fragmentCache.get(position);
    }

    @Override
    public int getCount() {
        // Equals the number of addPage calls; ShopListActivity adds five.
        return pageInfos.size();
    }

    public void addPage(Class<?> pageClass, Bundle arguments) {
        PageInfo info = new PageInfo(pageClass, arguments);
        pageInfos.add(info);
        // Tells an already attached ViewPager that the page count has changed. Pages are only
        // added, never removed, so positions stay stable.
        notifyDataSetChanged();
    }

}
