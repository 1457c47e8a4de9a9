package rw.android.com.qz.ui.adapter;

import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import rw.android.com.qz.R;
import rw.android.com.qz.model.WithdrawalsAccountData;

/**
 * Withdrawal account rows. The bank name is bound twice, to tv_name and to tv_text_2.
 */
public class TXAccountListAdapter extends BaseQuickAdapter<WithdrawalsAccountData, BaseViewHolder> {

    public TXAccountListAdapter() {
        super(R.layout.item_tx_account_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawalsAccountData item) {
        helper.a(R.id.tv_name, item.getBankName())
              .m(R.id.iv_del)
              .m(R.id.iv_et);
        SpanUtils.with((TextView) helper.getView(R.id.tv_text_1))
                 .D("账户号码:")
                 .D(item.getBankNum())
                 .td();
        SpanUtils.with((TextView) helper.getView(R.id.tv_text_2))
                 .D("账户名称:")
                 .D(item.getBankName())
                 .td();
        // Province and city are joined with no separator, and a null part shows as "null".
        SpanUtils.with((TextView) helper.getView(R.id.tv_text_3))
                 .D("开户省份:")
                 .D(item.getProvince()+item.getCity())
                 .td();
    }
}
