/*
 * Connects BuyCardActivity's annotated fields to the views under a given root by id and clears
 * them again on unbind. The constructor resolves every field at once; findRequiredViewAsType
 * throws if an id is missing or its view has another type, so the layout must hold all of them.
 * unbind nulls every field and may run only once.
 */
package rw.android.com.qz.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rw.android.com.qz.R;

public class BuyCardActivity_ViewBinding implements Unbinder {
  private BuyCardActivity target;

  /**
   * Lookups run in field order against source; any missing or mistyped view stops the binding at
   * that point with an exception naming the field.
   */
  public BuyCardActivity_ViewBinding(BuyCardActivity target, View source) {
    this.target = target;

    // topView is a plain View field, so the untyped lookup is enough here.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.toobarLeftBack = Utils.findRequiredViewAsType(source, R.id.toobar_left_back, "field 'toobarLeftBack'", ImageView.class);
    target.toobarLeftText = Utils.findRequiredViewAsType(source, R.id.toobar_left_text, "field 'toobarLeftText'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightButton = Utils.findRequiredViewAsType(source, R.id.toolbar_right_button, "field 'toolbarRightButton'", ImageView.class);
    target.toolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'toolbarSubtitle'", TextView.class);
    target.settingLayout = Utils.findRequiredViewAsType(source, R.id.setting_layout, "field 'settingLayout'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llToobarContent = Utils.findRequiredViewAsType(source, R.id.ll_toobar_content, "field 'llToobarContent'", LinearLayout.class);
    target.ckChose = Utils.findRequiredViewAsType(source, R.id.ck_chose, "field 'ckChose'", CheckBox.class);
    target.ckChoseReal = Utils.findRequiredViewAsType(source, R.id.ck_chose_real, "field 'ckChoseReal'", CheckBox.class);
    target.jian = Utils.findRequiredViewAsType(source, R.id.jian, "field 'jian'", ImageView.class);
    // Bound as a TextView; the stepper in BuyCardActivity parses its text as the quantity, so it
    // must hold a whole number.
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", TextView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.cbBuyCard = Utils.findRequiredViewAsType(source, R.id.cb_buy_card, "field 'cbBuyCard'", CheckBox.class);
    target.tvXy = Utils.findRequiredViewAsType(source, R.id.tv_xy, "field 'tvXy'", TextView.class);
    target.newBuy = Utils.findRequiredViewAsType(source, R.id.new_buy, "field 'newBuy'", TextView.class);
    target.tvSelcet = Utils.findRequiredViewAsType(source, R.id.tv_selcet, "field 'tvSelcet'", TextView.class);
    target.rlayRegion = Utils.findRequiredViewAsType(source, R.id.rlay_region, "field 'rlayRegion'", RelativeLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    BuyCardActivity target = this.target;
    // target is nulled after the first call, so calling unbind a second time throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is set back to null so the activity no longer points at the views of the layout
    // that was bound.
    target.topView = null;
    target.toobarLeftBack = null;
    target.toobarLeftText = null;
    target.toolbarTitle = null;
    target.toolbarRightButton = null;
    target.toolbarSubtitle = null;
    target.settingLayout = null;
    target.toolbar = null;
    target.llToobarContent = null;
    target.ckChose = null;
    target.ckChoseReal = null;
    target.jian = null;
    target.etNum = null;
    target.add = null;
    target.tvPrice = null;
    target.cbBuyCard = null;
    target.tvXy = null;
    target.newBuy = null;
    target.tvSelcet = null;
    target.rlayRegion = null;
    target.tvAddress = null;
  }
}
