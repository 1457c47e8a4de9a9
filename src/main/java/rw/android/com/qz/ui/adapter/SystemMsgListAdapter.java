/*
 * Lists system messages in the item_first_fragment layout shared with FirstFragmentAdapter,
 * putting each title in tv_text and its creation time in tv_date.
 */
package rw.android.com.qz.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import rw.android.com.qz.R;
import rw.android.com.qz.model.SystemMsgListData;

public class SystemMsgListAdapter extends BaseQuickAdapter<SystemMsgListData, BaseViewHolder> {

    public SystemMsgListAdapter() {
        super(R.layout.item_first_fragment);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMsgListData item) {
        helper.setText(R.id.tv_text, item.getTitle()).setText(R.id.tv_date, item.getCreateTime());
    }
}
