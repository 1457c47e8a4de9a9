/*
 * Binds the refresh layout, the four summary TextViews and the member RecyclerView into
 * TeamListActivity, and nulls all six on unbind. Each lookup is required, so the activity's layout
 * must contain every one of these ids.
 */
package rw.android.com.qz.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import rw.android.com.qz.R;

public class TeamListActivity_ViewBinding implements Unbinder {
  private TeamListActivity target;

  public TeamListActivity_ViewBinding(TeamListActivity target, View source) {
    this.target = target;

    // TeamListActivity checks mTrlRefresh for null to tell whether these bindings are still in
    // place.
    target.mTrlRefresh = Utils.findRequiredViewAsType(source, R.id.trl_refresh, "field 'mTrlRefresh'", TwinklingRefreshLayout.class);
    target.mTvText1 = Utils.findRequiredViewAsType(source, R.id.tv_text_1, "field 'mTvText1'", TextView.class);
    target.mTvText2 = Utils.findRequiredViewAsType(source, R.id.tv_text_2, "field 'mTvText2'", TextView.class);
    target.mTvText3 = Utils.findRequiredViewAsType(source, R.id.tv_text_3, "field 'mTvText3'", TextView.class);
    target.mTvText4 = Utils.findRequiredViewAsType(source, R.id.tv_text_4, "field 'mTvText4'", TextView.class);
    target.mRlvContent = Utils.findRequiredViewAsType(source, R.id.rlv_content, "field 'mRlvContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TeamListActivity target = this.target;
    // Throws on a second unbind, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, TeamListActivity's null checks on mTrlRefresh skip UI updates and refreshes.
    target.mTrlRefresh = null;
    target.mTvText1 = null;
    target.mTvText2 = null;
    target.mTvText3 = null;
    target.mTvText4 = null;
    target.mRlvContent = null;
  }
}
