/*
 * Fills TeamOneListActivity's refresh layout, four text views and recycler view from a laid-out
 * view tree, and clears them again on unbind. The constructor looks up each view by id in source
 * and writes it straight into the activity's field. unbind nulls those same fields, and it may run
 * only once per binding.
 */
package rw.android.com.qz.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import rw.android.com.qz.R;

public class TeamOneListActivity_ViewBinding implements Unbinder {
  private TeamOneListActivity target;

  public TeamOneListActivity_ViewBinding(TeamOneListActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is absent or the view is not of the
    // given class; the quoted field name appears in that error message.
    target.mTrlRefresh = Utils.findRequiredViewAsType(source, R.id.trl_refresh, "field 'mTrlRefresh'", TwinklingRefreshLayout.class);
    target.mTvText1 = Utils.findRequiredViewAsType(source, R.id.tv_text_1, "field 'mTvText1'", TextView.class);
    target.mTvText2 = Utils.findRequiredViewAsType(source, R.id.tv_text_2, "field 'mTvText2'", TextView.class);
    target.mTvText3 = Utils.findRequiredViewAsType(source, R.id.tv_text_3, "field 'mTvText3'", TextView.class);
    target.mTvText4 = Utils.findRequiredViewAsType(source, R.id.tv_text_4, "field 'mTvText4'", TextView.class);
    target.mRlvContent = Utils.findRequiredViewAsType(source, R.id.rlv_content, "field 'mRlvContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TeamOneListActivity target = this.target;
    // A second unbind throws instead of silently nulling fields again, because target is cleared
    // on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTrlRefresh = null;
    target.mTvText1 = null;
    target.mTvText2 = null;
    target.mTvText3 = null;
    target.mTvText4 = null;
    target.mRlvContent = null;
  }
}
