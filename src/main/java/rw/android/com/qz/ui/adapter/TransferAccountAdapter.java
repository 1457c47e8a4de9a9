/*
 * Displays plain string amounts in item_transfer_account, prefixing each with the yuan sign in the
 * centre text of a SuperTextView, so "100" shows as ¥100.
 */
package rw.android.com.qz.ui.adapter;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import rw.android.com.qz.R;

public class TransferAccountAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TransferAccountAdapter() {
        super(R.layout.item_transfer_account);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ((SuperTextView) helper.getView(R.id.stv_text)).setCenterString("¥" + item);
    }
}
