/*
 * Binds EditAlipayAccountActivity's two text inputs and its submit view from the inflated layout,
 * and sends submit taps to onViewClicked. unbind undoes all of it. The constructor must run before
 * the activity reads mEtText, mEtUid or mStvSubmit, and unbind may run only once.
 */
package rw.android.com.qz.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;

import rw.android.com.qz.R;

public class EditAlipayAccountActivity_ViewBinding implements Unbinder {
  private EditAlipayAccountActivity target;

  private View viewStvSubmit;

  public EditAlipayAccountActivity_ViewBinding(final EditAlipayAccountActivity target, View source) {
    this.target = target;

    View view;
    target.mEtText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'mEtText'", EditText.class);
    target.mEtUid = Utils.findRequiredViewAsType(source, R.id.et_uid, "field 'mEtUid'", EditText.class);
    // The submit view is both a field and a click target. It is looked up once as a plain View,
    // cast for the field, and kept in viewStvSubmit so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.stv_submit, "field 'mStvSubmit' and method 'onViewClicked'");
    target.mStvSubmit = Utils.castView(view, R.id.stv_submit, "field 'mStvSubmit'", SuperTextView.class);
    viewStvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditAlipayAccountActivity target = this.target;
    // Clearing target first means a second unbind call hits this exception instead of writing to
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtText = null;
    target.mEtUid = null;
    target.mStvSubmit = null;

    viewStvSubmit.setOnClickListener(null);
    viewStvSubmit = null;
  }
}
