/*
 * Adapter over a caller-owned list of activities, kept by reference; the caller updates the list
 * and notifies. Each row is inflated once per recycled view, its two text views are cached in a
 * ViewHolder tag, and it is filled from the activity at that position.
 */
package rw.android.com.qz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import rw.android.com.qz.R;
import rw.android.com.qz.model.RedBagActivitysData;

/**
 * Rows of the welfare (福利) activity list: the activity and whether it is running (status 1).
 * The red-packet rain is named "Red" by the server.
 */
public class WelfareAdapter extends BaseAdapter {

    private final Context context;
    private final List<RedBagActivitysData.DataBean> list;

    public WelfareAdapter(Context context, List<RedBagActivitysData.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return list == null ? 0 : list.size();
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_welfare_activity, parent, false);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.welfare_name);
            holder.status = (TextView) convertView.findViewById(R.id.welfare_status);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RedBagActivitysData.DataBean bean = list.get(position);
        // Only the exact name "Red" is replaced by 红包雨; every other name is shown as received.
        holder.name.setText("Red".equals(bean.getActivity_name()) ? "红包雨" : bean.getActivity_name());
        // Any status other than 1 counts as ended, so status 0 and status 2 both read 已结束 in grey.
        // Running rows read 进行中 in orange.
        boolean running = bean.getStatus() == 1;
        holder.status.setText(running ? "进行中" : "已结束");
        holder.status.setTextColor(running ? 0xFFFF8307 : 0xFF999999);
        return convertView;
    }

    static class ViewHolder {
        TextView name;
        TextView status;
    }
}
