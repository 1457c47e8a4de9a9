/*
 * Shows one row per LookExpressListData entry and reuses rows through a ViewHolder kept in the
 * view tag. Each bind writes a numbered package label and the waybill text. It then replaces the
 * row's click listener, so a tap launches ShopLogisticsinfoActivity for the package now at that
 * position.
 */
package rw.android.com.qz.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import rw.android.com.qz.R;
import rw.android.com.qz.model.LookExpressListData;
import rw.android.com.qz.shop.activity.ShopLogisticsinfoActivity;

/**
 * The packages of a shop order with their waybill numbers. Tapping a package opens its trace
 * (extras "express_id" and "express_number").
 */
public class PackageAdapter extends BaseAdapter {

    private final Context context;
    private final List<LookExpressListData.DataBean> list;

    public PackageAdapter(Context context, List<LookExpressListData.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list shows as an empty list.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shop_package, parent, false);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.package_name);
            holder.number = (TextView) convertView.findViewById(R.id.package_number);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final LookExpressListData.DataBean bean = list.get(position);
        // Labels count from 1 while positions count from 0, so position 0 shows 包裹1 and position 2
        // shows 包裹3.
        holder.name.setText("包裹" + (position + 1));
        holder.number.setText("运单号：" + bean.getExpress_number());
        // Rebound on every call, so a recycled row opens the trace of its current package.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are turned into strings by concatenation with "", so the extras are
                // Strings whatever type the getters return.
                context.startActivity(new Intent(context, ShopLogisticsinfoActivity.class)
                        .putExtra("express_id", "" + bean.getExpress_id())
                        .putExtra("express_number", "" + bean.getExpress_number()));
            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView name;
        TextView number;
    }
}
