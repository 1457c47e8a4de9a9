/*
 * Binds the four rows of UserInfoActivity's layout to its fields and routes clicks on rows 2 to 4
 * to onViewClicked. The constructor looks up each view in source and fails if an id is absent or
 * has the wrong type. It keeps the clickable views so that unbind can detach their listeners.
 * unbind clears the activity's fields and listeners and may run only once.
 */
package rw.android.com.qz.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;

import rw.android.com.qz.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * Kept apart from target's fields because unbind nulls those fields first and still needs these
   * views to remove their listeners.
   */
  private View stv2View;

  private View stv3View;

  private View stv4View;

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mStvText1 = Utils.findRequiredViewAsType(source, R.id.stv_text_1, "field 'mStvText1'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.stv_text_2, "field 'mStvText2' and method 'onViewClicked'");
    target.mStvText2 = Utils.castView(view, R.id.stv_text_2, "field 'mStvText2'", SuperTextView.class);
    stv2View = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a double tap
    // opens one editor, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_text_3, "field 'mStvText3' and method 'onViewClicked'");
    target.mStvText3 = Utils.castView(view, R.id.stv_text_3, "field 'mStvText3'", SuperTextView.class);
    stv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_text_4, "field 'mStvText4' and method 'onViewClicked'");
    target.mStvText4 = Utils.castView(view, R.id.stv_text_4, "field 'mStvText4'", SuperTextView.class);
    stv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind fails here instead of reaching the views that were already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStvText1 = null;
    target.mStvText2 = null;
    target.mStvText3 = null;
    target.mStvText4 = null;

    stv2View.setOnClickListener(null);
    stv2View = null;
    stv3View.setOnClickListener(null);
    stv3View = null;
    stv4View.setOnClickListener(null);
    stv4View = null;
  }
}
