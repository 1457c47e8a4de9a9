/*
 * ButterKnife's generated binder for the profile fragment: it fills the two fields from the layout
 * by id and type, throwing IllegalStateException if either is missing, and nulls them in unbind,
 * which throws if called twice.
 */
package rw.android.com.qz.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rw.android.com.qz.R;

public class NewFunToBuyMineFragment_ViewBinding implements Unbinder {
  private NewFunToBuyMineFragment target;

  public NewFunToBuyMineFragment_ViewBinding(NewFunToBuyMineFragment target, View source) {
    this.target = target;

    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mLlToobarContent = Utils.findRequiredViewAsType(source, R.id.ll_toobar_content, "field 'mLlToobarContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewFunToBuyMineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mLlToobarContent = null;
  }
}
