/*
 * Binds AccountHintUIDActivity's QR image and submit views by id, and routes submit clicks to
 * onViewClicked through a debouncing listener. unbind undoes all of this.
 */
package rw.android.com.qz.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;

import rw.android.com.qz.R;

public class AccountHintUIDActivity_ViewBinding implements Unbinder {
  private AccountHintUIDActivity target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View submitView;

  public AccountHintUIDActivity_ViewBinding(final AccountHintUIDActivity target, View source) {
    this.target = target;

    target.mIvQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'mIvQrCode'", ImageView.class);
    // findRequiredView throws if the id is missing from the layout, and the description text names
    // the field and method in that error.
    View submitView = Utils.findRequiredView(source, R.id.stv_submit, "field 'mStvSubmit' and method 'onViewClicked'");
    target.mStvSubmit = Utils.castView(submitView, R.id.stv_submit, "field 'mStvSubmit'", SuperTextView.class);
    this.submitView = submitView;
    submitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AccountHintUIDActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvQrCode = null;
    target.mStvSubmit = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
