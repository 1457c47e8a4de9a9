/*
 * Fills item_team_list rows with a direct-push member's nickname, user code, team total and the
 * ownNumber and teamOwnNumber fields, with no click handling.
 */
package rw.android.com.qz.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import rw.android.com.qz.R;
import rw.android.com.qz.model.TeamListData;

public class TeamListAdapter extends BaseQuickAdapter<TeamListData.DirectPushListBean, BaseViewHolder> {

    public TeamListAdapter() {
        super(R.layout.item_team_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamListData.DirectPushListBean item) {
        helper.setText(R.id.tv_text_1, item.getNickName())
              .setText(R.id.tv_text_2, item.getUserCode())
              .setText(R.id.tv_text_3, String.valueOf(item.getTeamTotal()))
              .setText(R.id.tv_text_4, item.getOwnNumber())
              .setText(R.id.tv_text_5, item.getTeamOwnNumber());
    }
}
