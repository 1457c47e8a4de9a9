/*
 * Fills PlusOilOrderDetailsActivity's six TextView fields from its layout by id when constructed.
 * Utils.findRequiredViewAsType fails if any view is missing or is not a TextView. unbind reverses
 * this by nulling each field and the target, and it throws IllegalStateException if called a
 * second time.
 */
package rw.android.com.qz.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rw.android.com.qz.R;

public class PlusOilOrderDetailsActivity_ViewBinding implements Unbinder {
  private PlusOilOrderDetailsActivity target;

  public PlusOilOrderDetailsActivity_ViewBinding(PlusOilOrderDetailsActivity target, View source) {
    this.target = target;

    target.total_price = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'total_price'", TextView.class);
    target.buy_oil = Utils.findRequiredViewAsType(source, R.id.buy_oil, "field 'buy_oil'", TextView.class);
    target.order_num = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'order_num'", TextView.class);
    // The field named data receives the date text that init2 sets from the "date" extra.
    target.data = Utils.findRequiredViewAsType(source, R.id.data, "field 'data'", TextView.class);
    target.youhui = Utils.findRequiredViewAsType(source, R.id.youhui, "field 'youhui'", TextView.class);
    target.method = Utils.findRequiredViewAsType(source, R.id.method, "field 'method'", TextView.class);
  }

  @Override
  public void unbind() {
    PlusOilOrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind stops at the null check.
    this.target = null;

    target.total_price = null;
    target.buy_oil = null;
    target.order_num = null;
    target.data = null;
    target.youhui = null;
    target.method = null;
  }
}
