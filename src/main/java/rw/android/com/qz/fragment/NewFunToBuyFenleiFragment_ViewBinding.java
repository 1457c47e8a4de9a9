/*
 * Binds NewFunToBuyFenleiFragment's toolbar title, toolbar container and two category lists by id,
 * and unbind clears those fields. findRequiredViewAsType throws if an id is absent or the view has
 * another type.
 */
package rw.android.com.qz.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rw.android.com.qz.R;

public class NewFunToBuyFenleiFragment_ViewBinding implements Unbinder {
    private NewFunToBuyFenleiFragment target;

    public NewFunToBuyFenleiFragment_ViewBinding(NewFunToBuyFenleiFragment target, View source) {
        this.target = target;

        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mLlToobarContent = Utils.findRequiredViewAsType(source, R.id.ll_toobar_content, "field 'mLlToobarContent'", LinearLayout.class);
        target.one_list = Utils.findRequiredViewAsType(source, R.id.one_list, "field 'one_list'", ListView.class);
        target.two_list = Utils.findRequiredViewAsType(source, R.id.two_list, "field 'two_list'", ListView.class);
    }

    @Override
    public void unbind() {
        NewFunToBuyFenleiFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail with an IllegalStateException.
        this.target = null;

        target.mToolbarTitle = null;
        target.mLlToobarContent = null;
        target.one_list = null;
        target.two_list = null;
    }
}
