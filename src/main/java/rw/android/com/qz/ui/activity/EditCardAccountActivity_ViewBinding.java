/*
 * Binds EditCardAccountActivity's six input and label fields with required lookups. It then
 * attaches debouncing listeners that forward to onViewClicked on the rows rl_1, rl_4 and rl_5 and
 * on the submit view. None of these four clickable views has an activity field, so they are kept
 * here only so unbind can remove their listeners. unbind also clears the six fields and throws if
 * called twice.
 */
package rw.android.com.qz.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import rw.android.com.qz.R;

public class EditCardAccountActivity_ViewBinding implements Unbinder {
  private EditCardAccountActivity target;

  private View viewRl1;

  private View viewRl4;

  private View viewRl5;

  private View viewStvSubmit;

  public EditCardAccountActivity_ViewBinding(final EditCardAccountActivity target, View source) {
    this.target = target;

    View view;
    target.mText1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'mText1'", TextView.class);
    target.mEdit2 = Utils.findRequiredViewAsType(source, R.id.edit_2, "field 'mEdit2'", EditText.class);
    target.mEdit3 = Utils.findRequiredViewAsType(source, R.id.edit_3, "field 'mEdit3'", EditText.class);
    target.mText4 = Utils.findRequiredViewAsType(source, R.id.text_4, "field 'mText4'", TextView.class);
    target.mText5 = Utils.findRequiredViewAsType(source, R.id.text_5, "field 'mText5'", TextView.class);
    target.mEdit6 = Utils.findRequiredViewAsType(source, R.id.edit_6, "field 'mEdit6'", EditText.class);
    // The description names only the method because rl_1 has no matching field. If the row is
    // missing, the lookup fails with this text.
    view = Utils.findRequiredView(source, R.id.rl_1, "method 'onViewClicked'");
    viewRl1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_4, "method 'onViewClicked'");
    viewRl4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_5, "method 'onViewClicked'");
    viewRl5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_submit, "method 'onViewClicked'");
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
    // The local copy lets the method null the shared reference first, which is how a repeated call
    // is detected.
    EditCardAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText1 = null;
    target.mEdit2 = null;
    target.mEdit3 = null;
    target.mText4 = null;
    target.mText5 = null;
    target.mEdit6 = null;

    // Detaching the listeners releases the anonymous classes that capture target, so the views no
    // longer reference the activity.
    viewRl1.setOnClickListener(null);
    viewRl1 = null;
    viewRl4.setOnClickListener(null);
    viewRl4 = null;
    viewRl5.setOnClickListener(null);
    viewRl5 = null;
    viewStvSubmit.setOnClickListener(null);
    viewStvSubmit = null;
  }
}
