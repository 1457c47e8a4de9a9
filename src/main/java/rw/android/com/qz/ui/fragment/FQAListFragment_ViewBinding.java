/*
 * Butter Knife binding for FQAListFragment. The constructor writes the list and the refresh layout
 * into the fragment's fields and fails at once if either view is missing from source. unbind nulls
 * the fields again.
 */
package rw.android.com.qz.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import rw.android.com.qz.R;

public class FQAListFragment_ViewBinding implements Unbinder {
    private FQAListFragment target;

    public FQAListFragment_ViewBinding(FQAListFragment target, View source) {
        this.target = target;
        target.mRlvContent = Utils.findRequiredViewAsType(source, R.id.rlv_content, "field 'mRlvContent'", RecyclerView.class);
        target.mTrlRefresh = Utils.findRequiredViewAsType(source, R.id.trl_refresh, "field 'mTrlRefresh'", TwinklingRefreshLayout.class);
    }

    @Override
    public void unbind() {
        FQAListFragment target = this.target;
        // A second unbind throws, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlvContent = null;
        target.mTrlRefresh = null;
    }
}
