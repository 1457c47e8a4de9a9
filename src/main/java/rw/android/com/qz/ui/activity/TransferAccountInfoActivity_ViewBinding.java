/*
 * Binds TransferAccountInfoActivity's text views and submit button, and routes taps on six bank
 * rows and submit to one onViewClicked(View). Every clickable view is found once, cast to its
 * field type, stored both in the activity and in a field here, and given a debounced listener.
 * unbind nulls the activity fields, removes each listener, and may run only once.
 */
package rw.android.com.qz.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;

import rw.android.com.qz.R;

public class TransferAccountInfoActivity_ViewBinding implements Unbinder {
  private TransferAccountInfoActivity target;

  /**
   * One field per clickable view, kept only so unbind can remove its listener.
   */
  private View text5View;
  private View text6View;
  private View text7View;
  private View text8View;
  private View text9View;
  private View text10View;
  private View submitView;

  public TransferAccountInfoActivity_ViewBinding(final TransferAccountInfoActivity target,
      View source) {
    this.target = target;

    // These views take no clicks, so they need only the typed lookup.
    target.mTvText1 = Utils.findRequiredViewAsType(source, R.id.tv_text_1, "field 'mTvText1'", TextView.class);
    target.mTvText2 = Utils.findRequiredViewAsType(source, R.id.tv_text_2, "field 'mTvText2'", TextView.class);
    target.mTvText3 = Utils.findRequiredViewAsType(source, R.id.tv_text_3, "field 'mTvText3'", TextView.class);
    target.mTvText4 = Utils.findRequiredViewAsType(source, R.id.tv_text_4, "field 'mTvText4'", TextView.class);
    target.mTvHintText = Utils.findRequiredViewAsType(source, R.id.tv_hint_text, "field 'mTvHintText'", TextView.class);
    View view;
    // The lookup and the cast are separate steps, so the same View object can be both stored in a
    // field and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_text_5, "field 'mTvText5' and method 'onViewClicked'");
    target.mTvText5 = Utils.castView(view, R.id.tv_text_5, "field 'mTvText5'", TextView.class);
    text5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through, so onViewClicked can branch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text_6, "field 'mTvText6' and method 'onViewClicked'");
    target.mTvText6 = Utils.castView(view, R.id.tv_text_6, "field 'mTvText6'", TextView.class);
    text6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text_7, "field 'mTvText7' and method 'onViewClicked'");
    target.mTvText7 = Utils.castView(view, R.id.tv_text_7, "field 'mTvText7'", TextView.class);
    text7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text_8, "field 'mTvText8' and method 'onViewClicked'");
    target.mTvText8 = Utils.castView(view, R.id.tv_text_8, "field 'mTvText8'", TextView.class);
    text8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text_9, "field 'mTvText9' and method 'onViewClicked'");
    target.mTvText9 = Utils.castView(view, R.id.tv_text_9, "field 'mTvText9'", TextView.class);
    text9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text_10, "field 'mTvText10' and method 'onViewClicked'");
    target.mTvText10 = Utils.castView(view, R.id.tv_text_10, "field 'mTvText10'", TextView.class);
    text10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Submit shares the same handler as the rows; onViewClicked separates it by id
    // R.id.stv_submit.
    view = Utils.findRequiredView(source, R.id.stv_submit, "field 'mStvSubmit' and method 'onViewClicked'");
    target.mStvSubmit = Utils.castView(view, R.id.stv_submit, "field 'mStvSubmit'", SuperTextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TransferAccountInfoActivity target = this.target;
    // Clearing target first makes any later call throw, so the field and listener nulling below
    // runs only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvText1 = null;
    target.mTvText2 = null;
    target.mTvText3 = null;
    target.mTvText4 = null;
    target.mTvHintText = null;
    target.mTvText5 = null;
    target.mTvText6 = null;
    target.mTvText7 = null;
    target.mTvText8 = null;
    target.mTvText9 = null;
    target.mTvText10 = null;
    target.mStvSubmit = null;

    // Each listener is removed before its field is nulled, which drops the listeners' references
    // to the activity.
    text5View.setOnClickListener(null);
    text5View = null;
    text6View.setOnClickListener(null);
    text6View = null;
    text7View.setOnClickListener(null);
    text7View = null;
    text8View.setOnClickListener(null);
    text8View = null;
    text9View.setOnClickListener(null);
    text9View = null;
    text10View.setOnClickListener(null);
    text10View = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
