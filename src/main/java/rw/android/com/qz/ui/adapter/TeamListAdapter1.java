/*
 * Matches TeamListAdapter, using the same layout and the same five fields. The one difference is
 * that the user code goes through IdCardUtil.format before it is displayed.
 */
package rw.android.com.qz.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import rw.android.com.qz.R;
import rw.android.com.qz.model.TeamListData;
import rw.android.com.qz.util.IdCardUtil;

public class TeamListAdapter1 extends BaseQuickAdapter<TeamListData.DirectPushListBean, BaseViewHolder> {

    public TeamListAdapter1() {
        super(R.layout.item_team_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamListData.DirectPushListBean item) {
        helper.setText(R.id.tv_text_1, item.getNickName())
              .setText(R.id.tv_text_2, IdCardUtil.format(item.getUserCode()))
              .setText(R.id.tv_text_3, String.valueOf(item.getTeamTotal()))
              .setText(R.id.tv_text_4, item.getOwnNumber())
              .setText(R.id.tv_text_5, item.getTeamOwnNumber());
    }
}
