/*
 * Assigns the two TextView fields of PlusOilOrderSucessActivity from a view tree by id, and clears
 * them again on unbind.
 */
package rw.android.com.qz.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rw.android.com.qz.R;

public class PlusOilOrderSucessActivity_ViewBinding implements Unbinder {
  private PlusOilOrderSucessActivity target;

  public PlusOilOrderSucessActivity_ViewBinding(PlusOilOrderSucessActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view is not a TextView, so both buttons are
    // non-null once construction finishes.
    target.look_order = Utils.findRequiredViewAsType(source, R.id.look_order, "field 'look_order'", TextView.class);
    target.back_home = Utils.findRequiredViewAsType(source, R.id.back_home, "field 'back_home'", TextView.class);
  }

  @Override
  public void unbind() {
    PlusOilOrderSucessActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.look_order = null;
    target.back_home = null;
  }
}
