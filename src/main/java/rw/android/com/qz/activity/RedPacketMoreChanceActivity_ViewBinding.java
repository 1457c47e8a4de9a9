/*
 * Butter Knife binder for RedPacketMoreChanceActivity. The constructor fills each bound view field
 * from the given root view, and unbind clears those fields and the target.
 */
package rw.android.com.qz.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import rw.android.com.qz.R;
import rw.android.com.qz.view.MylListView;

public class RedPacketMoreChanceActivity_ViewBinding implements Unbinder {
  private RedPacketMoreChanceActivity target;

  /**
   * Each lookup finds the id under source and casts it to the given class. Butter Knife throws if
   * a required view is missing or has the wrong type, and the quoted field name goes into the
   * error message.
   */
  public RedPacketMoreChanceActivity_ViewBinding(RedPacketMoreChanceActivity target, View source) {
    this.target = target;

    target.toobar_left_back = Utils.findRequiredViewAsType(source, R.id.toobar_left_back, "field 'toobar_left_back'", ImageView.class);
    target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
    target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", TextView.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", TextView.class);
    target.three = Utils.findRequiredViewAsType(source, R.id.three, "field 'three'", TextView.class);
    target.four = Utils.findRequiredViewAsType(source, R.id.four, "field 'four'", TextView.class);
    target.five = Utils.findRequiredViewAsType(source, R.id.five, "field 'five'", TextView.class);
    target.six = Utils.findRequiredViewAsType(source, R.id.six, "field 'six'", TextView.class);
    target.seven = Utils.findRequiredViewAsType(source, R.id.seven, "field 'seven'", TextView.class);
    target.sign_in = Utils.findRequiredViewAsType(source, R.id.sign_in, "field 'sign_in'", ImageView.class);
    target.day_task = Utils.findRequiredViewAsType(source, R.id.day_task, "field 'day_task'", MylListView.class);
    target.activity_task = Utils.findRequiredViewAsType(source, R.id.activity_task, "field 'activity_task'", MylListView.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    RedPacketMoreChanceActivity target = this.target;
    // A second unbind is rejected because target was set to null by the first. The fields are
    // nulled after that so the activity no longer holds its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toobar_left_back = null;
    target.day = null;
    target.one = null;
    target.two = null;
    target.three = null;
    target.four = null;
    target.five = null;
    target.six = null;
    target.seven = null;
    target.sign_in = null;
    target.day_task = null;
    target.activity_task = null;
    target.mPtrFrame = null;
  }
}
