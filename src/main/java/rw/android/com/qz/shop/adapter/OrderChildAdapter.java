/*
 * Adapts a list of MyOrderData child beans for a list view, binding each one to a recycled row
 * through a ViewHolder. getView inflates item_order_child only when no view is passed in and
 * caches the four child views in the tag. It then rebinds everything for the current position,
 * including the click listener.
 */
package rw.android.com.qz.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import rw.android.com.qz.R;
import rw.android.com.qz.model.MyOrderData;
import rw.android.com.qz.shop.activity.ShopDetailsActivity;

/**
 * The goods of one shop order in the order list: picture, title, price and quantity. Tapping a
 * row opens the goods' detail page (extra "shopId"). The rows look the same for every order
 * status.
 */
public class OrderChildAdapter extends BaseAdapter {

    private final Context context;
    private final List<MyOrderData.OrdersBean.ChildBean> list;

    /**
     * @param status the order's status; the rows do not depend on it
     */
    public OrderChildAdapter(Context context, int status, List<MyOrderData.OrdersBean.ChildBean> list) {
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
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // Inflating only for a null view and storing the holder as the tag lets recycled rows skip
        // findViewById. A reused view always carries a holder, because only this branch creates
        // views.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_order_child, parent, false);
            holder = new ViewHolder();
            holder.image = (ImageView) view.findViewById(R.id.order_child_image);
            holder.title = (TextView) view.findViewById(R.id.order_child_title);
            holder.price = (TextView) view.findViewById(R.id.order_child_price);
            holder.num = (TextView) view.findViewById(R.id.order_child_num);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final MyOrderData.OrdersBean.ChildBean bean = list.get(position);
        // Glide loads into holder.image, so a recycled row's earlier image request is replaced by
        // this one.
        Glide.with(context).load(bean.getImages()).into(holder.image);
        holder.title.setText(bean.getTitle());
        holder.price.setText("¥" + bean.getPrice());
        // The quantity gets an X prefix, so a buy_number of 2 shows as X2.
        holder.num.setText("X" + bean.getBuy_number());
        // Set on every bind, not only when inflating, so a recycled row opens the goods at its
        // current position and not one it showed before.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Concatenating with "" passes the goods id as a String extra, so 15 becomes "15".
                context.startActivity(new Intent(context, ShopDetailsActivity.class)
                        .putExtra("shopId", "" + bean.getGoods_id()));
            }
        });
        return view;
    }

    static class ViewHolder {
        ImageView image;
        TextView title;
        TextView price;
        TextView num;
    }
}
