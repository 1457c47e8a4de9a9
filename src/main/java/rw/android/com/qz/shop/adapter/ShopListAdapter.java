/*
 * Binds goods from ShopHomesubGoodsListData into RecyclerView rows with cover, title and a price
 * whose integer and decimal parts get different styles. Creation and binding run through
 * inflateItemHolder and bindItem. A tap opens ShopDetailsActivity with the good's id as "shopId".
 * It uses the same data type and price rule as GoodSelectListAdapter but inflates a different row
 * layout.
 */
package rw.android.com.qz.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.List;

import rw.android.com.qz.R;
import rw.android.com.qz.model.ShopHomesubGoodsListData;
import rw.android.com.qz.shop.activity.ShopDetailsActivity;
import rw.android.com.qz.view.RoundCornerImageView;

public class ShopListAdapter extends RecyclerView.Adapter {
    private List<ShopHomesubGoodsListData.DataBean> list;
    private Context context;
    private LayoutInflater inflater;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates ShopListViewHolder instances.
        bindItem((ShopListViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return inflateItemHolder(viewGroup, viewType);
    }

    /**
     * The inflater is built once from the context and reused for every row.
     */
    public ShopListAdapter(Context cx, List<ShopHomesubGoodsListData.DataBean> list) {
        this.context = cx;
        this.list = list;
        inflater = LayoutInflater.from(cx);
    }

    /**
     * The view type is ignored because all rows share one layout.
     */
    public ShopListViewHolder inflateItemHolder(ViewGroup parent, int viewType) {
        // With a null root, the layout_ attributes on the layout's top view are not turned into
        // layout params; RecyclerView supplies default params when it adds the view.
        View view = inflater.inflate(R.layout.ac_funtobuy_list_item, null);
        ShopListViewHolder holder = new ShopListViewHolder(view);
        return holder;
    }

    public void bindItem(ShopListViewHolder holder, final int position) {

        // Options are rebuilt on each bind, with memory and disk caching enabled for repeated
        // image URLs.
        com.nostra13.universalimageloader.core.DisplayImageOptions options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .build();
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(list.get(position).getImages(), holder.cover, options);
        holder.title.setText(list.get(position).getTitle());

        String price = list.get(position).getPrice();
        // For "3.5" the dot is at 1, so the big style spans 0 to 2 ("3.") and the small style
        // spans 1 to 3 (".5"); "30" has no dot and is set as plain text.
        if (price.indexOf(".") > 0) {
            // integer part and decimal part get different text sizes
            SpannableString spanString = new SpannableString(price);
            spanString.setSpan(new TextAppearanceSpan(context, R.style.bigTextCoupon), 0, price.indexOf(".") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(new TextAppearanceSpan(context, R.style.smallTextCoupon), price.indexOf("."), price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.price.setText(spanString, TextView.BufferType.SPANNABLE);
        } else {
            holder.price.setText(price);
        }

        // The position is captured at bind time, and the good id is read from the list only when
        // the row is tapped.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(new Intent(context, ShopDetailsActivity.class)
                        .putExtra("shopId", "" + list.get(position).getGoods_id()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Views are found once per row view and reused each time the row is rebound.
     */
    class ShopListViewHolder extends RecyclerView.ViewHolder {
        private RoundCornerImageView cover;
        private TextView title, price;
        private RelativeLayout itemLayout;


        public ShopListViewHolder(View view) {
            super(view);
            cover = (RoundCornerImageView) view.findViewById(R.id.image);
            title = (TextView) view.findViewById(R.id.title);
            price = (TextView) view.findViewById(R.id.price);
            itemLayout = (RelativeLayout) view.findViewById(R.id.relative);

        }
    }

}
