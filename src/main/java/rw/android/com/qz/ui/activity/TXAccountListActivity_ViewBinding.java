/*
 * Binds the account RecyclerView and the add-account icon into TXAccountListActivity, and routes
 * clicks on that icon to onViewClicked. It keeps its own reference to the icon view so that unbind
 * can detach the click listener after the activity's fields are nulled.
 */
package rw.android.com.qz.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import rw.android.com.qz.R;

public class TXAccountListActivity_ViewBinding implements Unbinder {
  private TXAccountListActivity target;

  /**
   * Kept separately from target.mIvAddAccount because unbind nulls that field before it removes
   * the listener.
   */
  private View addAccountView;

  public TXAccountListActivity_ViewBinding(final TXAccountListActivity target, View source) {
    this.target = target;

    View view;
    target.mRlvContent = Utils.findRequiredViewAsType(source, R.id.rlv_content, "field 'mRlvContent'", RecyclerView.class);
    // The view is looked up once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.iv_add_account, "field 'mIvAddAccount' and method 'onViewClicked'");
    target.mIvAddAccount = Utils.castView(view, R.id.iv_add_account, "field 'mIvAddAccount'", ImageView.class);
    addAccountView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a fast double tap does not
    // open the editor twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TXAccountListActivity target = this.target;
    // A repeated unbind throws here, because this.target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlvContent = null;
    target.mIvAddAccount = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    addAccountView.setOnClickListener(null);
    addAccountView = null;
  }
}
