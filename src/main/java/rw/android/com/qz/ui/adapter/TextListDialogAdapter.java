/*
 * Binds TextListDialogData entries to item_text_list_dialog, showing each entry's name in the
 * single text view of a dialog list row.
 */
package rw.android.com.qz.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import rw.android.com.qz.R;
import rw.android.com.qz.model.TextListDialogData;

public class TextListDialogAdapter extends BaseQuickAdapter<TextListDialogData, BaseViewHolder> {

    public TextListDialogAdapter() {
        super(R.layout.item_text_list_dialog);
    }

    @Override
    protected void convert(BaseViewHolder helper, TextListDialogData item) {
        helper.setText(R.id.text, item.getName());
    }
}
