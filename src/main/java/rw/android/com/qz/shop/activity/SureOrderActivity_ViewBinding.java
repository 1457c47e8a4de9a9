/*
 * Connects the order confirmation screen's layout to the eleven view fields of SureOrderActivity,
 * and disconnects them again. The constructor finds each view by id within the root view, casts it
 * and assigns it. unbind clears the same fields and the target reference.
 */
package rw.android.com.qz.shop.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rw.android.com.qz.R;
import rw.android.com.qz.view.MylListView;

public class SureOrderActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run. It is the only guard against clearing twice.
   */
  private SureOrderActivity target;

  /**
   * These are the fields that SureOrderActivity's click handler, server callbacks and picker
   * result write to. A missing id or a view of the wrong class stops binding here.
   */
  public SureOrderActivity_ViewBinding(SureOrderActivity target, View source) {
    this.target = target;

    target.no_address = Utils.findRequiredViewAsType(source, R.id.no_address, "field 'no_address'", LinearLayout.class);
    target.hava_address = Utils.findRequiredViewAsType(source, R.id.hava_address, "field 'hava_address'", RelativeLayout.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.address_details = Utils.findRequiredViewAsType(source, R.id.address_details, "field 'address_details'", TextView.class);
    target.address_name = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'address_name'", TextView.class);
    target.address_phone = Utils.findRequiredViewAsType(source, R.id.address_phone, "field 'address_phone'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MylListView.class);
    target.freight = Utils.findRequiredViewAsType(source, R.id.freight, "field 'freight'", TextView.class);
    target.commit_order = Utils.findRequiredViewAsType(source, R.id.commit_order, "field 'commit_order'", TextView.class);
    target.total_price = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'total_price'", TextView.class);
    target.total_num = Utils.findRequiredViewAsType(source, R.id.total_num, "field 'total_num'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target field is cleared before the views, so a repeated unbind throws instead of running
    // a second time.
    SureOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's references to the views of its layout.
    target.no_address = null;
    target.hava_address = null;
    target.address = null;
    target.address_details = null;
    target.address_name = null;
    target.address_phone = null;
    target.listview = null;
    target.freight = null;
    target.commit_order = null;
    target.total_price = null;
    target.total_num = null;
  }
}
