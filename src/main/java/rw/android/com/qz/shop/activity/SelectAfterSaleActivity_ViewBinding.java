/*
 * Binds the after-sale list view of SelectAfterSaleActivity by id and nulls it again in unbind,
 * which throws if the target was already cleared.
 */
package rw.android.com.qz.shop.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rw.android.com.qz.R;

public class SelectAfterSaleActivity_ViewBinding implements Unbinder {
  private SelectAfterSaleActivity target;

  /**
   * The list is a required view, so a layout without it, or with another view type under that id,
   * fails here.
   */
  public SelectAfterSaleActivity_ViewBinding(SelectAfterSaleActivity target, View source) {
    this.target = target;

    target.shop_after_sale_list = Utils.findRequiredViewAsType(source, R.id.shop_after_sale_list, "field 'shop_after_sale_list'", ListView.class);
  }

  @Override
  public void unbind() {
    SelectAfterSaleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shop_after_sale_list = null;
  }
}
