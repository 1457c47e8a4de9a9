/*
 * Binds and releases the 41 view fields of GroupBuyShopDetailsActivity. The constructor finds each
 * id inside source and assigns it to the matching field of target. unbind nulls the same 41 fields
 * in the same order. Because every lookup is a required one, the activity's layout must contain
 * each of these ids, and all but one must have the type named here. Binding must happen before the
 * activity touches any of these fields, and after unbind they are all null again.
 */
package rw.android.com.qz.GroupBuy.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import rw.android.com.qz.R;
import rw.android.com.qz.view.GradationScrollView;
import rw.android.com.qz.view.MylListView;

/**
 * Implements Unbinder, so its owner can release all bound views with one unbind call.
 */
public class GroupBuyShopDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; kept only until unbind.
   */
  private GroupBuyShopDetailsActivity target;

  /**
   * Lookups are scoped to source, so ids such as scrollView and banner, which also appear on other
   * screens, resolve to this layout's views. Here scrollView must be a GradationScrollView, not
   * the NestedScrollView used elsewhere under the same id.
   */
  public GroupBuyShopDetailsActivity_ViewBinding(GroupBuyShopDetailsActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is absent or the view cannot be cast to
    // the given class; the quoted string names the field in that message.
    target.mLlToobarContent = Utils.findRequiredViewAsType(source, R.id.ll_toobar_content, "field 'mLlToobarContent'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", GradationScrollView.class);
    target.top_relative = Utils.findRequiredViewAsType(source, R.id.top_relative, "field 'top_relative'", RelativeLayout.class);
    // Unlike the other lookups, this one does no type check, so the field 'line' accepts any View
    // kind that carries this id.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.top_back_layout = Utils.findRequiredViewAsType(source, R.id.top_back_layout, "field 'top_back_layout'", LinearLayout.class);
    target.top_back = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'top_back'", ImageView.class);
    target.top_more_layout = Utils.findRequiredViewAsType(source, R.id.top_more_layout, "field 'top_more_layout'", LinearLayout.class);
    target.top_more = Utils.findRequiredViewAsType(source, R.id.top_more, "field 'top_more'", ImageView.class);
    target.top_share_layout = Utils.findRequiredViewAsType(source, R.id.top_share_layout, "field 'top_share_layout'", LinearLayout.class);
    target.top_share = Utils.findRequiredViewAsType(source, R.id.top_share, "field 'top_share'", ImageView.class);
    // A Banner from the same carousel library as the agency screen's banner.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.new_price = Utils.findRequiredViewAsType(source, R.id.new_price, "field 'new_price'", TextView.class);
    target.old_price = Utils.findRequiredViewAsType(source, R.id.old_price, "field 'old_price'", TextView.class);
    // The three cutdown_time and time pairs are bound one after another in matching order, one
    // pair per suffix 1, 2 and 3.
    target.cutdown_time_1 = Utils.findRequiredViewAsType(source, R.id.cutdown_time_1, "field 'cutdown_time_1'", TextView.class);
    target.time_1 = Utils.findRequiredViewAsType(source, R.id.time_1, "field 'time_1'", TextView.class);
    target.cutdown_time_2 = Utils.findRequiredViewAsType(source, R.id.cutdown_time_2, "field 'cutdown_time_2'", TextView.class);
    target.time_2 = Utils.findRequiredViewAsType(source, R.id.time_2, "field 'time_2'", TextView.class);
    target.cutdown_time_3 = Utils.findRequiredViewAsType(source, R.id.cutdown_time_3, "field 'cutdown_time_3'", TextView.class);
    target.time_3 = Utils.findRequiredViewAsType(source, R.id.time_3, "field 'time_3'", TextView.class);
    // The next five fields are TextViews except shop_collection, a LinearLayout, and
    // collection_image, an ImageView; changing the type in the layout breaks the cast here.
    target.group_buy_number = Utils.findRequiredViewAsType(source, R.id.group_buy_number, "field 'group_buy_number'", TextView.class);
    target.group_buy_xiangou = Utils.findRequiredViewAsType(source, R.id.group_buy_xiangou, "field 'group_buy_xiangou'", TextView.class);
    target.shop_name = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shop_name'", TextView.class);
    target.shop_collection = Utils.findRequiredViewAsType(source, R.id.shop_collection, "field 'shop_collection'", LinearLayout.class);
    target.collection_image = Utils.findRequiredViewAsType(source, R.id.collection_image, "field 'collection_image'", ImageView.class);
    target.collection_txt = Utils.findRequiredViewAsType(source, R.id.collection_txt, "field 'collection_txt'", TextView.class);
    target.join_now_number = Utils.findRequiredViewAsType(source, R.id.join_now_number, "field 'join_now_number'", TextView.class);
    // join_list and introduce_list are both bound as MylListView, so both ids must use that class
    // in the layout.
    target.join_list = Utils.findRequiredViewAsType(source, R.id.join_list, "field 'join_list'", MylListView.class);
    target.select_guige_layout = Utils.findRequiredViewAsType(source, R.id.select_guige_layout, "field 'select_guige_layout'", RelativeLayout.class);
    target.guige_name = Utils.findRequiredViewAsType(source, R.id.guige_name, "field 'guige_name'", TextView.class);
    target.quhuo_time = Utils.findRequiredViewAsType(source, R.id.quhuo_time, "field 'quhuo_time'", TextView.class);
    target.select_address_layout = Utils.findRequiredViewAsType(source, R.id.select_address_layout, "field 'select_address_layout'", RelativeLayout.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.ship_method = Utils.findRequiredViewAsType(source, R.id.ship_method, "field 'ship_method'", TextView.class);
    target.details_address = Utils.findRequiredViewAsType(source, R.id.details_address, "field 'details_address'", TextView.class);
    target.introduce_list = Utils.findRequiredViewAsType(source, R.id.introduce_list, "field 'introduce_list'", MylListView.class);
    // The five bottom-bar fields from here to group_buy are all LinearLayouts.
    target.gruop_buy_botm_home = Utils.findRequiredViewAsType(source, R.id.gruop_buy_botm_home, "field 'gruop_buy_botm_home'", LinearLayout.class);
    target.gruop_buy_botm_shop_car = Utils.findRequiredViewAsType(source, R.id.gruop_buy_botm_shop_car, "field 'gruop_buy_botm_shop_car'", LinearLayout.class);
    target.gruop_buy_botm_kefu = Utils.findRequiredViewAsType(source, R.id.gruop_buy_botm_kefu, "field 'gruop_buy_botm_kefu'", LinearLayout.class);
    target.single_buy = Utils.findRequiredViewAsType(source, R.id.single_buy, "field 'single_buy'", LinearLayout.class);
    target.group_buy = Utils.findRequiredViewAsType(source, R.id.group_buy, "field 'group_buy'", LinearLayout.class);
  }

  /**
   * Releases the bindings so the activity's view fields are cleared together.
   */
  @Override
  public void unbind() {
    GroupBuyShopDetailsActivity target = this.target;
    // Calling unbind twice throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer refers to the activity once unbind
    // returns.
    this.target = null;

    // The fields are cleared in the same order they were bound in the constructor.
    target.mLlToobarContent = null;
    target.scrollView = null;
    target.top_relative = null;
    target.line = null;
    target.title = null;
    target.top_back_layout = null;
    target.top_back = null;
    target.top_more_layout = null;
    target.top_more = null;
    target.top_share_layout = null;
    target.top_share = null;
    target.banner = null;
    target.new_price = null;
    target.old_price = null;
    target.cutdown_time_1 = null;
    target.time_1 = null;
    target.cutdown_time_2 = null;
    target.time_2 = null;
    target.cutdown_time_3 = null;
    target.time_3 = null;
    target.group_buy_number = null;
    target.group_buy_xiangou = null;
    target.shop_name = null;
    target.shop_collection = null;
    target.collection_image = null;
    target.collection_txt = null;
    target.join_now_number = null;
    target.join_list = null;
    target.select_guige_layout = null;
    target.guige_name = null;
    target.quhuo_time = null;
    target.select_address_layout = null;
    target.address = null;
    target.ship_method = null;
    target.details_address = null;
    target.introduce_list = null;
    target.gruop_buy_botm_home = null;
    target.gruop_buy_botm_shop_car = null;
    target.gruop_buy_botm_kefu = null;
    target.single_buy = null;
    target.group_buy = null;
  }
}
