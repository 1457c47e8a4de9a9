/*
 * Binds the fourteen views of OrderPayActivity by id and clears them again. The constructor looks
 * up each required view in the source view and casts it to the field's type, and unbind drops the
 * target before it nulls those fields. The string in each lookup names the field in the error
 * thrown when the view is missing or has the wrong type.
 */
package rw.android.com.qz.shop.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rw.android.com.qz.R;

public class OrderPayActivity_ViewBinding implements Unbinder {
  private OrderPayActivity target;

  /**
   * Every lookup is required, so a layout without any one of these ids stops the binding with an
   * exception instead of leaving a null field.
   */
  public OrderPayActivity_ViewBinding(OrderPayActivity target, View source) {
    this.target = target;

    target.toobar_left_back = Utils.findRequiredViewAsType(source, R.id.toobar_left_back, "field 'toobar_left_back'", ImageView.class);
    target.relative1 = Utils.findRequiredViewAsType(source, R.id.relative1, "field 'relative1'", RelativeLayout.class);
    target.relative2 = Utils.findRequiredViewAsType(source, R.id.relative2, "field 'relative2'", RelativeLayout.class);
    target.relative3 = Utils.findRequiredViewAsType(source, R.id.relative3, "field 'relative3'", RelativeLayout.class);
    target.to_pay_zhifubao = Utils.findRequiredViewAsType(source, R.id.to_pay_zhifubao, "field 'to_pay_zhifubao'", CheckBox.class);
    target.to_pay_fuhuajin = Utils.findRequiredViewAsType(source, R.id.to_pay_fuhuajin, "field 'to_pay_fuhuajin'", CheckBox.class);
    target.to_pay_qianbao = Utils.findRequiredViewAsType(source, R.id.to_pay_qianbao, "field 'to_pay_qianbao'", CheckBox.class);
    target.total_price = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'total_price'", TextView.class);
    target.fuhuajinyue = Utils.findRequiredViewAsType(source, R.id.fuhuajinyue, "field 'fuhuajinyue'", TextView.class);
    target.qianbaoyue = Utils.findRequiredViewAsType(source, R.id.qianbaoyue, "field 'qianbaoyue'", TextView.class);
    target.new_buy = Utils.findRequiredViewAsType(source, R.id.new_buy, "field 'new_buy'", TextView.class);
    target.tvAlipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'tvAlipay'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
  }

  /**
   * A second call throws because target is cleared first; nulling the fields lets the views be
   * released while the activity object may live on.
   */
  @Override
  public void unbind() {
    OrderPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toobar_left_back = null;
    target.relative1 = null;
    target.relative2 = null;
    target.relative3 = null;
    target.to_pay_zhifubao = null;
    target.to_pay_fuhuajin = null;
    target.to_pay_qianbao = null;
    target.total_price = null;
    target.fuhuajinyue = null;
    target.qianbaoyue = null;
    target.new_buy = null;
    target.tvAlipay = null;
    target.text1 = null;
    target.text2 = null;
  }
}
