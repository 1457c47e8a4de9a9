/*
 * Connects ApplyWithdrawalTwoFragment's annotated fields and click handler to views in its layout,
 * and reverses that on unbind. The constructor looks up each required id, casts it, and assigns it
 * to the matching field. The two buttons send clicks to onViewClicked through debouncing
 * listeners. unbind clears the fields and listeners, and a repeat call throws.
 */
package rw.android.com.qz.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;

import rw.android.com.qz.R;

public class ApplyWithdrawalTwoFragment_ViewBinding implements Unbinder {
  private ApplyWithdrawalTwoFragment target;

  /**
   * Held so unbind can remove the listener set on this view.
   */
  private View stvBtn1View;

  private View stvSubmitView;

  public ApplyWithdrawalTwoFragment_ViewBinding(final ApplyWithdrawalTwoFragment target,
      View source) {
    this.target = target;

    View view;
    target.mEtText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'mEtText'", EditText.class);
    // Throws if stv_btn_1 is missing from the layout; the message string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.stv_btn_1, "field 'mStvBtn1' and method 'onViewClicked'");
    target.mStvBtn1 = Utils.castView(view, R.id.stv_btn_1, "field 'mStvBtn1'", SuperTextView.class);
    stvBtn1View = view;
    // The debouncing listener lets a rapid second tap be ignored rather than running onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_submit, "field 'mStvSubmit' and method 'onViewClicked'");
    target.mStvSubmit = Utils.castView(view, R.id.stv_submit, "field 'mStvSubmit'", SuperTextView.class);
    stvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvText1 = Utils.findRequiredViewAsType(source, R.id.tv_text_1, "field 'mTvText1'", TextView.class);
    target.mTvText2 = Utils.findRequiredViewAsType(source, R.id.tv_text_2, "field 'mTvText2'", TextView.class);
    target.mTvText3 = Utils.findRequiredViewAsType(source, R.id.tv_text_3, "field 'mTvText3'", TextView.class);
    target.mTvText4 = Utils.findRequiredViewAsType(source, R.id.tv_text_4, "field 'mTvText4'", TextView.class);
    target.mTvText5 = Utils.findRequiredViewAsType(source, R.id.tv_text_5, "field 'mTvText5'", TextView.class);
    target.mTvText6 = Utils.findRequiredViewAsType(source, R.id.tv_text_6, "field 'mTvText6'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplyWithdrawalTwoFragment target = this.target;
    // target is nulled on the first call, so a second unbind lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtText = null;
    target.mStvBtn1 = null;
    target.mStvSubmit = null;
    target.mTvText1 = null;
    target.mTvText2 = null;
    target.mTvText3 = null;
    target.mTvText4 = null;
    target.mTvText5 = null;
    target.mTvText6 = null;

    // Detaching listeners keeps the released views from invoking the fragment's handler.
    stvBtn1View.setOnClickListener(null);
    stvBtn1View = null;
    stvSubmitView.setOnClickListener(null);
    stvSubmitView = null;
  }
}
