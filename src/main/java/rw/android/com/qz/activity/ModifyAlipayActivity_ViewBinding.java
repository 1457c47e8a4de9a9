/*
 * Connects ModifyAlipayActivity's two fields to views inside the given source view, and unbind
 * clears them again. The constructor fills both fields at once. unbind may run only once: after it
 * the target reference is null, so a second call throws.
 */
package rw.android.com.qz.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rw.android.com.qz.R;

public class ModifyAlipayActivity_ViewBinding implements Unbinder {
  private ModifyAlipayActivity target;

  public ModifyAlipayActivity_ViewBinding(ModifyAlipayActivity target, View source) {
    this.target = target;

    target.alipay_num = Utils.findRequiredViewAsType(source, R.id.alipay_num, "field 'alipay_num'", EditText.class);
    target.sure_modify = Utils.findRequiredViewAsType(source, R.id.sure_modify, "field 'sure_modify'", TextView.class);
  }

  @Override
  public void unbind() {
    ModifyAlipayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alipay_num = null;
    target.sure_modify = null;
  }
}
