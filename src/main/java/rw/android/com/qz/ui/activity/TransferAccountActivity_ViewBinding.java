/*
 * Binds TransferAccountActivity's amount field and submit button, and sends submit taps to
 * onViewClicked. unbind clears the fields and removes the click listener, and it may run only
 * once.
 */
package rw.android.com.qz.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;

import rw.android.com.qz.R;

public class TransferAccountActivity_ViewBinding implements Unbinder {
  private TransferAccountActivity target;

  /**
   * Kept only so unbind can remove the listener set on the submit view.
   */
  private View submitView;

  public TransferAccountActivity_ViewBinding(final TransferAccountActivity target, View source) {
    this.target = target;

    target.mEtTextPrice = Utils.findRequiredViewAsType(source, R.id.et_text_price, "field 'mEtTextPrice'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.stv_submit, "field 'mStvSubmit' and method 'onViewClicked'");
    target.mStvSubmit = Utils.castView(view, R.id.stv_submit, "field 'mStvSubmit'", SuperTextView.class);
    submitView = view;
    // Butter Knife's DebouncingOnClickListener drops extra taps arriving in quick succession,
    // which limits duplicate recharge requests from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TransferAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtTextPrice = null;
    target.mStvSubmit = null;

    // Removing the listener drops the listener's reference to the activity.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
