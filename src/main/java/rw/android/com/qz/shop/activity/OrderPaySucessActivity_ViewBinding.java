/*
 * Binds the two buttons of OrderPaySucessActivity by id and clears them in unbind, which throws if
 * the bindings were already cleared.
 */
package rw.android.com.qz.shop.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rw.android.com.qz.R;

public class OrderPaySucessActivity_ViewBinding implements Unbinder {
  private OrderPaySucessActivity target;

  /**
   * Both views are required, so a missing id or a view of another type fails here with an
   * exception that names the field.
   */
  public OrderPaySucessActivity_ViewBinding(OrderPaySucessActivity target, View source) {
    this.target = target;

    target.look_order = Utils.findRequiredViewAsType(source, R.id.look_order, "field 'look_order'", TextView.class);
    target.back_home = Utils.findRequiredViewAsType(source, R.id.back_home, "field 'back_home'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderPaySucessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.look_order = null;
    target.back_home = null;
  }
}
