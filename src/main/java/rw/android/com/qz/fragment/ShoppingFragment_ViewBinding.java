/*
 * Looks up each view that ShoppingFragment needs in an inflated layout and stores it in the
 * fragment's matching field. unbind nulls all those fields again. The constructor must run after
 * the layout exists, and unbind may run only once per binding because the first call clears the
 * held target.
 */
package rw.android.com.qz.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.stx.xmarqueeview.XMarqueeView;
import com.youth.banner.Banner;
import com.zhpan.bannerview.BannerViewPager;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import rw.android.com.qz.R;

public class ShoppingFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled. It is non-null from construction until unbind, which uses null here
   * to detect a repeated call.
   */
  private ShoppingFragment target;

  /**
   * Every lookup is required: Butter Knife's findRequiredViewAsType throws if the id is absent
   * from source or the view is not of the given class. The quoted description names the field in
   * that error, so a layout missing any of these ids fails here rather than later with a null
   * field.
   */
  public ShoppingFragment_ViewBinding(ShoppingFragment target, View source) {
    this.target = target;

    target.mLlToobarContent = Utils.findRequiredViewAsType(source, R.id.ll_toobar_content, "field 'mLlToobarContent'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.iv_home_search = Utils.findRequiredViewAsType(source, R.id.iv_home_search, "field 'iv_home_search'", ImageView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", ImageView.class);
    // Field names and ids need not match: mPtrFrame comes from rotate_header_list_view_frame, and
    // mViewPager below comes from banner_view.
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.home_bt1 = Utils.findRequiredViewAsType(source, R.id.home_bt1, "field 'home_bt1'", LinearLayout.class);
    target.home_bt2 = Utils.findRequiredViewAsType(source, R.id.home_bt2, "field 'home_bt2'", LinearLayout.class);
    target.home_bt3 = Utils.findRequiredViewAsType(source, R.id.home_bt3, "field 'home_bt3'", LinearLayout.class);
    target.home_bt4 = Utils.findRequiredViewAsType(source, R.id.home_bt4, "field 'home_bt4'", LinearLayout.class);
    target.notice_marqueeview = Utils.findRequiredViewAsType(source, R.id.notice_marqueeview, "field 'notice_marqueeview'", XMarqueeView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mViewPager'", BannerViewPager.class);
    target.buy_card = Utils.findRequiredViewAsType(source, R.id.buy_card, "field 'buy_card'", ImageView.class);
    target.oil_distance = Utils.findRequiredViewAsType(source, R.id.oil_distance, "field 'oil_distance'", TextView.class);
    target.oil_price = Utils.findRequiredViewAsType(source, R.id.oil_price, "field 'oil_price'", TextView.class);
    target.home_oil = Utils.findRequiredViewAsType(source, R.id.home_oil, "field 'home_oil'", LinearLayout.class);
    target.miaosha = Utils.findRequiredViewAsType(source, R.id.miaosha, "field 'miaosha'", LinearLayout.class);
    target.home_recycle = Utils.findRequiredViewAsType(source, R.id.home_recycle, "field 'home_recycle'", RecyclerView.class);
    target.red_image = Utils.findRequiredViewAsType(source, R.id.red_image, "field 'red_image'", ImageView.class);
    target.new_home_travel_bg = Utils.findRequiredViewAsType(source, R.id.new_home_travel_bg, "field 'new_home_travel_bg'", LinearLayout.class);
    target.new_home_oil_bt_bg = Utils.findRequiredViewAsType(source, R.id.new_home_oil_bt_bg, "field 'new_home_oil_bt_bg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the views can still be nulled
    // through it; a second unbind then sees null and throws.
    ShoppingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference stops the fragment from holding views after they are released;
    // the fields stay null until a new binding is built.
    target.mLlToobarContent = null;
    target.scrollView = null;
    target.iv_home_search = null;
    target.message = null;
    target.mPtrFrame = null;
    target.banner = null;
    target.home_bt1 = null;
    target.home_bt2 = null;
    target.home_bt3 = null;
    target.home_bt4 = null;
    target.notice_marqueeview = null;
    target.location = null;
    target.mViewPager = null;
    target.buy_card = null;
    target.oil_distance = null;
    target.oil_price = null;
    target.home_oil = null;
    target.miaosha = null;
    target.home_recycle = null;
    target.red_image = null;
    target.new_home_travel_bg = null;
    target.new_home_oil_bt_bg = null;
  }
}
