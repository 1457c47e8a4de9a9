/*
 * Binds the two category ListViews of ShopClassificationActivity to its fields and nulls them on
 * unbind.
 */
package rw.android.com.qz.shop.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rw.android.com.qz.R;

public class ShopClassificationActivity_ViewBinding implements Unbinder {
  private ShopClassificationActivity target;

  public ShopClassificationActivity_ViewBinding(ShopClassificationActivity target, View source) {
    this.target = target;

    // Throws with the field name in the message if either list is missing from the layout or has
    // another type.
    target.one_list = Utils.findRequiredViewAsType(source, R.id.one_list, "field 'one_list'", ListView.class);
    target.two_list = Utils.findRequiredViewAsType(source, R.id.two_list, "field 'two_list'", ListView.class);
  }

  @Override
  public void unbind() {
    ShopClassificationActivity target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.one_list = null;
    target.two_list = null;
  }
}
