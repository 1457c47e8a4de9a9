/*
 * Binds the search field and the cancel text of SearchAllActivity by id and clears both in unbind,
 * which throws when called twice.
 */
package rw.android.com.qz.shop.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rw.android.com.qz.R;

public class SearchAllActivity_ViewBinding implements Unbinder {
  private SearchAllActivity target;

  /**
   * Each lookup is required; a missing id or wrong view type throws with the quoted field name.
   */
  public SearchAllActivity_ViewBinding(SearchAllActivity target, View source) {
    this.target = target;

    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchAllActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.tvCancel = null;
  }
}
