/*
 * Pages a fixed list of ready-made views, and each page's key object is the view itself.
 * instantiateItem adds the view at that position to the container and returns it, and destroyItem
 * removes it again, so isViewFromObject only needs to compare identity.
 */
package rw.android.com.qz.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class CarouselPagerAdapter extends PagerAdapter {
    /**
     * viewpager中的界面
     */
    private List<View> views;

    public CarouselPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

}
