/*
 * Fills item_ylbb_fragment rows with a user's name, trade count and the hlAmount, czAmount and
 * txAmount values. Each value is passed to setText exactly as its getter returns it, with no
 * formatting or click handling.
 */
package rw.android.com.qz.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import rw.android.com.qz.R;
import rw.android.com.qz.model.YLBBFragmentData;

public class YLBBFragmentAdapter extends BaseQuickAdapter<YLBBFragmentData, BaseViewHolder> {

    public YLBBFragmentAdapter() {
        super(R.layout.item_ylbb_fragment);
    }

    @Override
    protected void convert(BaseViewHolder helper, YLBBFragmentData item) {
        helper.setText(R.id.tv_text_1, item.getUserName())
              .setText(R.id.tv_text_2, item.getTradeCount())
              .setText(R.id.tv_text_3, item.getHlAmount())
              .setText(R.id.tv_text_4, item.getCzAmount())
              .setText(R.id.tv_text_5, item.getTxAmount());
    }
}
