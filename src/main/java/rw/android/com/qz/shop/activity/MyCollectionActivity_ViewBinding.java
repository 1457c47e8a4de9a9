/*
 * Connects MyCollectionActivity's annotated view fields to the inflated layout and later
 * disconnects them. The constructor looks up each required view by id in source, casts it to the
 * field's type and assigns it to the target. unbind sets the same fields back to null and can run
 * only once per binding.
 */
package rw.android.com.qz.shop.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import rw.android.com.qz.R;
import rw.android.com.qz.view.MylListView;

/**
 * shop 我的收藏
 *
 */
public class MyCollectionActivity_ViewBinding implements Unbinder {
  private MyCollectionActivity target;

  public MyCollectionActivity_ViewBinding(MyCollectionActivity target, View source) {
    this.target = target;

    // The quoted field description is what findRequiredViewAsType reports if this id is missing or
    // has another type.
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MylListView.class);
    target.hot_money = Utils.findRequiredViewAsType(source, R.id.hot_money, "field 'hot_money'", TextView.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", LinearLayout.class);
    target.fun_recycle = Utils.findRequiredViewAsType(source, R.id.fun_recycle, "field 'fun_recycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyCollectionActivity target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPtrFrame = null;
    target.listview = null;
    target.hot_money = null;
    target.no_data = null;
    target.fun_recycle = null;

  }
}
