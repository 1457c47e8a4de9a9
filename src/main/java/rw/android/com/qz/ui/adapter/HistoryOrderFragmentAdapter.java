/*
 * Binds history orders into item_history_order rows: the status name, a signed and coloured
 * amount, a time line and an order-number line. A tap anywhere on rl_content is reported as a
 * child click, so the host can open the tapped order.
 */
package rw.android.com.qz.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import rw.android.com.qz.R;
import rw.android.com.qz.model.HistoryOrderData;

public class HistoryOrderFragmentAdapter extends BaseQuickAdapter<HistoryOrderData, BaseViewHolder> {

    public HistoryOrderFragmentAdapter() {
        super(R.layout.item_history_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryOrderData item) {
        // Positive amounts get a leading plus and rgb_00C693, while zero and negative amounts are
        // shown unchanged in rgb_FF9840. For example, 50 shows as +50 and -20 shows as -20.
        helper.setText(R.id.tv_text, item.getStatusName())
              .setText(R.id.tv_price, item.getMatchAmt() <= 0 ? (item.getMatchAmt()+"") : ("+"+item.getMatchAmt()))
              .setTextColor(R.id.tv_price, ContextCompat.getColor(mContext, item.getMatchAmt() <= 0 ? R.color.rgb_FF9840 : R.color.rgb_00C693))
              .addOnClickListener(R.id.rl_content);
        // Only the second appended segment takes rgb_333333, and the three leading spaces separate
        // it from the label.
        SpanUtils.with((TextView) helper.getView(R.id.tv_text_1))
                 .append(mContext.getString(R.string.sj))
                 .append("   " + item.getCreateDate())
                 .setForegroundColor(ContextCompat.getColor(mContext, R.color.rgb_333333))
                 .create();
        SpanUtils.with((TextView) helper.getView(R.id.tv_text_2))
                 .append("订单号:")
                 .append("   " + item.getTradeOrderGUID())
                 .setForegroundColor(ContextCompat.getColor(mContext, R.color.rgb_333333))
                 .create();
    }
}
