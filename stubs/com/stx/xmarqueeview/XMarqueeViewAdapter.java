/* Stand-in for com.stx:xmarqueeview (not served for the support library): only the members this app calls. */
package com.stx.xmarqueeview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes and fills the item views of an XMarqueeView; setData swaps the items and refreshes it.
 */
public abstract class XMarqueeViewAdapter<T> {

    protected List<T> mDatas;
    private XMarqueeView marqueeView;

    public XMarqueeViewAdapter(List<T> datas) {
        this.mDatas = datas == null ? new ArrayList<T>() : datas;
    }

    public void setData(List<T> datas) {
        this.mDatas = datas == null ? new ArrayList<T>() : datas;
        if (marqueeView != null) marqueeView.refresh();
    }

    public int getItemCount() {
        return mDatas.size();
    }

    public abstract View onCreateView(XMarqueeView parent);

    /** parent is the flipping page and view the item view made by onCreateView. */
    public abstract void onBindView(View parent, View view, int position);

    void attach(XMarqueeView view) {
        this.marqueeView = view;
    }
}
