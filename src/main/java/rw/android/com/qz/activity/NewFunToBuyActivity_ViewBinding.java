/*
 * Binds the three view fields of NewFunToBuyActivity by id from a source view and fails with the
 * field's name if a required view is absent; unbind clears them again. unbind can run only once,
 * because a second call finds target null and throws IllegalStateException.
 */
package rw.android.com.qz.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;

import rw.android.com.qz.R;
import rw.android.com.qz.view.NoScrollViewPager;

public class NewFunToBuyActivity_ViewBinding implements Unbinder {
  private NewFunToBuyActivity target;

  public NewFunToBuyActivity_ViewBinding(NewFunToBuyActivity target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", CommonTabLayout.class);
    target.flChange = Utils.findRequiredViewAsType(source, R.id.fl_change, "field 'flChange'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    NewFunToBuyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.tab = null;
    target.flChange = null;
  }
}
