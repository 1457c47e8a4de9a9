/*
 * Connects ShopSaleApplyActivity's @BindView fields to views inside a source view, and clears them
 * again. The constructor resolves each id with Utils.findRequiredViewAsType, which throws if a
 * view is missing or has another type, so the layout must hold all ten ids. unbind nulls every
 * field and the stored target, so a second unbind throws IllegalStateException.
 */
package rw.android.com.qz.shop.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rw.android.com.qz.R;

public class ShopSaleApplyActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value afterwards marks the bindings as cleared.
   */
  private ShopSaleApplyActivity target;

  public ShopSaleApplyActivity_ViewBinding(ShopSaleApplyActivity target, View source) {
    this.target = target;

    target.shop_num = Utils.findRequiredViewAsType(source, R.id.shop_num, "field 'shop_num'", TextView.class);
    target.apply_shop_num = Utils.findRequiredViewAsType(source, R.id.apply_shop_num, "field 'apply_shop_num'", TextView.class);
    target.jian = Utils.findRequiredViewAsType(source, R.id.jian, "field 'jian'", ImageView.class);
    target.jia = Utils.findRequiredViewAsType(source, R.id.jia, "field 'jia'", ImageView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.choice_reason = Utils.findRequiredViewAsType(source, R.id.choice_reason, "field 'choice_reason'", RelativeLayout.class);
    target.reason_text = Utils.findRequiredViewAsType(source, R.id.reason_text, "field 'reason_text'", TextView.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", EditText.class);
    target.word_num = Utils.findRequiredViewAsType(source, R.id.word_num, "field 'word_num'", TextView.class);
    target.submit_apply = Utils.findRequiredViewAsType(source, R.id.submit_apply, "field 'submit_apply'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopSaleApplyActivity target = this.target;
    // The target reference doubles as the bound flag: once it is null, the fields have already
    // been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shop_num = null;
    target.apply_shop_num = null;
    target.jian = null;
    target.jia = null;
    target.number = null;
    target.choice_reason = null;
    target.reason_text = null;
    target.reason = null;
    target.word_num = null;
    target.submit_apply = null;
  }
}
