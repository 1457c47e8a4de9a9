/*
 * A ListView adapter over a list handed in by the caller. The list is kept by reference, so the
 * caller changes it and calls notifyDataSetChanged. getView inflates a trace row once per recycled
 * view, caches its views in a ViewHolder tag, and fills it from the step at that position.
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
import rw.android.com.qz.model.LogisticsinforData;

/**
 * The trace of a shipment, newest step first as the server sends it: what happened and when. The
 * newest step is highlighted. Used for tour-card deliveries and for shop packages alike.
 */
public class LogisticsAdapter extends BaseAdapter {

    private final Context context;
    private final List<LogisticsinforData.DataBean> list;

    public LogisticsAdapter(Context context, List<LogisticsinforData.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list shows no rows instead of failing.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_logistics_trace, parent, false);
            holder = new ViewHolder();
            holder.dot = convertView.findViewById(R.id.logistics_dot);
            holder.context = (TextView) convertView.findViewById(R.id.logistics_context);
            holder.time = (TextView) convertView.findViewById(R.id.logistics_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        LogisticsinforData.DataBean bean = list.get(position);
        // Only position 0 counts as the newest step, because the list keeps the server's
        // newest-first order. Its dot and text turn orange; every other row is grey.
        boolean latest = position == 0;
        holder.dot.setBackgroundColor(latest ? 0xFFFF8307 : 0xFFCCCCCC);
        holder.context.setTextColor(latest ? 0xFFFF8307 : 0xFF666666);
        // Concatenating with "" turns whatever getContext and getTime return into text.
        holder.context.setText("" + bean.getContext());
        holder.time.setText("" + bean.getTime());
        return convertView;
    }

    static class ViewHolder {
        View dot;
        TextView context;
        TextView time;
    }
}
