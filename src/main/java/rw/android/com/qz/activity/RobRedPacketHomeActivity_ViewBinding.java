/*
 * Binds RobRedPacketHomeActivity's six view fields to its layout by id in the constructor and sets
 * them back to null in unbind. After that the binding holds no target, so a repeat unbind throws
 * IllegalStateException.
 */
package rw.android.com.qz.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import rw.android.com.qz.R;

public class RobRedPacketHomeActivity_ViewBinding implements Unbinder {
  private RobRedPacketHomeActivity target;

  public RobRedPacketHomeActivity_ViewBinding(RobRedPacketHomeActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if an id is missing or its view is not
    // of the requested type.
    target.head_pic = Utils.findRequiredViewAsType(source, R.id.head_pic, "field 'head_pic'", CircleImageView.class);
    target.total_price = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'total_price'", TextView.class);
    target.redpacket_num = Utils.findRequiredViewAsType(source, R.id.redpacket_num, "field 'redpacket_num'", TextView.class);
    target.rob_redpacket = Utils.findRequiredViewAsType(source, R.id.rob_redpacket, "field 'rob_redpacket'", ImageView.class);
    target.redpacket_btn_morechance = Utils.findRequiredViewAsType(source, R.id.redpacket_btn_morechance, "field 'redpacket_btn_morechance'", ImageView.class);
    target.redpacket_tip_rule = Utils.findRequiredViewAsType(source, R.id.redpacket_tip_rule, "field 'redpacket_tip_rule'", ImageView.class);
  }

  @Override
  public void unbind() {
    RobRedPacketHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing the fields makes the binding single-use.
    this.target = null;

    target.head_pic = null;
    target.total_price = null;
    target.redpacket_num = null;
    target.rob_redpacket = null;
    target.redpacket_btn_morechance = null;
    target.redpacket_tip_rule = null;
  }
}
