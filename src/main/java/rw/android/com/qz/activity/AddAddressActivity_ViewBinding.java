/*
 * Holds the ButterKnife bindings for AddAddressActivity. The constructor looks up each annotated
 * view by id inside source and stores it in the matching package-visible field, and unbind clears
 * those fields again. Only the twelve @BindView fields are handled; views found in initView and
 * initWheelViews are not touched. unbind works once per binding, since a second call finds target
 * null and throws.
 */
package rw.android.com.qz.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import rw.android.com.qz.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null to mark them as released.
   */
  private AddAddressActivity target;

  public AddAddressActivity_ViewBinding(AddAddressActivity target, View source) {
    this.target = target;

    // findRequiredView throws an IllegalStateException naming the field when the id is absent; the
    // AsType variants also cast the view and fail if it has another type.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.toobarLeftBack = Utils.findRequiredViewAsType(source, R.id.toobar_left_back, "field 'toobarLeftBack'", ImageView.class);
    target.toobarLeftText = Utils.findRequiredViewAsType(source, R.id.toobar_left_text, "field 'toobarLeftText'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightButton = Utils.findRequiredViewAsType(source, R.id.toolbar_right_button, "field 'toolbarRightButton'", ImageView.class);
    target.toolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'toolbarSubtitle'", TextView.class);
    target.settingLayout = Utils.findRequiredViewAsType(source, R.id.setting_layout, "field 'settingLayout'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llToobarContent = Utils.findRequiredViewAsType(source, R.id.ll_toobar_content, "field 'llToobarContent'", LinearLayout.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.svView = Utils.findRequiredViewAsType(source, R.id.sv_view, "field 'svView'", SwitchView.class);
    target.select_address = Utils.findRequiredViewAsType(source, R.id.select_address, "field 'select_address'", TextView.class);
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // Because target is cleared before the fields, any later unbind call is stopped by this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops each view reference, so the activity no longer holds these views after unbind.
    target.topView = null;
    target.toobarLeftBack = null;
    target.toobarLeftText = null;
    target.toolbarTitle = null;
    target.toolbarRightButton = null;
    target.toolbarSubtitle = null;
    target.settingLayout = null;
    target.toolbar = null;
    target.llToobarContent = null;
    target.text = null;
    target.svView = null;
    target.select_address = null;
  }
}
