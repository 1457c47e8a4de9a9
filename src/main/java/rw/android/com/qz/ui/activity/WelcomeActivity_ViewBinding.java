/*
 * Connects WelcomeActivity's banner and start button to its fields and sends debounced button
 * clicks to onViewClicked. Lookups fail at construction if an id is missing or has the wrong type.
 * unbind may run only once. It nulls the fields and detaches the click listener, using the button
 * view kept here because the field is already cleared.
 */
package rw.android.com.qz.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.bigkoo.convenientbanner.ConvenientBanner;

import rw.android.com.qz.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  private View stvTextView;

  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    target.mConvenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'mConvenientBanner'", ConvenientBanner.class);
    view = Utils.findRequiredView(source, R.id.stv_text, "field 'stvText' and method 'onViewClicked'");
    target.stvText = Utils.castView(view, R.id.stv_text, "field 'stvText'", SuperTextView.class);
    stvTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no argument, so the clicked view is dropped.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConvenientBanner = null;
    target.stvText = null;

    stvTextView.setOnClickListener(null);
    stvTextView = null;
  }
}
