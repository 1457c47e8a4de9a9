/*
 * Looks up ZBHistoryActivity's tab bar and ViewPager by id and assigns them to its fields, failing
 * during construction if either is missing or is not the expected type. unbind nulls both fields
 * and throws IllegalStateException if the bindings were already cleared.
 */
package rw.android.com.qz.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import rw.android.com.qz.R;

public class ZBHistoryActivity_ViewBinding implements Unbinder {
  private ZBHistoryActivity target;

  public ZBHistoryActivity_ViewBinding(ZBHistoryActivity target, View source) {
    this.target = target;

    target.mStlView = Utils.findRequiredViewAsType(source, R.id.stl_view, "field 'mStlView'", SlidingTabLayout.class);
    target.mVpView = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'mVpView'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ZBHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStlView = null;
    target.mVpView = null;
  }
}
