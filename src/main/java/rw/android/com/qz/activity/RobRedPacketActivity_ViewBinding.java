/*
 * Connects RobRedPacketActivity's view fields to the views in its layout. The constructor looks up
 * each id in the source view and casts it to the field's type, and unbind clears the same eight
 * fields. The binding keeps its target only until unbind, so a second unbind throws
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
import rw.android.com.qz.redbag.RedPacketTest;

public class RobRedPacketActivity_ViewBinding implements Unbinder {
  private RobRedPacketActivity target;

  public RobRedPacketActivity_ViewBinding(RobRedPacketActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the description
    // string names the field in that error.
    target.toobar_left_back = Utils.findRequiredViewAsType(source, R.id.toobar_left_back, "field 'toobar_left_back'", ImageView.class);
    target.head_pic = Utils.findRequiredViewAsType(source, R.id.head_pic, "field 'head_pic'", CircleImageView.class);
    target.total_price = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'total_price'", TextView.class);
    target.daojishi = Utils.findRequiredViewAsType(source, R.id.daojishi, "field 'daojishi'", TextView.class);
    target.daojishi_text = Utils.findRequiredViewAsType(source, R.id.daojishi_text, "field 'daojishi_text'", TextView.class);
    target.red_daojishi = Utils.findRequiredViewAsType(source, R.id.red_daojishi, "field 'red_daojishi'", TextView.class);
    target.signal_bag = Utils.findRequiredViewAsType(source, R.id.signal_bag, "field 'signal_bag'", TextView.class);
    target.red_packets_view = Utils.findRequiredViewAsType(source, R.id.red_packets_view, "field 'red_packets_view'", RedPacketTest.class);
  }

  @Override
  public void unbind() {
    RobRedPacketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.toobar_left_back = null;
    target.head_pic = null;
    target.total_price = null;
    target.daojishi = null;
    target.daojishi_text = null;
    target.red_daojishi = null;
    target.signal_bag = null;
    target.red_packets_view = null;
  }
}
