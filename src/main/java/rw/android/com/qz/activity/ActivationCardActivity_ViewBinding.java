/*
 * Assigns each of ActivationCardActivity's annotated view fields from a root view, and clears them
 * all on unbind. The constructor must run before the activity reads any of these fields. Every
 * lookup is required, so a missing id or a view of the wrong class throws at bind time, and the
 * message names the field.
 */
package rw.android.com.qz.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rw.android.com.qz.R;

public class ActivationCardActivity_ViewBinding implements Unbinder {
  private ActivationCardActivity target;

  public ActivationCardActivity_ViewBinding(ActivationCardActivity target, View source) {
    this.target = target;

    // topView is declared as plain View, so it needs only findRequiredView, with no class check or
    // cast. All the others are checked against their declared widget class.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.toobarLeftBack = Utils.findRequiredViewAsType(source, R.id.toobar_left_back, "field 'toobarLeftBack'", ImageView.class);
    target.toobarLeftText = Utils.findRequiredViewAsType(source, R.id.toobar_left_text, "field 'toobarLeftText'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightButton = Utils.findRequiredViewAsType(source, R.id.toolbar_right_button, "field 'toolbarRightButton'", ImageView.class);
    target.toolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'toolbarSubtitle'", TextView.class);
    target.settingLayout = Utils.findRequiredViewAsType(source, R.id.setting_layout, "field 'settingLayout'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llToobarContent = Utils.findRequiredViewAsType(source, R.id.ll_toobar_content, "field 'llToobarContent'", LinearLayout.class);
    // The field description strings appear only in the exception message when a lookup fails. They
    // must match the field names for that message to point at the right field.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.ckSex = Utils.findRequiredViewAsType(source, R.id.ck_sex, "field 'ckSex'", CheckBox.class);
    target.ckSexV = Utils.findRequiredViewAsType(source, R.id.ck_sex_v, "field 'ckSexV'", CheckBox.class);
    target.numids = Utils.findRequiredViewAsType(source, R.id.numids, "field 'numids'", EditText.class);
    target.tvJudge = Utils.findRequiredViewAsType(source, R.id.tv_judge, "field 'tvJudge'", TextView.class);
    target.cardNum = Utils.findRequiredViewAsType(source, R.id.card_num, "field 'cardNum'", EditText.class);
    target.cardPw = Utils.findRequiredViewAsType(source, R.id.card_pw, "field 'cardPw'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
    target.sureSubmit = Utils.findRequiredViewAsType(source, R.id.sure_submit, "field 'sureSubmit'", TextView.class);
    target.llayName = Utils.findRequiredViewAsType(source, R.id.llay_name, "field 'llayName'", LinearLayout.class);
    target.rlaySex = Utils.findRequiredViewAsType(source, R.id.rlay_sex, "field 'rlaySex'", RelativeLayout.class);
    target.llayNum = Utils.findRequiredViewAsType(source, R.id.llay_num, "field 'llayNum'", LinearLayout.class);
    target.llayCard = Utils.findRequiredViewAsType(source, R.id.llay_card, "field 'llayCard'", LinearLayout.class);
    target.llayPw = Utils.findRequiredViewAsType(source, R.id.llay_pw, "field 'llayPw'", LinearLayout.class);
    target.llayPhone = Utils.findRequiredViewAsType(source, R.id.llay_phone, "field 'llayPhone'", LinearLayout.class);
  }

  /**
   * unbind reads target into a local, then nulls this.target before clearing the fields. The
   * instance therefore counts as unbound even while the fields are being reset.
   */
  @Override
  public void unbind() {
    ActivationCardActivity target = this.target;
    // A repeated unbind finds target already null and throws IllegalStateException rather than
    // clearing an already-cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here; a field added to one list must also be
    // added to the other.
    target.topView = null;
    target.toobarLeftBack = null;
    target.toobarLeftText = null;
    target.toolbarTitle = null;
    target.toolbarRightButton = null;
    target.toolbarSubtitle = null;
    target.settingLayout = null;
    target.toolbar = null;
    target.llToobarContent = null;
    target.name = null;
    target.ckSex = null;
    target.ckSexV = null;
    target.numids = null;
    target.tvJudge = null;
    target.cardNum = null;
    target.cardPw = null;
    target.tvPhone = null;
    target.sureSubmit = null;
    target.llayName = null;
    target.rlaySex = null;
    target.llayNum = null;
    target.llayCard = null;
    target.llayPw = null;
    target.llayPhone = null;
  }
}
