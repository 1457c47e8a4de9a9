/*
 * Binds coin log records into the item_history_order layout also used by
 * HistoryOrderFragmentAdapter. Each record's source type, change amount, time and log record id
 * are mapped onto that layout's fields, and taps on rl_content are reported as child clicks.
 */
package rw.android.com.qz.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import rw.android.com.qz.R;
import rw.android.com.qz.model.CoinsLogsData;

public class HistoryZBFragmentAdapter extends BaseQuickAdapter<CoinsLogsData, BaseViewHolder> {

    public HistoryZBFragmentAdapter() {
        super(R.layout.item_history_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoinsLogsData item) {
        // The amount is printed with no sign prefix. The colours run opposite to the history order
        // rows: zero or more uses rgb_FF9840 and negative uses rgb_00C693, so 30 shows as 30 in
        // rgb_FF9840.
        helper.setText(R.id.tv_text, item.getSourceType())
              .setText(R.id.tv_price, item.getCurrencyCzNumber()+"")
              .setTextColor(R.id.tv_price, ContextCompat.getColor(mContext, item.getCurrencyCzNumber() >= 0 ? R.color.rgb_FF9840 : R.color.rgb_00C693))
              .addOnClickListener(R.id.rl_content);
        // No spacing is inserted between label and value here, unlike the three spaces used in the
        // history order rows.
        SpanUtils.with((TextView) helper.getView(R.id.tv_text_1))
                 .append(mContext.getString(R.string.sj))
                 .append(item.getCzDate())
                 .setForegroundColor(ContextCompat.getColor(mContext, R.color.rgb_333333))
                 .create();
        SpanUtils.with((TextView) helper.getView(R.id.tv_text_2))
                 .append("订单号:")
                 .append(item.getLogRecordGUID())
                 .setForegroundColor(ContextCompat.getColor(mContext, R.color.rgb_333333))
                 .create();
    }
}
