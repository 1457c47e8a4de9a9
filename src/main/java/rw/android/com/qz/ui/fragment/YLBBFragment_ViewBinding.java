/*
 * Finds YLBBFragment's tab bar, list view and refresh layout under the given root and assigns them
 * to the fragment's fields. None of them get listeners. unbind nulls those three fields and the
 * fragment reference, and a second unbind throws.
 */
package rw.android.com.qz.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import rw.android.com.qz.R;

public class YLBBFragment_ViewBinding implements Unbinder {
    private YLBBFragment fragment;

    public YLBBFragment_ViewBinding(YLBBFragment fragment, View source) {
        this.fragment = fragment;
        fragment.mStTab = Utils.findRequiredViewAsType(source, R.id.st_tab, "field 'mStTab'", SegmentTabLayout.class);
        fragment.mRlvContent = Utils.findRequiredViewAsType(source, R.id.rlv_content, "field 'mRlvContent'", RecyclerView.class);
        fragment.mTrlRefresh = Utils.findRequiredViewAsType(source, R.id.trl_refresh, "field 'mTrlRefresh'", TwinklingRefreshLayout.class);
    }

    @Override
    public void unbind() {
        YLBBFragment target = fragment;
        // A null target means unbind has already run once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;

        target.mStTab = null;
        target.mRlvContent = null;
        target.mTrlRefresh = null;
    }
}
