/*
 * Loads the reservation log when the screen opens and again after each cancellation, keeping it in
 * one list that the inner ReserveAdapter reads directly. loadReserveLog replaces the list's
 * contents and notifies the adapter. Rows still under review get a cancel button; its tap goes
 * through a confirmation dialog to cancelReserve, and a successful cancel triggers a reload.
 * statusText turns the review status into the row's label.
 */
package rw.android.com.qz.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import rw.android.com.qz.R;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.dialog.SureDialog;
import rw.android.com.qz.model.TravelReserveLogData;
import rw.android.com.qz.util.ToastUtil;

/**
 * 我的预约: the user's scenic-spot reservations (reserveLog). A reservation still under review
 * (review_status 0) can be cancelled.
 */
public class MeAppointmentActivity extends BaseActivity {

    /**
     * Owned by the activity and read by ReserveAdapter. It is changed only inside loadReserveLog's
     * success callback, which then calls notifyDataSetChanged.
     */
    private final List<TravelReserveLogData.ReserveLogBean> list = new ArrayList<>();
    private ReserveAdapter adapter;
    private TextView emptyView;

    @Override
    public int getLayoutId2() {
        return R.layout.ac_me_appointment;
    }

    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(0);
        setTitle("我的预约");
        ListView listView = (ListView) findViewById(R.id.appointment_list);
        emptyView = (TextView) findViewById(R.id.appointment_empty);
        // The list view shows emptyView by itself while the adapter has no rows, including before
        // the first answer arrives.
        listView.setEmptyView(emptyView);
        adapter = new ReserveAdapter(this);
        listView.setAdapter(adapter);
        loadReserveLog();
    }

    private void loadReserveLog() {
        ApiService.getInstance().getReserveLog(this, new BaseHttpCallbackListener<TravelReserveLogData>() {
            @Override
            public Void onSuccess(TravelReserveLogData data) {
                // Cleared before refilling so a reload replaces rather than appends. A null answer
                // or a null log leaves the list empty.
                list.clear();
                if (data != null && data.getReserveLog() != null) {
                    list.addAll(data.getReserveLog());
                }
                adapter.notifyDataSetChanged();
                return null;
            }
        });
    }

    private void cancelReserve(final TravelReserveLogData.ReserveLogBean bean) {
        SureDialog dialog = new SureDialog(this);
        dialog.setMessage("确定取消该预约吗？");
        dialog.setYes("确定", new SureDialog.YesListener() {
            @Override
            public void onYes() {
                // Runs only after the user confirms; the bean's id names the reservation. On
                // success the whole log is fetched again, so the row's status and cancel button
                // follow the server.
                ApiService.getInstance().cancelReserve(MeAppointmentActivity.this, bean.getId(), new BaseHttpCallbackListener<TravelReserveLogData>() {
                    @Override
                    public Void onSuccess(TravelReserveLogData data) {
                        ToastUtil.showToast("已取消预约");
                        loadReserveLog();
                        return null;
                    }
                });
            }
        });
        dialog.show();
    }

    private static String statusText(TravelReserveLogData.ReserveLogBean bean) {
        // Any status other than 0, 1 or 2 is shown as cancelled. For example, status 2 with reason
        // "满员" reads "预约失败：满员", and status 2 with no reason reads "预约失败".
        switch (bean.getReview_status()) {
            case 0:
                return "审核中";
            case 1:
                return "预约成功";
            case 2:
                return TextUtils.isEmpty(bean.getFaild_reson()) ? "预约失败" : "预约失败：" + bean.getFaild_reson();
            default:
                return "已取消";
        }
    }

    /**
     * Non-static so it can read the activity's list and call cancelReserve.
     */
    private class ReserveAdapter extends BaseAdapter {

        private final Context context;

        ReserveAdapter(Context context) {
            this.context = context;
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
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_me_appointment, parent, false);
                holder = new ViewHolder();
                holder.image = (ImageView) convertView.findViewById(R.id.appointment_image);
                holder.title = (TextView) convertView.findViewById(R.id.appointment_title);
                holder.address = (TextView) convertView.findViewById(R.id.appointment_address);
                holder.date = (TextView) convertView.findViewById(R.id.appointment_date);
                holder.status = (TextView) convertView.findViewById(R.id.appointment_status);
                holder.cancel = (TextView) convertView.findViewById(R.id.appointment_cancel);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final TravelReserveLogData.ReserveLogBean bean = list.get(position);
            // With no image the drawable is cleared; otherwise a recycled row would keep the
            // previous reservation's picture.
            if (!TextUtils.isEmpty(bean.getPoint_img())) {
                Glide.with(context).load(bean.getPoint_img()).into(holder.image);
            } else {
                holder.image.setImageDrawable(null);
            }
            holder.title.setText(bean.getPoint_title());
            holder.address.setText(bean.getPoint_add());
            holder.date.setText("预约日期：" + bean.getBooking_time());
            holder.status.setText(statusText(bean));
            // Only reservations under review can be cancelled. For other rows the listener is
            // cleared, so a recycled view cannot cancel the reservation it showed before.
            if (bean.getReview_status() == 0) {
                holder.cancel.setVisibility(View.VISIBLE);
                holder.cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelReserve(bean);
                    }
                });
            } else {
                holder.cancel.setVisibility(View.GONE);
                holder.cancel.setOnClickListener(null);
            }
            return convertView;
        }
    }

    /**
     * Caches a row's views in the row's tag, so getView looks them up once per inflated row.
     */
    static class ViewHolder {
        ImageView image;
        TextView title;
        TextView address;
        TextView date;
        TextView status;
        TextView cancel;
    }
}
