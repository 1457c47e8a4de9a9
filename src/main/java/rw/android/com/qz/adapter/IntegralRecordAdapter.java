/*
 * Binds point records into rows of title, time, icon and signed amount. Each row reuses an
 * inflated view through a holder kept in its tag, and getView chooses the icon, sign and colour
 * from the record's use type together with its source or target code.
 */
package rw.android.com.qz.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import rw.android.com.qz.R;
import rw.android.com.qz.model.integral_listData;

public class IntegralRecordAdapter extends BaseAdapter {
    private List<integral_listData.DataBean> list;
    private Context mContext;

    public IntegralRecordAdapter(Context mContext, List<integral_listData.DataBean> list) {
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
            view = LayoutInflater.from(mContext).inflate(R.layout.ac_oil_mine_records_item, null);

            holder = new ViewHolder();
            holder.image = view.findViewById(R.id.image);
            holder.title = view.findViewById(R.id.title);
            holder.date = view.findViewById(R.id.date);
            holder.money = view.findViewById(R.id.money);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.title.setText(list.get(position).getTitle());
        holder.date.setText(list.get(position).getTime());

        // Only three cases are styled: use_type 2 with to 1 (refuel), and use_type 1 with from 3
        // (shopping) or from 4. Any other combination leaves the icon and the amount empty.
        holder.image.setImageDrawable(null);
        // The icon is cleared just above and the amount here, because a recycled row would
        // otherwise keep the previous record's values whenever no case below matches.
        holder.money.setText("");
        // Use type 2 shows a minus sign in green and use type 1 a plus sign in orange. Example:
        // use type 1 with source 4 and a value of 50 shows the money icon and "+50".
        if (list.get(position).getUse_type() == 2) {
            //消耗积分
            if (list.get(position).getTo() == 1) {
                //加油
                holder.image.setImageResource(R.mipmap.bill_icon_refuel);
                holder.money.setText("-" + list.get(position).getIntegral());
                holder.money.setTextColor(Color.parseColor("#6BB20E"));
            }
        } else if (list.get(position).getUse_type() == 1) {
            //得到积分
            if (list.get(position).getFrom() == 3) {
                //购物
                holder.image.setImageResource(R.mipmap.bill_icon_buy);
                holder.money.setText("+" + list.get(position).getIntegral());
                holder.money.setTextColor(Color.parseColor("#FF6F00"));
            }else if (list.get(position).getFrom() == 4) {
                holder.image.setImageResource(R.mipmap.bill_icon_money);
                holder.money.setText("+" + list.get(position).getIntegral());
                holder.money.setTextColor(Color.parseColor("#FF6F00"));
            }
        }

        return view;
    }


    /**
     * Holds one row's views and lives in the row's tag.
     */
    static public class ViewHolder {
        private ImageView image;
        TextView title;
        TextView date;
        TextView money;
    }


}
