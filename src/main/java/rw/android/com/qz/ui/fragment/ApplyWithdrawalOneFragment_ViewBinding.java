/*
 * Connects ApplyWithdrawalOneFragment's annotated view fields and click handler to the inflated
 * layout, and undoes that on unbind. The constructor finds each id in the source view, casts it to
 * the field's type and assigns it. Both buttons forward clicks to onViewClicked through a
 * debouncing listener. unbind nulls those fields, detaches the listeners, and can run only once.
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

public class ApplyWithdrawalOneFragment_ViewBinding implements Unbinder {
  private ApplyWithdrawalOneFragment target;

  /**
   * Kept so unbind can remove the click listener attached here.
   */
  private View stvBtn1View;

  private View stvSubmitView;

  public ApplyWithdrawalOneFragment_ViewBinding(final ApplyWithdrawalOneFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the string names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.stv_btn_1, "field 'mStvBtn1' and method 'onViewClicked'");
    target.mStvBtn1 = Utils.castView(view, R.id.stv_btn_1, "field 'mStvBtn1'", SuperTextView.class);
    stvBtn1View = view;
    // DebouncingOnClickListener ignores taps that come in quick succession, so a fast double tap
    // reaches onViewClicked once.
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
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    target.mEtText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'mEtText'", EditText.class);
    target.mTvText1 = Utils.findRequiredViewAsType(source, R.id.tv_text_1, "field 'mTvText1'", TextView.class);
    target.mTvText2 = Utils.findRequiredViewAsType(source, R.id.tv_text_2, "field 'mTvText2'", TextView.class);
    target.mTvText3 = Utils.findRequiredViewAsType(source, R.id.tv_text_3, "field 'mTvText3'", TextView.class);
    target.mTvText4 = Utils.findRequiredViewAsType(source, R.id.tv_text_4, "field 'mTvText4'", TextView.class);
    target.mTvText5 = Utils.findRequiredViewAsType(source, R.id.tv_text_5, "field 'mTvText5'", TextView.class);
    target.mTvText6 = Utils.findRequiredViewAsType(source, R.id.tv_text_6, "field 'mTvText6'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplyWithdrawalOneFragment target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStvBtn1 = null;
    target.mStvSubmit = null;
    target.mTvHint = null;
    target.mEtText = null;
    target.mTvText1 = null;
    target.mTvText2 = null;
    target.mTvText3 = null;
    target.mTvText4 = null;
    target.mTvText5 = null;
    target.mTvText6 = null;

    // Removing the listeners stops the detached views from calling back into the fragment.
    stvBtn1View.setOnClickListener(null);
    stvBtn1View = null;
    stvSubmitView.setOnClickListener(null);
    stvSubmitView = null;
  }
}
