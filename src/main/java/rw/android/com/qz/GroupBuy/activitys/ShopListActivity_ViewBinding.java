/*
 * Injects ShopListActivity's view fields from a root view and clears them again. The constructor
 * resolves every id with ButterKnife's Utils helpers. If a required id is missing, or a view has
 * the wrong class, it throws and the screen fails to bind. unbind nulls the same fields and then
 * refuses a second call. Each field assigned here must keep the package-private visibility and
 * declared type it has in ShopListActivity.
 */
package rw.android.com.qz.GroupBuy.activitys;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rw.android.com.qz.R;

public class ShopListActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the activity; unbind sets it to null, and that null marks the
   * binding as used up.
   */
  private ShopListActivity target;

  /**
   * source is the root to search; for an activity binding it is the window's view tree. The order
   * of assignments does not matter because each lookup is independent.
   */
  public ShopListActivity_ViewBinding(ShopListActivity target, View source) {
    this.target = target;

    // topView needs no cast, so it uses findRequiredView, which returns a plain View; every other
    // field also checks that the found view is of the expected class.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.toobarLeftBack = Utils.findRequiredViewAsType(source, R.id.toobar_left_back, "field 'toobarLeftBack'", ImageView.class);
    target.toobarLeftText = Utils.findRequiredViewAsType(source, R.id.toobar_left_text, "field 'toobarLeftText'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightButton = Utils.findRequiredViewAsType(source, R.id.toolbar_right_button, "field 'toolbarRightButton'", ImageView.class);
    target.toolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'toolbarSubtitle'", TextView.class);
    target.settingLayout = Utils.findRequiredViewAsType(source, R.id.setting_layout, "field 'settingLayout'", LinearLayout.class);
    // The Toolbar type here must match the support-library Toolbar import in ShopListActivity, or
    // the type check throws at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llToobarContent = Utils.findRequiredViewAsType(source, R.id.ll_toobar_content, "field 'llToobarContent'", LinearLayout.class);
    target.allOrder = Utils.findRequiredViewAsType(source, R.id.all_order, "field 'allOrder'", TextView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line_1, "field 'line1'", TextView.class);
    target.linear1 = Utils.findRequiredViewAsType(source, R.id.linear1, "field 'linear1'", LinearLayout.class);
    target.pendingPayment = Utils.findRequiredViewAsType(source, R.id.pending_payment, "field 'pendingPayment'", TextView.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line_2, "field 'line2'", TextView.class);
    target.linear2 = Utils.findRequiredViewAsType(source, R.id.linear2, "field 'linear2'", LinearLayout.class);
    target.toBeShipped = Utils.findRequiredViewAsType(source, R.id.to_be_shipped, "field 'toBeShipped'", TextView.class);
    target.line3 = Utils.findRequiredViewAsType(source, R.id.line_3, "field 'line3'", TextView.class);
    target.linear3 = Utils.findRequiredViewAsType(source, R.id.linear3, "field 'linear3'", LinearLayout.class);
    target.receiptOfGoods = Utils.findRequiredViewAsType(source, R.id.receipt_of_goods, "field 'receiptOfGoods'", TextView.class);
    target.line4 = Utils.findRequiredViewAsType(source, R.id.line_4, "field 'line4'", TextView.class);
    target.linear4 = Utils.findRequiredViewAsType(source, R.id.linear4, "field 'linear4'", LinearLayout.class);
    target.toBeFinish = Utils.findRequiredViewAsType(source, R.id.to_be_finish, "field 'toBeFinish'", TextView.class);
    target.line5 = Utils.findRequiredViewAsType(source, R.id.line_5, "field 'line5'", TextView.class);
    target.linear5 = Utils.findRequiredViewAsType(source, R.id.linear5, "field 'linear5'", LinearLayout.class);
    // viewpager is injected last but must exist before init2 uses it to attach the page adapter.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ShopListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference so the activity no longer holds its views. Any later use of these
    // fields in ShopListActivity throws NullPointerException.
    target.topView = null;
    target.toobarLeftBack = null;
    target.toobarLeftText = null;
    target.toolbarTitle = null;
    target.toolbarRightButton = null;
    target.toolbarSubtitle = null;
    target.settingLayout = null;
    target.toolbar = null;
    target.llToobarContent = null;
    target.allOrder = null;
    target.line1 = null;
    target.linear1 = null;
    target.pendingPayment = null;
    target.line2 = null;
    target.linear2 = null;
    target.toBeShipped = null;
    target.line3 = null;
    target.linear3 = null;
    target.receiptOfGoods = null;
    target.line4 = null;
    target.linear4 = null;
    target.toBeFinish = null;
    target.line5 = null;
    target.linear5 = null;
    target.viewpager = null;
  }
}
