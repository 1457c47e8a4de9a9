/*
 * Looks up the activity's RecyclerView by id on bind and sets the field back to null on unbind;
 * unbinding twice throws IllegalStateException.
 */
package rw.android.com.qz.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rw.android.com.qz.R;

public class AccountListActivity_ViewBinding implements Unbinder {
  private AccountListActivity target;

  public AccountListActivity_ViewBinding(AccountListActivity target, View source) {
    this.target = target;

    // Throws if the layout has no rlv_content view or if that view is not a RecyclerView.
    target.mRlvContent = Utils.findRequiredViewAsType(source, R.id.rlv_content, "field 'mRlvContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AccountListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlvContent = null;
  }
}
