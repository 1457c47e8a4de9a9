/*
 * Binds the list view and the pull-to-refresh frame of a ShopPackageListActivity through required,
 * type-checked lookups. unbind nulls both fields and the held activity, and throws if called a
 * second time.
 */
package rw.android.com.qz.shop.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import rw.android.com.qz.R;

public class ShopPackageListActivity_ViewBinding implements Unbinder {
    private ShopPackageListActivity activity;

    public ShopPackageListActivity_ViewBinding(ShopPackageListActivity activity, View view) {
        this.activity = activity;
        activity.listview = Utils.findRequiredViewAsType(view,R.id.listview,"field 'listview'",ListView.class);
        activity.mPtrFrame = Utils.findRequiredViewAsType(view,R.id.rotate_header_list_view_frame,"field 'mPtrFrame'",PtrClassicFrameLayout.class);
    }
    @Override
    public void unbind() {
        // The local copy lets the two fields be cleared after the binding drops its own reference.
        ShopPackageListActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.listview = null;
        activity.mPtrFrame = null;
    }
}
