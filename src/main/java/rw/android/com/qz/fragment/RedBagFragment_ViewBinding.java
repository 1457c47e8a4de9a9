/*
 * Looks up the six views that RedBagFragment marks with @BindView in its inflated layout and
 * assigns them to its fields, then sets those fields back to null on unbind.
 * ButterKnife.bind(this, view) in RedBagFragment creates it with the fragment and its root view.
 */
package rw.android.com.qz.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import rw.android.com.qz.R;

public class RedBagFragment_ViewBinding implements Unbinder {
    private RedBagFragment target;

    public RedBagFragment_ViewBinding(RedBagFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is of another type; the quoted field
        // name is used in that error message.
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mLlToobarContent = Utils.findRequiredViewAsType(source, R.id.ll_toobar_content, "field 'mLlToobarContent'", LinearLayout.class);
        target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
        target.fuli_list = Utils.findRequiredViewAsType(source, R.id.fuli_list, "field 'fuli_list'", ListView.class);
        target.month = Utils.findRequiredViewAsType(source, R.id.month, "field 'month'", TextView.class);
        target.fuli_name = Utils.findRequiredViewAsType(source, R.id.fuli_name, "field 'fuli_name'", TextView.class);
    }

    @Override
    public void unbind() {
        RedBagFragment target = this.target;
        // unbind can run only once, because it clears target before nulling the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarTitle = null;
        target.mLlToobarContent = null;
        target.mPtrFrame = null;
        target.fuli_list = null;
        target.month = null;
        target.fuli_name = null;
    }
}
