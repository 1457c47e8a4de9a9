/*
 * Generated ButterKnife binding that assigns the history list and the refresh layout into
 * LuckyHistoryActivity by id and type, and sets both back to null on unbind.
 */
package rw.android.com.qz.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import rw.android.com.qz.R;

public class LuckyHistoryActivity_ViewBinding implements Unbinder {
  private LuckyHistoryActivity target;

  public LuckyHistoryActivity_ViewBinding(LuckyHistoryActivity target, View source) {
    this.target = target;

    // Required lookups fail with an exception if the id is missing from the layout or the view has
    // another type.
    target.rlvContent = Utils.findRequiredViewAsType(source, R.id.rlv_content, "field 'rlvContent'", RecyclerView.class);
    target.mTrlRefresh = Utils.findRequiredViewAsType(source, R.id.trl_refresh, "field 'mTrlRefresh'", TwinklingRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LuckyHistoryActivity target = this.target;
    // unbind may run only once; a second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvContent = null;
    target.mTrlRefresh = null;
  }
}
