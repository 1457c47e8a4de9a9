/*
 * Connects a CreateGroupBuyActivity's view fields to the views under a given root, and clears them
 * later. The constructor looks up each id under the source view, checks its type and assigns it to
 * the target field. unbind nulls those fields and the stored target, and throws if it is called a
 * second time.
 */
package rw.android.com.qz.GroupBuy.activitys;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rw.android.com.qz.R;
import rw.android.com.qz.view.MyGridView;

public class CreateGroupBuyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which uses null to detect a repeated call.
   */
  private CreateGroupBuyActivity target;

  public CreateGroupBuyActivity_ViewBinding(CreateGroupBuyActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view is not of the given class, naming the
    // field in the error.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPriceOri = Utils.findRequiredViewAsType(source, R.id.tv_price_ori, "field 'tvPriceOri'", TextView.class);
    target.tvPriceNow = Utils.findRequiredViewAsType(source, R.id.tv_price_now, "field 'tvPriceNow'", TextView.class);
    target.tvChose = Utils.findRequiredViewAsType(source, R.id.tv_chose, "field 'tvChose'", TextView.class);
    target.tvVisit = Utils.findRequiredViewAsType(source, R.id.tv_visit, "field 'tvVisit'", TextView.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
    // The view under ck_f must be a CheckBox.
    target.ckF = Utils.findRequiredViewAsType(source, R.id.ck_f, "field 'ckF'", CheckBox.class);
    target.tvSaleTime = Utils.findRequiredViewAsType(source, R.id.tv_sale_time, "field 'tvSaleTime'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    // The type check is against MyGridView, so a view of any other class under this id fails here.
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", MyGridView.class);
  }

  @Override
  public void unbind() {
    CreateGroupBuyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding stops referencing the activity.
    this.target = null;

    // Each field is reset so the views can be freed with the layout.
    target.ivPic = null;
    target.tvName = null;
    target.tvPriceOri = null;
    target.tvPriceNow = null;
    target.tvChose = null;
    target.tvVisit = null;
    target.tvLimit = null;
    target.ckF = null;
    target.tvSaleTime = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvAdd = null;
    target.gridview = null;
  }
}
