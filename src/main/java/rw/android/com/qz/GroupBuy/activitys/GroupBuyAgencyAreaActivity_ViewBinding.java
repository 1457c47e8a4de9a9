/*
 * Binds and releases the views of GroupBuyAgencyAreaActivity. The constructor looks up each id
 * inside source and assigns the matching field, and unbind sets the same eleven fields back to
 * null. findRequiredViewAsType throws when an id is missing or the view has another type, so the
 * layout must contain all eleven ids with these types.
 */
package rw.android.com.qz.GroupBuy.activitys;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import rw.android.com.qz.R;

public class GroupBuyAgencyAreaActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which clears it.
   */
  private GroupBuyAgencyAreaActivity target;

  public GroupBuyAgencyAreaActivity_ViewBinding(GroupBuyAgencyAreaActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the exception message when the lookup fails.
    target.top_back_layout = Utils.findRequiredViewAsType(source, R.id.top_back_layout, "field 'top_back_layout'", LinearLayout.class);
    target.home_search = Utils.findRequiredViewAsType(source, R.id.home_search, "field 'home_search'", ImageView.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.home_bt1 = Utils.findRequiredViewAsType(source, R.id.home_bt1, "field 'home_bt1'", LinearLayout.class);
    target.home_bt2 = Utils.findRequiredViewAsType(source, R.id.home_bt2, "field 'home_bt2'", LinearLayout.class);
    target.home_bt3 = Utils.findRequiredViewAsType(source, R.id.home_bt3, "field 'home_bt3'", LinearLayout.class);
    target.home_bt4 = Utils.findRequiredViewAsType(source, R.id.home_bt4, "field 'home_bt4'", LinearLayout.class);
    target.home_bt5 = Utils.findRequiredViewAsType(source, R.id.home_bt5, "field 'home_bt5'", LinearLayout.class);
    target.group_buy_home_recycle = Utils.findRequiredViewAsType(source, R.id.group_buy_home_recycle, "field 'group_buy_home_recycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GroupBuyAgencyAreaActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so this object no longer refers to the activity
    // afterwards.
    this.target = null;

    target.top_back_layout = null;
    target.home_search = null;
    target.mPtrFrame = null;
    target.scrollView = null;
    target.banner = null;
    target.home_bt1 = null;
    target.home_bt2 = null;
    target.home_bt3 = null;
    target.home_bt4 = null;
    target.home_bt5 = null;
    target.group_buy_home_recycle = null;
  }
}
