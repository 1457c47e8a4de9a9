/*
 * Connects EditTXCardAccountActivity's six annotated view fields to views in the given source.
 * Clicks on the bank, province, city and submit views are routed into the activity's
 * onViewClicked, which switches on the view id. The two edit fields are only looked up. References
 * to the four clickable views are kept here so that unbind can remove their listeners after
 * nulling the activity's fields; calling unbind a second time throws.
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

public class EditTXCardAccountActivity_ViewBinding implements Unbinder {
  private EditTXCardAccountActivity target;

  /**
   * Kept only so that unbind can detach the listener from the bank-name view; the next three
   * fields serve the same purpose for their views.
   */
  private View viewText1;

  private View viewText4;

  private View viewText5;

  private View viewSubmit;

  public EditTXCardAccountActivity_ViewBinding(final EditTXCardAccountActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id, and castView throws if the view is
    // not the declared type, so a layout change fails here at bind time.
    view = Utils.findRequiredView(source, R.id.tv_text_1, "field 'mTvText1' and method 'onViewClicked'");
    target.mTvText1 = Utils.castView(view, R.id.tv_text_1, "field 'mTvText1'", TextView.class);
    viewText1 = view;
    // Debounced, so repeated taps on the bank view in quick succession trigger one bank-list
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtText2 = Utils.findRequiredViewAsType(source, R.id.et_text_2, "field 'mEtText2'", EditText.class);
    target.mEtText3 = Utils.findRequiredViewAsType(source, R.id.et_text_3, "field 'mEtText3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_text_4, "field 'mTvText4' and method 'onViewClicked'");
    target.mTvText4 = Utils.castView(view, R.id.tv_text_4, "field 'mTvText4'", TextView.class);
    viewText4 = view;
    // The province and city views get separate listeners, but onViewClicked sends both ids to the
    // same picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text_5, "field 'mTvText5' and method 'onViewClicked'");
    target.mTvText5 = Utils.castView(view, R.id.tv_text_5, "field 'mTvText5'", TextView.class);
    viewText5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    EditTXCardAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.mTvText1 = null;
    target.mEtText2 = null;
    target.mEtText3 = null;
    target.mTvText4 = null;
    target.mTvText5 = null;
    target.mStvSubmit = null;

    // Listeners are removed so that the views no longer reach the activity through them.
    viewText1.setOnClickListener(null);
    viewText1 = null;
    viewText4.setOnClickListener(null);
    viewText4 = null;
    viewText5.setOnClickListener(null);
    viewText5 = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
