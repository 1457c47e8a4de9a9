/*
 * Shows trade orders in item_second_fragment and keeps a remaining-time line on each row. convert
 * binds the fixed fields and records each holder it binds. updateCountdowns later walks those
 * holders and rewrites tv_text_6 from the count of the item currently at each holder's position.
 * Nothing here schedules updateCountdowns, so the hosting screen must call it repeatedly. Count
 * values are only read here, never changed.
 */
package rw.android.com.qz.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import rw.android.com.qz.R;
import rw.android.com.qz.model.SecondFragmentData;

public class SecondFragmentAdapter extends BaseQuickAdapter<SecondFragmentData.TradeOrderListBean, BaseViewHolder> {

    /**
     * Holds every holder passed to convert, so the countdown text can be rewritten without
     * rebinding the list. It is appended to on each bind and never cleared.
     */
    private List<BaseViewHolder> holders = new ArrayList<>();

    public SecondFragmentAdapter() {
        super(R.layout.item_second_fragment);
    }

    @Override
    protected void convert(BaseViewHolder helper, SecondFragmentData.TradeOrderListBean item) {
        holders.add(helper);

        ((SuperTextView) helper.getView(R.id.stv_btn))
                .setShapeSelectorNormalColor(ContextCompat.getColor(mContext, pickColorByParity(helper.getLayoutPosition())))
                .setShapeSelectorPressedColor(ContextCompat.getColor(mContext, pickColorByParity(helper.getLayoutPosition())))
                .useShape();

        // Both buttons report taps as child clicks, so the host tells them apart by view id.
        helper.setText(R.id.tv_text_2, item.getMatchDate())
              .addOnClickListener(R.id.stv_btn_1)
              .addOnClickListener(R.id.stv_btn_2);
        SpanUtils.with((TextView) helper.getView(R.id.tv_text_3))
                 .append("订单金额")
                 .append("  " + item.getMatchAmt())
                 .setForegroundColor(ContextCompat.getColor(mContext, R.color.rgb_333333))
                 .create();
        SpanUtils.with((TextView) helper.getView(R.id.tv_text_4))
                 .append("订单红利")
                 .append("  " + item.getHlAmount())
                 .setForegroundColor(ContextCompat.getColor(mContext, R.color.rgb_333333))
                 .create();
        SpanUtils.with((TextView) helper.getView(R.id.tv_text_5))
                 .append("订单状态")
                 .append("  " + item.getStatusName())
                 .setForegroundColor(ContextCompat.getColor(mContext, statusColorRes(item.getStatus())))
                 .create();
    }

    // Refreshes the remaining-time text (hh:mm:ss) of every bound order that is not in status 1.
    public void updateCountdowns(){
        for (int i = 0; i < holders.size(); i++) {
            // A holder that is not laid out (negative position), or whose position is past the end of a
            // shorter list, would make getData().get throw.
            if (holders.get(i).getLayoutPosition() < 0 || holders.get(i).getLayoutPosition() >= getData().size()) {
                continue;
            }
            // The item is looked up by the holder's current position, so the text follows whatever
            // row the holder shows now, not the item it was first bound to.
            SecondFragmentData.TradeOrderListBean item = getData().get(holders.get(i).getLayoutPosition());
            // Status 1 rows get an empty countdown, which also clears any text left from an
            // earlier item in a recycled holder.
            if (item.getStatus() == 1) {
                holders.get(i).setText(R.id.tv_text_6, "");
                continue;
            }
            // count is split into days, hours, minutes and seconds, each step first subtracting
            // the larger units. Days are removed but not printed, so 3725 becomes 01:02:05 and
            // 90061 (one day plus 3661) becomes 01:01:01.
            long d = item.getCount()/86400;
            long h = (item.getCount() - 86400 * d)/3600;
            long m = (item.getCount() - 86400 * d - 3600 * h)/60;
            long s = item.getCount() - 86400*d - 3600 *h - 60 * m;
            holders.get(i).setText(R.id.tv_text_6, padTwoDigits(h)+":"+padTwoDigits(m)+":"+padTwoDigits(s)+"\n剩余时间");
        }
    }

    /**
     * Pads values under 10 with a leading zero, so 5 becomes 05 and 12 stays 12.
     */
    private String padTwoDigits(long value) {
        return value < 10 ? ("0" + value) : value+"";
    }

    /**
     * Colours the stv_btn shape for both normal and pressed states so it alternates down the list:
     * even positions get rgb_FED9C0 and odd positions get rgb_B787FF.
     */
    private int pickColorByParity(int layoutPosition) {
        return layoutPosition % 2 == 0 ? R.color.rgb_FED9C0 : R.color.rgb_B787FF;
    }

    /**
     * Colours the status segment: status 0 maps to rgb_FF9840 and every other status to
     * rgb_949494.
     */
    private int statusColorRes(int status) {
        return status == 0 ? R.color.rgb_FF9840 : R.color.rgb_949494;
    }
}
