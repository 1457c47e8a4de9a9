/*
 * Shows FQAListData entries in item_third_fragment with commonName in tv_text; the binding matches
 * FQAFragmentAdapter and only the row layout differs.
 */
package rw.android.com.qz.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import rw.android.com.qz.R;
import rw.android.com.qz.model.FQAListData;

public class ThirdFragmentAdapter extends BaseQuickAdapter<FQAListData, BaseViewHolder> {

    public ThirdFragmentAdapter() {
        super(R.layout.item_third_fragment);
    }

    @Override
    protected void convert(BaseViewHolder helper, FQAListData item) {
        helper.setText(R.id.tv_text, item.getCommonName());
    }
}
