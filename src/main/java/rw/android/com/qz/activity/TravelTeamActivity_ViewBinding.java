/*
 * Connects a TravelTeamActivity to the views inside a root view and later cuts it loose from them.
 * The constructor looks up each view by id and stores it straight into the matching activity
 * field. unbind() sets those fields back to null. The target field records whether the binding is
 * still live, so unbind() works once and throws if called again.
 */
package rw.android.com.qz.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import rw.android.com.qz.R;

public class TravelTeamActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this object fills; set to null by unbind(), which is how a second
   * unbind() call is detected.
   */
  private TravelTeamActivity target;

  /**
   * Each lookup searches source for the id and throws IllegalStateException if the view is missing
   * or is not the requested class; the quoted field name ends up in that message, so a layout
   * without one of these ids fails here rather than later with a null field.
   */
  public TravelTeamActivity_ViewBinding(TravelTeamActivity target, View source) {
    this.target = target;

    // topView is used only as a plain View, so this lookup checks presence but no type.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.toobarLeftBack = Utils.findRequiredViewAsType(source, R.id.toobar_left_back, "field 'toobarLeftBack'", ImageView.class);
    target.toobarLeftText = Utils.findRequiredViewAsType(source, R.id.toobar_left_text, "field 'toobarLeftText'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightButton = Utils.findRequiredViewAsType(source, R.id.toolbar_right_button, "field 'toolbarRightButton'", ImageView.class);
    target.toolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'toolbarSubtitle'", TextView.class);
    target.settingLayout = Utils.findRequiredViewAsType(source, R.id.setting_layout, "field 'settingLayout'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llToobarContent = Utils.findRequiredViewAsType(source, R.id.ll_toobar_content, "field 'llToobarContent'", LinearLayout.class);
    // The avatar must be a CircleImageView in the layout; a plain ImageView under this id fails
    // the type check.
    target.personImage = Utils.findRequiredViewAsType(source, R.id.person_image, "field 'personImage'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tvP = Utils.findRequiredViewAsType(source, R.id.tv_p, "field 'tvP'", TextView.class);
    target.tvZt = Utils.findRequiredViewAsType(source, R.id.tv_zt, "field 'tvZt'", TextView.class);
    target.tvJt = Utils.findRequiredViewAsType(source, R.id.tv_jt, "field 'tvJt'", TextView.class);
    target.ivJt = Utils.findRequiredViewAsType(source, R.id.iv_jt, "field 'ivJt'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tvLook'", TextView.class);
    target.tvLookT = Utils.findRequiredViewAsType(source, R.id.tv_look_t, "field 'tvLookT'", TextView.class);
    target.tvZtNum = Utils.findRequiredViewAsType(source, R.id.tv_zt_num, "field 'tvZtNum'", TextView.class);
    target.tvJtNum = Utils.findRequiredViewAsType(source, R.id.tv_jt_num, "field 'tvJtNum'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local and cleared before the views are released, so a repeated
    // unbind() hits the null check instead of clearing an already cleared activity.
    TravelTeamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the view tree, so the activity no
    // longer holds on to those views.
    target.topView = null;
    target.toobarLeftBack = null;
    target.toobarLeftText = null;
    target.toolbarTitle = null;
    target.toolbarRightButton = null;
    target.toolbarSubtitle = null;
    target.settingLayout = null;
    target.toolbar = null;
    target.llToobarContent = null;
    target.personImage = null;
    target.name = null;
    target.tvP = null;
    target.tvZt = null;
    target.tvJt = null;
    target.ivJt = null;
    target.ivRight = null;
    target.tvLook = null;
    target.tvLookT = null;
    target.tvZtNum = null;
    target.tvJtNum = null;
  }
}
