/*
 * Connects EditAddressActivity's annotated view fields to the views in a given hierarchy, and
 * later releases them. The constructor looks up each id and stores the view in the matching field,
 * casting it to the field's type. unbind nulls every field and allows only one call, so a second
 * release fails loudly. Between the two calls the activity's fields point at live views.
 */
package rw.android.com.qz.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import rw.android.com.qz.R;
import rw.android.com.qz.wheelview.widget.WheelView;

public class EditAddressActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are active; unbind sets it to null to mark them as cleared.
   */
  private EditAddressActivity target;

  public EditAddressActivity_ViewBinding(EditAddressActivity target, View source) {
    this.target = target;

    // topView is a plain View field, so it needs no type check. The string names the field in the
    // error raised when the id is absent.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    // Each typed lookup fails if the view is missing or has the wrong class, so a layout mismatch
    // shows up during binding rather than on first use.
    target.toobarLeftBack = Utils.findRequiredViewAsType(source, R.id.toobar_left_back, "field 'toobarLeftBack'", ImageView.class);
    target.toobarLeftText = Utils.findRequiredViewAsType(source, R.id.toobar_left_text, "field 'toobarLeftText'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightButton = Utils.findRequiredViewAsType(source, R.id.toolbar_right_button, "field 'toolbarRightButton'", ImageView.class);
    target.toolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'toolbarSubtitle'", TextView.class);
    target.settingLayout = Utils.findRequiredViewAsType(source, R.id.setting_layout, "field 'settingLayout'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llToobarContent = Utils.findRequiredViewAsType(source, R.id.ll_toobar_content, "field 'llToobarContent'", LinearLayout.class);
    target.svView = Utils.findRequiredViewAsType(source, R.id.sv_view, "field 'svView'", SwitchView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.detailedAddress = Utils.findRequiredViewAsType(source, R.id.detailed_address, "field 'detailedAddress'", EditText.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
    target.idProvince = Utils.findRequiredViewAsType(source, R.id.id_province, "field 'idProvince'", WheelView.class);
    target.idCity = Utils.findRequiredViewAsType(source, R.id.id_city, "field 'idCity'", WheelView.class);
    target.idDistrict = Utils.findRequiredViewAsType(source, R.id.id_district, "field 'idDistrict'", WheelView.class);
    target.btnConfim = Utils.findRequiredViewAsType(source, R.id.btn_confim, "field 'btnConfim'", Button.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", LinearLayout.class);
    target.select_address = Utils.findRequiredViewAsType(source, R.id.select_address, "field 'select_address'", TextView.class);
  }

  @Override
  public void unbind() {
    EditAddressActivity target = this.target;
    // A second unbind throws instead of silently nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are cleared, so a later call sees the cleared
    // state.
    this.target = null;

    // Nulling every field drops the activity's references to the views after unbinding.
    target.topView = null;
    target.toobarLeftBack = null;
    target.toobarLeftText = null;
    target.toolbarTitle = null;
    target.toolbarRightButton = null;
    target.toolbarSubtitle = null;
    target.settingLayout = null;
    target.toolbar = null;
    target.llToobarContent = null;
    target.svView = null;
    target.name = null;
    target.phone = null;
    target.text = null;
    target.address = null;
    target.detailedAddress = null;
    target.save = null;
    target.idProvince = null;
    target.idCity = null;
    target.idDistrict = null;
    target.btnConfim = null;
    target.location = null;
    target.select_address = null;
  }
}
