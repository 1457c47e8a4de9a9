/*
 * Shows each FQAListData entry as one line in item_fqa_fragment by putting its commonName into
 * tv_text; ThirdFragmentAdapter binds the same model to a different layout.
 */
package rw.android.com.qz.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import rw.android.com.qz.R;
import rw.android.com.qz.model.FQAListData;

public class FQAFragmentAdapter extends BaseQuickAdapter<FQAListData, BaseViewHolder> {

    public FQAFragmentAdapter() {
        super(R.layout.item_fqa_fragment);
    }

    @Override
    protected void convert(BaseViewHolder helper, FQAListData item) {
        helper.setText(R.id.tv_text, item.getCommonName());
    }
}
