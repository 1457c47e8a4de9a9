/*
 * Renders article entries from FirstFragmentData in item_first_fragment, writing each title to
 * tv_text and its creation time to tv_date exactly as received, without reformatting;
 * SystemMsgListAdapter reuses this layout.
 */
package rw.android.com.qz.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import rw.android.com.qz.R;
import rw.android.com.qz.model.FirstFragmentData;

public class FirstFragmentAdapter extends BaseQuickAdapter<FirstFragmentData.MISArticleListBean, BaseViewHolder> {

    public FirstFragmentAdapter() {
        super(R.layout.item_first_fragment);
    }

    @Override
    protected void convert(BaseViewHolder helper, FirstFragmentData.MISArticleListBean item) {
        helper.setText(R.id.tv_text, item.getTitle()).setText(R.id.tv_date, item.getCreateTime());
    }
}
