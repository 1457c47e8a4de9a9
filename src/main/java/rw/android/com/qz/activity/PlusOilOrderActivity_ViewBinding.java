/*
 * Binds PlusOilOrderActivity's amount field, four preset buttons and pay layout by id when
 * constructed. Utils.findRequiredViewAsType fails on a missing view or a wrong class. unbind nulls
 * all six fields and the target, so a second unbind throws IllegalStateException.
 */
package rw.android.com.qz.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rw.android.com.qz.R;

public class PlusOilOrderActivity_ViewBinding implements Unbinder {
  private PlusOilOrderActivity target;

  public PlusOilOrderActivity_ViewBinding(PlusOilOrderActivity target, View source) {
    this.target = target;

    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    target.price_100 = Utils.findRequiredViewAsType(source, R.id.price_100, "field 'price_100'", TextView.class);
    target.price_200 = Utils.findRequiredViewAsType(source, R.id.price_200, "field 'price_200'", TextView.class);
    target.price_300 = Utils.findRequiredViewAsType(source, R.id.price_300, "field 'price_300'", TextView.class);
    target.price_500 = Utils.findRequiredViewAsType(source, R.id.price_500, "field 'price_500'", TextView.class);
    // to_pay is looked up as a LinearLayout, so that layout entry must be of this class.
    target.to_pay = Utils.findRequiredViewAsType(source, R.id.to_pay, "field 'to_pay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PlusOilOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind is caught by the null check above.
    this.target = null;

    target.et_price = null;
    target.price_100 = null;
    target.price_200 = null;
    target.price_300 = null;
    target.price_500 = null;
    target.to_pay = null;
  }
}
