/*
 * Binds the two refund rows of SelectAfterSaleMethodActivity to its fields from the given root
 * view, and clears them again on unbind.
 */
package rw.android.com.qz.shop.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rw.android.com.qz.R;

public class SelectAfterSaleMethodActivity_ViewBinding implements Unbinder {
  private SelectAfterSaleMethodActivity target;

  public SelectAfterSaleMethodActivity_ViewBinding(SelectAfterSaleMethodActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the view with that id is missing or is not a RelativeLayout, naming
    // the field in the message.
    target.refund_goods = Utils.findRequiredViewAsType(source, R.id.refund_goods, "field 'refund_goods'", RelativeLayout.class);
    target.refund_money = Utils.findRequiredViewAsType(source, R.id.refund_money, "field 'refund_money'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SelectAfterSaleMethodActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refund_goods = null;
    target.refund_money = null;
  }
}
