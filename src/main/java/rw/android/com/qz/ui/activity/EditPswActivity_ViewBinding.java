/*
 * Wires EditPswActivity's annotated fields and click handler to views found in a source view, and
 * undoes that wiring on unbind. The constructor looks up each id, casts the view to the field's
 * type and stores it on the activity. The two clickable views are also kept here so unbind can
 * detach their listeners. Both listeners forward to the same onViewClicked, which tells the
 * buttons apart by view id.
 */
package rw.android.com.qz.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;

import rw.android.com.qz.R;

public class EditPswActivity_ViewBinding implements Unbinder {
  private EditPswActivity target;

  /**
   * Held only so unbind can clear the click listener on the code button after the activity's own
   * field is nulled.
   */
  private View viewGetSms;

  private View viewSubmit;

  public EditPswActivity_ViewBinding(final EditPswActivity target, View source) {
    this.target = target;

    View view;
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    target.mTvText1 = Utils.findRequiredViewAsType(source, R.id.tv_text_1, "field 'mTvText1'", TextView.class);
    // findRequiredView throws when the id is missing from the layout. The description string names
    // the field and the method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_get_sms, "field 'mTvGetSms' and method 'onViewClicked'");
    target.mTvGetSms = Utils.castView(view, R.id.tv_get_sms, "field 'mTvGetSms'", TextView.class);
    viewGetSms = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // sends one code request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtText2 = Utils.findRequiredViewAsType(source, R.id.et_text_2, "field 'mEtText2'", EditText.class);
    target.mEtText3 = Utils.findRequiredViewAsType(source, R.id.et_text_3, "field 'mEtText3'", EditText.class);
    target.mEtText4 = Utils.findRequiredViewAsType(source, R.id.et_text_4, "field 'mEtText4'", EditText.class);
    view = Utils.findRequiredView(source, R.id.stv_submit, "field 'mStvSubmit' and method 'onViewClicked'");
    target.mStvSubmit = Utils.castView(view, R.id.stv_submit, "field 'mStvSubmit'", SuperTextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditPswActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHint = null;
    target.mTvText1 = null;
    target.mTvGetSms = null;
    target.mEtText2 = null;
    target.mEtText3 = null;
    target.mEtText4 = null;
    target.mStvSubmit = null;

    viewGetSms.setOnClickListener(null);
    viewGetSms = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
