/*
 * Connects PayStyleActivity's annotated view fields to views found under a source view, and later
 * clears them. The constructor looks up each id and assigns the view, cast to the field's type, to
 * the matching field. unbind sets every field and the stored target to null. unbind can run once;
 * a second call throws because target is already null.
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

public class PayStyleActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private PayStyleActivity target;

  /**
   * Every lookup is required: a missing id, or a view of another class, raises an exception whose
   * message includes the quoted field description. A layout that drops one of these ids therefore
   * fails here, at bind time.
   */
  public PayStyleActivity_ViewBinding(PayStyleActivity target, View source) {
    this.target = target;

    target.ivZhi = Utils.findRequiredViewAsType(source, R.id.iv_zhi, "field 'ivZhi'", ImageView.class);
    target.ckZ = Utils.findRequiredViewAsType(source, R.id.ck_z, "field 'ckZ'", CheckBox.class);
    target.ivF = Utils.findRequiredViewAsType(source, R.id.iv_f, "field 'ivF'", ImageView.class);
    target.ckF = Utils.findRequiredViewAsType(source, R.id.ck_f, "field 'ckF'", CheckBox.class);
    target.ivQ = Utils.findRequiredViewAsType(source, R.id.iv_q, "field 'ivQ'", ImageView.class);
    target.ckQ = Utils.findRequiredViewAsType(source, R.id.ck_q, "field 'ckQ'", CheckBox.class);
    // topView is declared as a plain View, so its lookup needs no type check.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.toobarLeftBack = Utils.findRequiredViewAsType(source, R.id.toobar_left_back, "field 'toobarLeftBack'", ImageView.class);
    target.toobarLeftText = Utils.findRequiredViewAsType(source, R.id.toobar_left_text, "field 'toobarLeftText'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightButton = Utils.findRequiredViewAsType(source, R.id.toolbar_right_button, "field 'toolbarRightButton'", ImageView.class);
    target.toolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'toolbarSubtitle'", TextView.class);
    target.settingLayout = Utils.findRequiredViewAsType(source, R.id.setting_layout, "field 'settingLayout'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llToobarContent = Utils.findRequiredViewAsType(source, R.id.ll_toobar_content, "field 'llToobarContent'", LinearLayout.class);
    target.rlZ = Utils.findRequiredViewAsType(source, R.id.rl_z, "field 'rlZ'", RelativeLayout.class);
    target.rlF = Utils.findRequiredViewAsType(source, R.id.rl_f, "field 'rlF'", RelativeLayout.class);
    target.rlQ = Utils.findRequiredViewAsType(source, R.id.rl_q, "field 'rlQ'", RelativeLayout.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    target.tvFM = Utils.findRequiredViewAsType(source, R.id.tv_f_m, "field 'tvFM'", TextView.class);
    target.tvQM = Utils.findRequiredViewAsType(source, R.id.tv_q_m, "field 'tvQM'", TextView.class);
    target.tvAlipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'tvAlipay'", TextView.class);
    target.tvF = Utils.findRequiredViewAsType(source, R.id.tv_f, "field 'tvF'", TextView.class);
    target.tvQ = Utils.findRequiredViewAsType(source, R.id.tv_q, "field 'tvQ'", TextView.class);
  }

  @Override
  public void unbind() {
    PayStyleActivity target = this.target;
    // The guard runs before anything is cleared, so a repeated call throws and leaves the
    // activity's fields as they are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the activity's references to its views, so the views can be
    // collected even if the activity object is still held.
    target.ivZhi = null;
    target.ckZ = null;
    target.ivF = null;
    target.ckF = null;
    target.ivQ = null;
    target.ckQ = null;
    target.topView = null;
    target.toobarLeftBack = null;
    target.toobarLeftText = null;
    target.toolbarTitle = null;
    target.toolbarRightButton = null;
    target.toolbarSubtitle = null;
    target.settingLayout = null;
    target.toolbar = null;
    target.llToobarContent = null;
    target.rlZ = null;
    target.rlF = null;
    target.rlQ = null;
    target.tvSure = null;
    target.tvFM = null;
    target.tvQM = null;
    target.tvAlipay = null;
    target.tvF = null;
    target.tvQ = null;
  }
}
