/*
 * Finds ThirdFragment's toolbar title, toolbar container and list view under the given root and
 * assigns them to the fragment's fields. None of them get listeners. unbind nulls those three
 * fields and the fragment reference, and a second unbind throws.
 */
package rw.android.com.qz.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rw.android.com.qz.R;

public class ThirdFragment_ViewBinding implements Unbinder {
    private ThirdFragment fragment;

    public ThirdFragment_ViewBinding(ThirdFragment fragment, View source) {
        this.fragment = fragment;
        fragment.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        fragment.mRlvContent = Utils.findRequiredViewAsType(source, R.id.rlv_content, "field 'mRlvContent'", RecyclerView.class);
        fragment.mLlToobarContent = Utils.findRequiredViewAsType(source, R.id.ll_toobar_content, "field 'mLlToobarContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ThirdFragment target = fragment;
        // A null target means unbind has already run once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;

        target.mToolbarTitle = null;
        target.mRlvContent = null;
        target.mLlToobarContent = null;
    }
}
