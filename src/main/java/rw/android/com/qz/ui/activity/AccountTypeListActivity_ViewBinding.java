/*
 * Butter Knife view binding for AccountTypeListActivity. The constructor looks up the list and the
 * add-account icon in source, writes them into the activity's fields and hooks the icon's click to
 * onViewClicked. unbind clears those fields and the listener, and it may be called only once.
 */
package rw.android.com.qz.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import rw.android.com.qz.R;

/**
 * Binds rlv_content and iv_add_account; a tap on iv_add_account calls onViewClicked.
 */
public class AccountTypeListActivity_ViewBinding implements Unbinder {
  private AccountTypeListActivity target;

  /**
   * Kept so that unbind can detach the click listener from the icon.
   */
  private View addAccountView;

  public AccountTypeListActivity_ViewBinding(final AccountTypeListActivity target, View source) {
    this.target = target;

    View view;
    target.mRlvContent = Utils.findRequiredViewAsType(source, R.id.rlv_content, "field 'mRlvContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_account, "field 'mIvAddAccount' and method 'onViewClicked'");
    target.mIvAddAccount = Utils.castView(view, R.id.iv_add_account, "field 'mIvAddAccount'", ImageView.class);
    addAccountView = view;
    // The debouncing listener ignores taps that come before it re-enables itself, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AccountTypeListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlvContent = null;
    target.mIvAddAccount = null;

    addAccountView.setOnClickListener(null);
    addAccountView = null;
  }
}
