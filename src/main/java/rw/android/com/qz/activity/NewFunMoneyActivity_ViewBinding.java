/*
 * Binds NewFunMoneyActivity's eighteen view fields to the views with matching ids under a source
 * view, checking each against its declared type. The constructor assigns all of them at once;
 * unbind nulls the same set and can run only once.
 */
package rw.android.com.qz.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import rw.android.com.qz.R;

public class NewFunMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private NewFunMoneyActivity target;

  /**
   * Each lookup requires the view to exist and to be of the given class. The quoted field name
   * only appears in the error raised when a view is missing or of the wrong type.
   */
  public NewFunMoneyActivity_ViewBinding(NewFunMoneyActivity target, View source) {
    this.target = target;

    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
    target.head_pic = Utils.findRequiredViewAsType(source, R.id.head_pic, "field 'head_pic'", CircleImageView.class);
    target.incubation_balance = Utils.findRequiredViewAsType(source, R.id.incubation_balance, "field 'incubation_balance'", TextView.class);
    target.recharge = Utils.findRequiredViewAsType(source, R.id.recharge, "field 'recharge'", ImageView.class);
    target.withdrawal = Utils.findRequiredViewAsType(source, R.id.withdrawal, "field 'withdrawal'", TextView.class);
    target.linear_time = Utils.findRequiredViewAsType(source, R.id.linear_time, "field 'linear_time'", LinearLayout.class);
    target.to_brood = Utils.findRequiredViewAsType(source, R.id.to_brood, "field 'to_brood'", ImageView.class);
    target.hatch_time = Utils.findRequiredViewAsType(source, R.id.hatch_time, "field 'hatch_time'", TextView.class);
    target.new_hatch_img_money = Utils.findRequiredViewAsType(source, R.id.new_hatch_img_money, "field 'new_hatch_img_money'", TextView.class);
    target.new_hatch_img_estimate = Utils.findRequiredViewAsType(source, R.id.new_hatch_img_estimate, "field 'new_hatch_img_estimate'", TextView.class);
    target.incubation_dividend = Utils.findRequiredViewAsType(source, R.id.incubation_dividend, "field 'incubation_dividend'", TextView.class);
    target.dividend_transfer = Utils.findRequiredViewAsType(source, R.id.dividend_transfer, "field 'dividend_transfer'", TextView.class);
    target.start_hatch = Utils.findRequiredViewAsType(source, R.id.start_hatch, "field 'start_hatch'", TextView.class);
    target.hatch_order = Utils.findRequiredViewAsType(source, R.id.hatch_order, "field 'hatch_order'", LinearLayout.class);
    target.hatch_record = Utils.findRequiredViewAsType(source, R.id.hatch_record, "field 'hatch_record'", LinearLayout.class);
    target.hatch_kf = Utils.findRequiredViewAsType(source, R.id.hatch_kf, "field 'hatch_kf'", LinearLayout.class);
    target.hatch_agreement = Utils.findRequiredViewAsType(source, R.id.hatch_agreement, "field 'hatch_agreement'", LinearLayout.class);
    target.me_team = Utils.findRequiredViewAsType(source, R.id.me_team, "field 'me_team'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewFunMoneyActivity target = this.target;
    // A second call throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views, so they are not held past
    // unbind.
    target.mPtrFrame = null;
    target.head_pic = null;
    target.incubation_balance = null;
    target.recharge = null;
    target.withdrawal = null;
    target.linear_time = null;
    target.to_brood = null;
    target.hatch_time = null;
    target.new_hatch_img_money = null;
    target.new_hatch_img_estimate = null;
    target.incubation_dividend = null;
    target.dividend_transfer = null;
    target.start_hatch = null;
    target.hatch_order = null;
    target.hatch_record = null;
    target.hatch_kf = null;
    target.hatch_agreement = null;
    target.me_team = null;
  }
}
