/*
 * Binds withdrawal records into item_withdraw rows showing the status, date, amount and an
 * optional rejection-reason line. Status 1 rows use stronger colours, and rows with any other
 * status are greyed out.
 */
package rw.android.com.qz.ui.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import rw.android.com.qz.R;
import rw.android.com.qz.model.WithdrawData;

public class WithdrawAdapter extends BaseQuickAdapter<WithdrawData, BaseViewHolder> {

    public WithdrawAdapter() {
        super(R.layout.item_withdraw);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawData item) {
        // Both branches set visibility because holders are recycled. Hiding uses
        // setVisible(false), which makes the view invisible but leaves its space in the layout.
        if ("".equals(item.getRefuseReason()) || null == item.getRefuseReason()) {
            helper.setVisible(R.id.tv_result, false);
        } else {
            helper.setVisible(R.id.tv_result, true);
            helper.setText(R.id.tv_result, "驳回原因："+item.getRefuseReason());
        }
        // Status 1 gives rgb_FF5451 for the amount and rgb_333333 for the status text; any other
        // status greys both with rgb_999999.
        helper.setText(R.id.tv_status, item.getStatusName()).setText(R.id.tv_date, item.getCreateDate())
              .setText(R.id.tv_price, item.getRcAmount())
              .setTextColor(R.id.tv_price, ContextCompat.getColor(mContext, item.getStatus() == 1 ? R.color.rgb_FF5451 : R.color.rgb_999999))
              .setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, item.getStatus() == 1 ? R.color.rgb_333333 : R.color.rgb_999999));
    }
}
