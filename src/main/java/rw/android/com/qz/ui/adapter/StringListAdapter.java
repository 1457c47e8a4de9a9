/*
 * Binds StringMsgData entries to item_string_list with one text per row taken from getText, and
 * adds no click handling of its own.
 */
package rw.android.com.qz.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import rw.android.com.qz.R;
import rw.android.com.qz.model.StringMsgData;

public class StringListAdapter extends BaseQuickAdapter<StringMsgData, BaseViewHolder> {

    public StringListAdapter() {
        super(R.layout.item_string_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, StringMsgData item) {
        helper.setText(R.id.tv_text, item.getText());
    }
}
