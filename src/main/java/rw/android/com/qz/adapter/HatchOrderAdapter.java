/*
 * Binds hatch orders into rows showing status, date, amount and payout, and runs a live countdown
 * for pending orders. getView picks the row look from each order's status and, for pending orders
 * with a non-zero count, calls startCountdown, which turns the seconds into an end time kept per
 * order object. A single CountDownTimer field serves the whole adapter, so starting a countdown
 * cancels the one before it. When a timer ends it marks its order paid and redraws the list, which
 * rebinds that row in its paid look.
 */
package rw.android.com.qz.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import rw.android.com.qz.R;
import rw.android.com.qz.activity.NewHatchOrderActivity;
import rw.android.com.qz.model.SecondFragmentData;

public class HatchOrderAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Shared by all rows; only the timer started most recently is running.
     */
    private CountDownTimer countDownTimer;
    /**
     * End time of each order's countdown, fixed at its first bind, so a rebind resumes it.
     */
    private final Map<SecondFragmentData.TradeOrderListBean, Long> endTimes = new IdentityHashMap<>();
    /**
     * Kept by reference and changed in place: a finished countdown writes status 1 into the order.
     */
    private List<SecondFragmentData.TradeOrderListBean> list;

    public HatchOrderAdapter(Context mContext, List<SecondFragmentData.TradeOrderListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.ac_new_fun_hatch_order_item, null);

            holder = new ViewHolder();
            holder.linear = view.findViewById(R.id.linear);
            holder.status = view.findViewById(R.id.status);
            holder.hatch_time = view.findViewById(R.id.hatch_time);
            holder.date = view.findViewById(R.id.date);
            holder.order_num = view.findViewById(R.id.order_num);
            holder.fenhongAmount = view.findViewById(R.id.order_fenhong);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }


        // Status 1 is shown as paid with the time block hidden; every other value is treated as
        // pending.
        int status = list.get(position).getStatus();
        if (status == 1) {
            holder.status.setText("已分红");
            holder.status.setTextColor(Color.parseColor("#333333"));
            holder.linear.setVisibility(View.GONE);
        } else {
            holder.status.setText("待分红");
            holder.status.setTextColor(Color.parseColor("#FF4F00"));
            holder.linear.setVisibility(View.VISIBLE);
            // A count of zero shows a zero clock without starting any timer.
            if (list.get(position).getCount() != 0) {
                startCountdown(list.get(position).getCount(), holder.hatch_time, position);
            } else {
                holder.hatch_time.setText("00:00:00");
            }
        }
        holder.date.setText(list.get(position).getMatchDate());
        holder.order_num.setText(list.get(position).getMatchAmt());
        holder.fenhongAmount.setText(list.get(position).getHlAmount());

        return view;
    }

    private void startCountdown(int secondsLeft, final TextView hatch_time, final int position) {
        // Zero or negative seconds return at once, leaving both the text and the current timer as
        // they were.
        if (secondsLeft > 0) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // Seconds are turned into an end time on the first bind, and the timer ticks once a second.
            SecondFragmentData.TradeOrderListBean item = list.get(position);
            Long end = endTimes.get(item);
            if (end == null) {
                end = SystemClock.elapsedRealtime() + secondsLeft * 1000L;
                endTimes.put(item, end);
            }
            // Remaining time is measured against the stored end and is at least 1 ms, so an order
            // whose end has already passed gets a timer that finishes at once and turns it paid.
            countDownTimer = new CountDownTimer(Math.max(end - SystemClock.elapsedRealtime(), 1L), 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // The cast requires the adapter to live in NewHatchOrderActivity; once that
                    // activity is finishing, ticks stop writing the text.
                    if (!((NewHatchOrderActivity) mContext).isFinishing()) {
                        //去掉整天后剩余的毫秒
                        long day = millisUntilFinished - millisUntilFinished / (1000 * 60 * 60 * 24) * 24 * 60 * 60 * 1000;
                        //去掉整小时后剩余的毫秒
                        long hour = day - day / (1000 * 60 * 60) * 60 * 60 * 1000;
                        //分
                        long minute = hour / (1000 * 60);
                        //不足一分钟的毫秒
                        long second = hour - minute * 60 * 1000;
                        //总小时
                        long totalHours = millisUntilFinished / (1000 * 60 * 60);
                        // Example: 3,725,000 ms left gives day 3,725,000, hour 125,000, minute 2,
                        // second 5,000 and total hours 1, shown as 01:02:05. One-digit parts get a
                        // leading zero, and hours come from the whole remainder, so 26 hours left
                        // shows 26.
                        String hours = String.valueOf(totalHours).length() == 1 ? "0" + (int) totalHours : (int) totalHours + "";
                        String minutes = String.valueOf(minute).length() == 1 ? "0" + minute : minute + "";
                        String seconds = String.valueOf(second / 1000).length() == 1 ? "0" + second / 1000 : (int) (second / 1000) + "";
                        hatch_time.setText(hours + ":" + minutes + ":" + seconds);
                    }
                }

                @Override
                public void onFinish() {
                    // The change goes into the shared list, so the redraw that follows shows this
                    // order as paid.
                    list.get(position).setStatus(1);
                    notifyDataSetChanged();
                    countDownTimer.cancel();
                }
            };
            countDownTimer.start();
        }
    }


    /**
     * Holds one row's views and lives in the row's tag.
     */
    class ViewHolder {
        private LinearLayout linear;//时间逻辑效果
        private TextView status;//分红状态
        private TextView hatch_time;//时间
        private TextView date;//日期
        private TextView order_num;//订单金额
        private TextView fenhongAmount;//分红金额
    }


}
