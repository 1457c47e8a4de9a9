/*
 * Connects EditAlipayToCardAccountActivity to its layout. It looks up twelve views into the
 * activity's fields and attaches, on seven of them, a debouncing click listener that forwards to
 * onViewClicked. Each clickable view is fetched once, cast for its field, and also kept in a
 * private View field so unbind can later remove its listener. unbind clears the activity's fields
 * and these listeners, and a second call throws.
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

public class EditAlipayToCardAccountActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind call; a null value is what marks the binding as already
   * cleared.
   */
  private EditAlipayToCardAccountActivity target;

  /**
   * These seven fields hold the clickable views only so that unbind can detach their listeners.
   * The plain EditText lookups need no such reference.
   */
  private View viewText1;

  private View viewText4;

  private View viewText5;

  private View viewTvHint1;

  private View viewTvHint2;

  private View viewTvHint3;

  private View viewStvSubmit;

  public EditAlipayToCardAccountActivity_ViewBinding(final EditAlipayToCardAccountActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description string if text_1 is missing from the layout, so
    // the message names both the field and the handler bound to that id.
    view = Utils.findRequiredView(source, R.id.text_1, "field 'mText1' and method 'onViewClicked'");
    target.mText1 = Utils.castView(view, R.id.text_1, "field 'mText1'", TextView.class);
    viewText1 = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier one is still pending, so
    // a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Text inputs are only read, never clicked, so they use findRequiredViewAsType and keep no
    // extra reference.
    target.mEdit2 = Utils.findRequiredViewAsType(source, R.id.edit_2, "field 'mEdit2'", EditText.class);
    target.mEdit3 = Utils.findRequiredViewAsType(source, R.id.edit_3, "field 'mEdit3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_4, "field 'mText4' and method 'onViewClicked'");
    target.mText4 = Utils.castView(view, R.id.text_4, "field 'mText4'", TextView.class);
    viewText4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_5, "field 'mText5' and method 'onViewClicked'");
    target.mText5 = Utils.castView(view, R.id.text_5, "field 'mText5'", TextView.class);
    viewText5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEdit6 = Utils.findRequiredViewAsType(source, R.id.edit_6, "field 'mEdit6'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_hint_1, "field 'mTvHint1' and method 'onViewClicked'");
    target.mTvHint1 = Utils.castView(view, R.id.tv_hint_1, "field 'mTvHint1'", TextView.class);
    viewTvHint1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEdit7 = Utils.findRequiredViewAsType(source, R.id.edit_7, "field 'mEdit7'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_hint_2, "field 'mTvHint2' and method 'onViewClicked'");
    target.mTvHint2 = Utils.castView(view, R.id.tv_hint_2, "field 'mTvHint2'", TextView.class);
    viewTvHint2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEdit8 = Utils.findRequiredViewAsType(source, R.id.edit_8, "field 'mEdit8'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_hint_3, "field 'mTvHint3' and method 'onViewClicked'");
    target.mTvHint3 = Utils.castView(view, R.id.tv_hint_3, "field 'mTvHint3'", TextView.class);
    viewTvHint3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    EditAlipayToCardAccountActivity target = this.target;
    // The method copies target into a local and nulls the field first. The rest of the method uses
    // the local, while any later call sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText1 = null;
    target.mEdit2 = null;
    target.mEdit3 = null;
    target.mText4 = null;
    target.mText5 = null;
    target.mEdit6 = null;
    target.mTvHint1 = null;
    target.mEdit7 = null;
    target.mTvHint2 = null;
    target.mEdit8 = null;
    target.mTvHint3 = null;
    target.mStvSubmit = null;

    // Listeners are removed after the fields are cleared. Each anonymous listener captures target,
    // so leaving it attached would keep the activity reachable from these views.
    viewText1.setOnClickListener(null);
    viewText1 = null;
    viewText4.setOnClickListener(null);
    viewText4 = null;
    viewText5.setOnClickListener(null);
    viewText5 = null;
    viewTvHint1.setOnClickListener(null);
    viewTvHint1 = null;
    viewTvHint2.setOnClickListener(null);
    viewTvHint2 = null;
    viewTvHint3.setOnClickListener(null);
    viewTvHint3 = null;
    viewStvSubmit.setOnClickListener(null);
    viewStvSubmit = null;
  }
}
