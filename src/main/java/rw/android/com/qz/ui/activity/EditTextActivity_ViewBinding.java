/*
 * Binds EditTextActivity's edit field and submit view from a source view and forwards debounced
 * submit clicks to onViewClicked. unbind nulls both fields and removes the listener, and it throws
 * if called again.
 */
package rw.android.com.qz.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;

import rw.android.com.qz.R;

public class EditTextActivity_ViewBinding implements Unbinder {
  private EditTextActivity target;

  private View viewSubmit;

  public EditTextActivity_ViewBinding(final EditTextActivity target, View source) {
    this.target = target;

    View view;
    target.mEtText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'mEtText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.stv_submit, "field 'mStvSubmit' and method 'onViewClicked'");
    target.mStvSubmit = Utils.castView(view, R.id.stv_submit, "field 'mStvSubmit'", SuperTextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no view argument because it is bound to one view only.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EditTextActivity target = this.target;
    // A second unbind throws here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtText = null;
    target.mStvSubmit = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
