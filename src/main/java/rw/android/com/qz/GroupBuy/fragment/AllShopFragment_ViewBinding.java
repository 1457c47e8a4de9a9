/*
 * Connects AllShopFragment's four annotated view fields to views inside a given root view, and
 * later clears them. The constructor must run before the fragment touches those fields. A missing
 * id or a view of the wrong type throws at bind time, and the message names the field.
 */
package rw.android.com.qz.GroupBuy.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import rw.android.com.qz.R;

public class AllShopFragment_ViewBinding implements Unbinder {
  private AllShopFragment target;

  public AllShopFragment_ViewBinding(AllShopFragment target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.rotateHeaderListViewFrame = Utils.findRequiredViewAsType(source, R.id.rotate_header_list_view_frame, "field 'rotateHeaderListViewFrame'", PtrClassicFrameLayout.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
  }

  @Override
  public void unbind() {
    AllShopFragment target = this.target;
    // A second unbind call finds target already null and throws instead of silently clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.rotateHeaderListViewFrame = null;
    target.linear = null;
    target.tvAdd = null;
  }
}
