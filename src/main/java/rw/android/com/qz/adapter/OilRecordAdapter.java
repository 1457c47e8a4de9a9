/*
 * Lists fuel order records. Each row shows the pay time, a summary of gas name, oil number and
 * litres, and the paid amount after a yuan sign. Tapping a row opens PlusOilOrderDetailsActivity,
 * passing that order's amounts, summary, order id, pay time and pay type as intent extras.
 */
package rw.android.com.qz.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.List;

import rw.android.com.qz.R;
import rw.android.com.qz.activity.PlusOilOrderDetailsActivity;
import rw.android.com.qz.model.Oiloil_orderData;

public class OilRecordAdapter extends BaseAdapter {

    private Context mContext;
    private List<Oiloil_orderData.DataBean> list;

    public OilRecordAdapter(Context mContext, List<Oiloil_orderData.DataBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        OilRecordHolder holder;
        if (view == null) {
            // The row is inflated without a parent, so the item root's layout params are not taken
            // from the list.
            view = LayoutInflater.from(mContext).inflate(R.layout.ac_oil_money_records_item, null);
            holder = new OilRecordHolder();
            holder.price = view.findViewById(R.id.price);
            holder.date = view.findViewById(R.id.date);
            holder.oilName = view.findViewById(R.id.oil_name);

            view.setTag(holder);
        } else {
            holder = (OilRecordHolder) view.getTag();
        }

        holder.date.setText(list.get(position).getPayTime());
        // The summary joins the three fields with spaces and ends with "L": name "X", oil number
        // "92#" and litre 30 give "X 92# 30L".
        holder.oilName.setText(list.get(position).getGasName() + " " + list.get(position).getOilNo() + " " + list.get(position).getLitre() + "L");
        holder.price.setText("￥" + list.get(position).getAmountPay());


        // A listener is set on every bind and replaces the one left on a recycled row, so a tap
        // always opens the order currently shown.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(mContext, PlusOilOrderDetailsActivity.class);
                intent.putExtra("price", list.get(position).getAmountPay());
                // This rebuilds the same summary text as the row label from the bean at click
                // time, so the details screen shows what the row showed.
                intent.putExtra("buyOil", list.get(position).getGasName() + " " + list.get(position).getOilNo() + " " + list.get(position).getLitre() + "L");
                // The order id travels under the key "OilNum", while the other extras use keys
                // named after their content.
                intent.putExtra("OilNum", list.get(position).getOrderId());
                intent.putExtra("date",list.get(position).getPayTime());
                // The discount amount and the pay type are passed through unchanged for the
                // details screen to display.
                intent.putExtra("youhuiprice",list.get(position).getAmountDiscounts() );
                intent.putExtra("method",list.get(position).getPayType());
                ActivityUtils.startActivity(intent);
            }
        });

        return view;
    }

    public static class OilRecordHolder {

        TextView date, oilName, price;


    }
}
