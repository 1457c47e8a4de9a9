/*
 * Binds withdrawal accounts into item_tx_account_list rows with labelled lines for account number,
 * account name and province plus city. Taps on the iv_del and iv_et images are reported as child
 * clicks, so the host can act on the tapped row.
 */
package rw.android.com.qz.ui.adapter;

import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import rw.android.com.qz.R;
import rw.android.com.qz.model.WithdrawalsAccountData;

public class TXAccountListAdapter extends BaseQuickAdapter<WithdrawalsAccountData, BaseViewHolder> {

    public TXAccountListAdapter() {
        super(R.layout.item_tx_account_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawalsAccountData item) {
        // The bank name appears twice: in tv_name and again after the account-name label.
        helper.setText(R.id.tv_name, item.getBankName())
              .addOnClickListener(R.id.iv_del)
              .addOnClickListener(R.id.iv_et);
        SpanUtils.with((TextView) helper.getView(R.id.tv_text_1))
                 .append("账户号码:")
                 .append(item.getBankNum())
                 .create();
        SpanUtils.with((TextView) helper.getView(R.id.tv_text_2))
                 .append("账户名称:")
                 .append(item.getBankName())
                 .create();
        // Province and city are joined with no separator, so province X and city Y show as XY.
        SpanUtils.with((TextView) helper.getView(R.id.tv_text_3))
                 .append("开户省份:")
                 .append(item.getProvince()+item.getCity())
                 .create();
    }
}
