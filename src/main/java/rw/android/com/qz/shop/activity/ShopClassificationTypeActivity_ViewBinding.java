/*
 * Connects the sixteen views of ShopClassificationTypeActivity to its fields. These are the
 * toolbar, the back text, four sort options with their markers and arrows, the refresh frame, the
 * grid, the search box and the empty-state layout. The constructor fills the fields from the root
 * view, and unbind sets them all back to null.
 */
package rw.android.com.qz.shop.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import rw.android.com.qz.R;

public class ShopClassificationTypeActivity_ViewBinding implements Unbinder {
  private ShopClassificationTypeActivity target;

  public ShopClassificationTypeActivity_ViewBinding(ShopClassificationTypeActivity target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing from the layout or the
    // view has a different type, so a layout lacking any of these ids fails at bind time rather
    // than later in init2.
    target.ll_toobar_content = Utils.findRequiredViewAsType(source, R.id.ll_toobar_content, "field 'll_toobar_content'", LinearLayout.class);
    target.header_left_textView = Utils.findRequiredViewAsType(source, R.id.header_left_textView, "field 'header_left_textView'", TextView.class);
    target.linear1 = Utils.findRequiredViewAsType(source, R.id.linear1, "field 'linear1'", LinearLayout.class);
    target.linear2 = Utils.findRequiredViewAsType(source, R.id.linear2, "field 'linear2'", LinearLayout.class);
    target.linear3 = Utils.findRequiredViewAsType(source, R.id.linear3, "field 'linear3'", LinearLayout.class);
    target.linear4 = Utils.findRequiredViewAsType(source, R.id.linear4, "field 'linear4'", LinearLayout.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'image3'", ImageView.class);
    target.image4 = Utils.findRequiredViewAsType(source, R.id.image4, "field 'image4'", ImageView.class);
    target.xiaoliang_image = Utils.findRequiredViewAsType(source, R.id.xiaoliang_image, "field 'xiaoliang_image'", ImageView.class);
    target.price_image = Utils.findRequiredViewAsType(source, R.id.price_image, "field 'price_image'", ImageView.class);
    // The refresh frame is found by the id rotate_header_list_view_frame but stored in the field
    // mPtrFrame.
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
    target.shop_type_recycle = Utils.findRequiredViewAsType(source, R.id.shop_type_recycle, "field 'shop_type_recycle'", RecyclerView.class);
    target.et_shop_search = Utils.findRequiredViewAsType(source, R.id.et_shop_search, "field 'et_shop_search'", EditText.class);
    // linear is the empty-state container that loadGoods and searchGoods show when the first page
    // is empty.
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopClassificationTypeActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views once they are unbound.
    target.ll_toobar_content = null;
    target.header_left_textView = null;
    target.linear1 = null;
    target.linear2 = null;
    target.linear3 = null;
    target.linear4 = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.image4 = null;
    target.xiaoliang_image = null;
    target.price_image = null;
    target.mPtrFrame = null;
    target.shop_type_recycle = null;
    target.et_shop_search = null;
    target.linear = null;
  }
}
