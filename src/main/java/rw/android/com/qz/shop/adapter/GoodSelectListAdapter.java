/*
 * Backs a RecyclerView of featured goods, each row showing a cover image, title and a split-styled
 * price. onCreateViewHolder and onBindViewHolder pass the work to inflateItemHolder and bindItem.
 * The holder looks up its child views once per row view. Tapping a row starts ShopDetailsActivity
 * with that good's id.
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

/**
 * 好物优选 适配器
 */

public class GoodSelectListAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference; getItemCount and bindItem read it directly, so changes reach the screen
     * only after a notify call.
     */
    private List<ShopHomesubGoodsListData.DataBean> list;

    public GoodSelectListAdapter(Context context, List<ShopHomesubGoodsListData.DataBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a GoodSelectViewHolder.
        bindItem((GoodSelectViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return inflateItemHolder(viewGroup, viewType);
    }

    /**
     * The view type from onCreateViewHolder is ignored, since every row uses one layout.
     */
    public GoodSelectViewHolder inflateItemHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row's layout attributes resolve against
        // the RecyclerView, which attaches the view itself.
        View view = inflater.inflate(R.layout.ac_good_select_list_item, parent, false);
        GoodSelectViewHolder holder = new GoodSelectViewHolder(view);
        return holder;
    }

    public void bindItem(GoodSelectViewHolder holder, final int position) {

        // The options are rebuilt on every bind; caching in memory and on disk lets Universal
        // Image Loader serve a repeated URL without downloading it again.
        com.nostra13.universalimageloader.core.DisplayImageOptions options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .build();
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(list.get(position).getImages(), holder.cover, options);
        holder.title.setText(list.get(position).getTitle());

        String price = list.get(position).getPrice();
        // Only a dot at index 1 or later splits the text: for "9.90" the big style spans 0 to 2
        // ("9.") and the small style spans 1 to 4 (".90").
        if (price.indexOf(".") > 0) {
            // integer part and decimal part get different text sizes
            SpannableString spanString = new SpannableString(price);
            spanString.setSpan(new TextAppearanceSpan(context, R.style.bigTextCoupon), 0, price.indexOf(".") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(new TextAppearanceSpan(context, R.style.smallTextCoupon), price.indexOf("."), price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.price.setText(spanString, TextView.BufferType.SPANNABLE);
        } else {
            holder.price.setText(price);
        }

        // The listener keeps the position captured at bind time and looks the item up when tapped,
        // so the list must not change without a rebind.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(new Intent(context, ShopDetailsActivity.class)
                        .putExtra("shopId", "" + list.get(position).getGoods_id())
                );
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Each field is found once when the holder is built, and reused on every bind of that row
     * view.
     */
    class GoodSelectViewHolder extends RecyclerView.ViewHolder {
        private RoundCornerImageView cover;
        private TextView title;
        private TextView price;
        private RelativeLayout itemLayout;


        public GoodSelectViewHolder(View view) {
            super(view);
            cover = (RoundCornerImageView) view.findViewById(R.id.image);
            title = (TextView) view.findViewById(R.id.title);
            price = (TextView) view.findViewById(R.id.price);
            itemLayout = (RelativeLayout) view.findViewById(R.id.relative);

        }
    }

}
