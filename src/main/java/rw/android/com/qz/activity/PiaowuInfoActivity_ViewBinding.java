/*
 * Connects PiaowuInfoActivity's view fields to the views under a given root view. The constructor
 * looks up each id and casts it to the field's type. unbind nulls the same fields so the activity
 * no longer holds its views, and it may run only once per instance.
 */
package rw.android.com.qz.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rw.android.com.qz.R;

public class PiaowuInfoActivity_ViewBinding implements Unbinder {
  private PiaowuInfoActivity target;

  public PiaowuInfoActivity_ViewBinding(PiaowuInfoActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from source or the view has another type. The quoted
    // string names the field in that error.
    target.order_num = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'order_num'", TextView.class);
    target.order_zheng = Utils.findRequiredViewAsType(source, R.id.order_zheng, "field 'order_zheng'", TextView.class);
    target.order_url = Utils.findRequiredViewAsType(source, R.id.order_url, "field 'order_url'", TextView.class);
    target.order_zheng_num = Utils.findRequiredViewAsType(source, R.id.order_zheng_num, "field 'order_zheng_num'", TextView.class);
    target.order_address = Utils.findRequiredViewAsType(source, R.id.order_address, "field 'order_address'", TextView.class);
    target.order_date = Utils.findRequiredViewAsType(source, R.id.order_date, "field 'order_date'", TextView.class);
    target.kefu_phone = Utils.findRequiredViewAsType(source, R.id.kefu_phone, "field 'kefu_phone'", TextView.class);
    // The layout id order_url_rela differs from the field name order_url_relative. Each id here
    // must match the one in the activity's @BindView annotation.
    target.order_url_relative = Utils.findRequiredViewAsType(source, R.id.order_url_rela, "field 'order_url_relative'", RelativeLayout.class);
    target.kefu_phone_relative = Utils.findRequiredViewAsType(source, R.id.kefu_phone_relative, "field 'kefu_phone_relative'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PiaowuInfoActivity target = this.target;
    // Because target is set to null before the fields are cleared, a second call throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_num = null;
    target.order_zheng = null;
    target.order_url = null;
    target.order_zheng_num = null;
    target.order_address = null;
    target.order_date = null;
    target.kefu_phone = null;
    target.order_url_relative = null;
    target.kefu_phone_relative = null;
  }
}
