/*
 * Lists the goods inside one order in a ListView backed by
 * ShoporderDetailData.OrderDetailBean.ChildBean items, showing image, title, quantity and price.
 * getView reuses row views through a tagged holder and loads the image with Universal Image
 * Loader. It makes the whole row open ShopDetailsActivity for that good.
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

import com.blankj.utilcode.util.ActivityUtils;

import java.util.List;

import rw.android.com.qz.R;
import rw.android.com.qz.model.ShoporderDetailData;
import rw.android.com.qz.shop.activity.ShopDetailsActivity;

public class OrderDetailAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference; the count and every row read this list at call time.
     */
    private List<ShoporderDetailData.OrderDetailBean.ChildBean> list;

    public OrderDetailAdapter(Context context, List<ShoporderDetailData.OrderDetailBean.ChildBean> list) {
        this.context = context;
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
    public View getView(final int position, View view, ViewGroup parent) {
        // A new row caches its child views in a holder stored as the tag; a recycled row reuses
        // that holder.
        OrderItemViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.ac_order_details_list_item, null);
            holder = new OrderItemViewHolder();

            holder.image = (ImageView) view.findViewById(R.id.image);
            holder.title = (TextView) view.findViewById(R.id.shop_title);
            holder.shop_price = (TextView) view.findViewById(R.id.shop_price);
            holder.shop_num = (TextView) view.findViewById(R.id.shop_num);

            view.setTag(holder);
        } else {
            holder = (OrderItemViewHolder) view.getTag();
        }


        // One placeholder drawable is shown while loading, for an empty URI and on failure;
        // RoundedBitmapDisplayer(20) rounds the corners of the shown bitmap.
        com.nostra13.universalimageloader.core.DisplayImageOptions options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .showImageOnLoading(R.drawable.shop_false_bg).showImageForEmptyUri(R.drawable.shop_false_bg).showImageOnFail(R.drawable.shop_false_bg)
                .displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(20))
                .build();
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(list.get(position).getImages(), holder.image, options);
        holder.title.setText(list.get(position).getTitle());
        // Quantity gets an "X" prefix and price a "¥" prefix as plain text, with no split styling;
        // buy number 2 and price "12.50" show "X2" and "¥12.50".
        holder.shop_num.setText("X" + list.get(position).getBuy_number());
        holder.shop_price.setText("¥" + list.get(position).getPrice());


        // The listener sits on the row view itself and is replaced on each getView call, so a
        // recycled view opens the good at its current position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(new Intent(context, ShopDetailsActivity.class)
                        .putExtra("shopId", "" + list.get(position).getGoods_id()));

            }
        });
        return view;
    }

    class OrderItemViewHolder {
        private ImageView image;
        private TextView title, shop_price, shop_num;
    }
}
