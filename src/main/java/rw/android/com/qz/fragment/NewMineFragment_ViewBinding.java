/*
 * Looks up each view the NewMineFragment needs inside an inflated layout, stores it in the
 * matching fragment field, and clears those same fields again on unbind. The constructor does
 * every lookup at once, so the fragment can use its view fields only after this object is built
 * and must stop using them after unbind. Between those two calls the binding holds the fragment in
 * its target field. That field is also how a second unbind is detected.
 */
package rw.android.com.qz.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import rw.android.com.qz.R;

public class NewMineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by the first unbind; a null value means the bindings
   * are already cleared.
   */
  private NewMineFragment target;

  /**
   * The source should be the root of the layout the fragment inflated, because each lookup
   * searches that view's hierarchy by id, so every id below has to exist in that layout.
   */
  public NewMineFragment_ViewBinding(NewMineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent, and also fails when the found view is not of the given class. A layout change that
    // drops or retypes one of these views therefore breaks at construction time, not later as a
    // null.
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mLlToobarContent = Utils.findRequiredViewAsType(source, R.id.ll_toobar_content, "field 'mLlToobarContent'", LinearLayout.class);
    target.toolbar_right_button = Utils.findRequiredViewAsType(source, R.id.toolbar_right_button, "field 'toolbar_right_button'", ImageView.class);
    target.toolbar_subtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'toolbar_subtitle'", TextView.class);
    target.setting_layout = Utils.findRequiredViewAsType(source, R.id.setting_layout, "field 'setting_layout'", LinearLayout.class);
    // The layout has to declare PtrClassicFrameLayout (or a subclass) for this id, since the
    // lookup casts to that type.
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
    // The element for this id must be a CircleImageView from the circleimageview library; a plain
    // ImageView would fail the type check.
    target.head_pic = Utils.findRequiredViewAsType(source, R.id.head_pic, "field 'head_pic'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.team_type = Utils.findRequiredViewAsType(source, R.id.team_type, "field 'team_type'", ImageView.class);
    target.invitation_code = Utils.findRequiredViewAsType(source, R.id.invitation_code, "field 'invitation_code'", TextView.class);
    target.copy = Utils.findRequiredViewAsType(source, R.id.copy, "field 'copy'", ImageView.class);
    target.fun_tour_no_card = Utils.findRequiredViewAsType(source, R.id.fun_tour_no_card, "field 'fun_tour_no_card'", RelativeLayout.class);
    target.kaitong = Utils.findRequiredViewAsType(source, R.id.kaitong, "field 'kaitong'", ImageView.class);
    target.fun_tour = Utils.findRequiredViewAsType(source, R.id.fun_tour, "field 'fun_tour'", RelativeLayout.class);
    target.tour_gif_image = Utils.findRequiredViewAsType(source, R.id.tour_gif_image, "field 'tour_gif_image'", ImageView.class);
    target.travel_data = Utils.findRequiredViewAsType(source, R.id.travel_data, "field 'travel_data'", TextView.class);
    target.fun_oil = Utils.findRequiredViewAsType(source, R.id.fun_oil, "field 'fun_oil'", RelativeLayout.class);
    target.oil_price = Utils.findRequiredViewAsType(source, R.id.oil_price, "field 'oil_price'", TextView.class);
    target.my_card = Utils.findRequiredViewAsType(source, R.id.my_card, "field 'my_card'", ImageView.class);
    target.money_yue = Utils.findRequiredViewAsType(source, R.id.money_yue, "field 'money_yue'", TextView.class);
    target.me_money = Utils.findRequiredViewAsType(source, R.id.me_money, "field 'me_money'", LinearLayout.class);
    target.all_order = Utils.findRequiredViewAsType(source, R.id.all_order, "field 'all_order'", LinearLayout.class);
    target.me_collection = Utils.findRequiredViewAsType(source, R.id.me_collection, "field 'me_collection'", LinearLayout.class);
    target.deliver_order = Utils.findRequiredViewAsType(source, R.id.deliver_order, "field 'deliver_order'", LinearLayout.class);
    target.received_order = Utils.findRequiredViewAsType(source, R.id.received_order, "field 'received_order'", LinearLayout.class);
    target.gif_star = Utils.findRequiredViewAsType(source, R.id.gif_star, "field 'gif_star'", ImageView.class);
    target.fun_happy_buy = Utils.findRequiredViewAsType(source, R.id.fun_happy_buy, "field 'fun_happy_buy'", ImageView.class);
    target.invitefriends = Utils.findRequiredViewAsType(source, R.id.invitefriends, "field 'invitefriends'", LinearLayout.class);
    target.team = Utils.findRequiredViewAsType(source, R.id.team, "field 'team'", LinearLayout.class);
    target.kf = Utils.findRequiredViewAsType(source, R.id.kf, "field 'kf'", LinearLayout.class);
    target.financial = Utils.findRequiredViewAsType(source, R.id.financial, "field 'financial'", LinearLayout.class);
    target.invitebanner = Utils.findRequiredViewAsType(source, R.id.invitebanner, "field 'invitebanner'", ImageView.class);
    target.daifa = Utils.findRequiredViewAsType(source, R.id.daifa, "field 'daifa'", TextView.class);
    target.daishou = Utils.findRequiredViewAsType(source, R.id.daishou, "field 'daishou'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.guquan_linear = Utils.findRequiredViewAsType(source, R.id.guquan_linear, "field 'guquan_linear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewMineFragment target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first means the binding itself no longer references the fragment, while
    // the local copy still allows the fields to be reset below.
    this.target = null;

    // Resets every field the constructor assigned. A view added to one list must be added to the
    // other, or the fragment keeps a reference to a dead view.
    target.mToolbarTitle = null;
    target.mLlToobarContent = null;
    target.toolbar_right_button = null;
    target.toolbar_subtitle = null;
    target.setting_layout = null;
    target.mPtrFrame = null;
    target.head_pic = null;
    target.name = null;
    target.team_type = null;
    target.invitation_code = null;
    target.copy = null;
    target.fun_tour_no_card = null;
    target.kaitong = null;
    target.fun_tour = null;
    target.tour_gif_image = null;
    target.travel_data = null;
    target.fun_oil = null;
    target.oil_price = null;
    target.my_card = null;
    target.money_yue = null;
    target.me_money = null;
    target.all_order = null;
    target.me_collection = null;
    target.deliver_order = null;
    target.received_order = null;
    target.gif_star = null;
    target.fun_happy_buy = null;
    target.invitefriends = null;
    target.team = null;
    target.kf = null;
    target.financial = null;
    target.invitebanner = null;
    target.daifa = null;
    target.daishou = null;
    target.tvNum = null;
    target.guquan_linear = null;
  }
}
