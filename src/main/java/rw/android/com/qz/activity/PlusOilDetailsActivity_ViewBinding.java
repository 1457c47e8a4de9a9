/*
 * Connects PlusOilDetailsActivity's view fields to the views in its layout, and later disconnects
 * them. The constructor looks up each field by id in source through Utils.findRequiredViewAsType,
 * which fails when a view is missing or has another class, so the layout must hold all twelve ids
 * with matching types. unbind sets every field back to null and drops the target. It works once; a
 * second call throws IllegalStateException.
 */
package rw.android.com.qz.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rw.android.com.qz.R;
import rw.android.com.qz.view.MyGridView;

public class PlusOilDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; it is null after unbind, which is how a repeated unbind is
   * detected.
   */
  private PlusOilDetailsActivity target;

  public PlusOilDetailsActivity_ViewBinding(PlusOilDetailsActivity target, View source) {
    this.target = target;

    // The quoted field name only labels the error raised when this lookup fails.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.navition = Utils.findRequiredViewAsType(source, R.id.navition, "field 'navition'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.old_price = Utils.findRequiredViewAsType(source, R.id.old_price, "field 'old_price'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    // The three grids are looked up as MyGridView, so those layout entries must be of that class.
    target.listview_oil_type = Utils.findRequiredViewAsType(source, R.id.listview_oil_type, "field 'listview_oil_type'", MyGridView.class);
    target.listview_oil_number = Utils.findRequiredViewAsType(source, R.id.listview_oil_number, "field 'listview_oil_number'", MyGridView.class);
    target.listview_oil_gun = Utils.findRequiredViewAsType(source, R.id.listview_oil_gun, "field 'listview_oil_gun'", MyGridView.class);
    target.sure_order = Utils.findRequiredViewAsType(source, R.id.sure_order, "field 'sure_order'", TextView.class);
  }

  @Override
  public void unbind() {
    PlusOilDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later unbind call reaches the null check
    // above.
    this.target = null;

    // Nulling each field removes the activity's references to the layout views.
    target.image = null;
    target.distance = null;
    target.navition = null;
    target.name = null;
    target.price = null;
    target.old_price = null;
    target.text = null;
    target.text1 = null;
    target.listview_oil_type = null;
    target.listview_oil_number = null;
    target.listview_oil_gun = null;
    target.sure_order = null;
  }
}
