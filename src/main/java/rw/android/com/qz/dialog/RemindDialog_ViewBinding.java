/*
 * ButterKnife binding for RemindDialog. The constructor finds iv_ok inside the source view and
 * stores it in the target's ivOk field. unbind clears that field and the target reference, and it
 * can be called only once.
 */
package rw.android.com.qz.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rw.android.com.qz.R;

public class RemindDialog_ViewBinding implements Unbinder {
  private RemindDialog target;

  public RemindDialog_ViewBinding(RemindDialog target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not an ImageView. The quoted field name is used
    // in that error message.
    target.ivOk = Utils.findRequiredViewAsType(source, R.id.iv_ok, "field 'ivOk'", ImageView.class);
  }

  @Override
  public void unbind() {
    RemindDialog target = this.target;
    // Because target is nulled below, a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOk = null;
  }
}
