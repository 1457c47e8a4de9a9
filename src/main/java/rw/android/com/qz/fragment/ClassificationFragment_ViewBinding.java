/*
 * Fills and clears ClassificationFragment's four view fields. The constructor looks up each id in
 * the source view and assigns it to the target, and unbind sets the fields back to null so the
 * fragment no longer holds those views. The binding keeps the target only until the first unbind.
 */
package rw.android.com.qz.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rw.android.com.qz.R;

public class ClassificationFragment_ViewBinding implements Unbinder {
  private ClassificationFragment target;

  public ClassificationFragment_ViewBinding(ClassificationFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted string names the field in that error.
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mLlToobarContent = Utils.findRequiredViewAsType(source, R.id.ll_toobar_content, "field 'mLlToobarContent'", LinearLayout.class);
    target.one_list = Utils.findRequiredViewAsType(source, R.id.one_list, "field 'one_list'", ListView.class);
    target.two_list = Utils.findRequiredViewAsType(source, R.id.two_list, "field 'two_list'", GridView.class);
  }

  @Override
  public void unbind() {
    ClassificationFragment target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mLlToobarContent = null;
    target.one_list = null;
    target.two_list = null;
  }
}
