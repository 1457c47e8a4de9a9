/*
 * Binds the list and the refresh layout of a HistoryZBFragment by id, and fails if either view is
 * missing or of the wrong type. unbind() nulls both fields so late responses are skipped; calling
 * unbind twice throws IllegalStateException.
 */
package rw.android.com.qz.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import rw.android.com.qz.R;

public class HistoryZBFragment_ViewBinding implements Unbinder {
  private HistoryZBFragment target;

  public HistoryZBFragment_ViewBinding(HistoryZBFragment target, View source) {
    this.target = target;

    target.mRlvContent = Utils.findRequiredViewAsType(source, R.id.rlv_content, "field 'mRlvContent'", RecyclerView.class);
    target.mTrlRefresh = Utils.findRequiredViewAsType(source, R.id.trl_refresh, "field 'mTrlRefresh'", TwinklingRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HistoryZBFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlvContent = null;
    target.mTrlRefresh = null;
  }
}
