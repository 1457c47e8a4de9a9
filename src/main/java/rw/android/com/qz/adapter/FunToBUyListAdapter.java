/*
 * Fills a RecyclerView with goods rows from a list of goods records. Binding a row loads its image
 * URL through Universal Image Loader with memory and disk caching, shows the title, styles the
 * price around its decimal point, and makes the row open ShopDetailsActivity for that item's goods
 * id. The adapter keeps the caller's list reference, so the row count and contents follow whatever
 * that list holds when the RecyclerView asks.
 */
package rw.android.com.qz.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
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

public class FunToBUyListAdapter extends RecyclerView.Adapter<FunToBUyListAdapter.FunToBuyViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    private List<ShopHomesubGoodsListData.DataBean> list;

    public FunToBUyListAdapter(Context context, List<ShopHomesubGoodsListData.DataBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public FunToBuyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false gives the row layout params from the parent but leaves
        // attaching it to RecyclerView.
        View view = inflater.inflate(R.layout.ac_funtobuy_list_item, parent, false);
        return new FunToBuyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FunToBuyViewHolder holder, final int position) {
        // A new options object is built on every bind, and it caches the loaded image in memory
        // and on disk.
        com.nostra13.universalimageloader.core.DisplayImageOptions options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(list.get(position).getImages(), holder.cover, options);
        holder.title.setText(list.get(position).getTitle());
        // A null price throws NullPointerException at the indexOf check below.
        String mPriceValue = list.get(position).getPrice();
        // Spans are set only when a '.' appears after the first character. With no '.', or a
        // leading '.', the plain price text is shown for this row.
        if (mPriceValue.indexOf(".") > 0) {
            SpannableString spannableString = new SpannableString(mPriceValue);
            // The end index is exclusive, so adding 1 takes the '.' into the big style: for
            // "12.50" this span covers "12.".
            spannableString.setSpan(new TextAppearanceSpan(context, R.style.bigTextCoupon),

                    0, mPriceValue.indexOf(".") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // This span starts at the '.' itself, so for "12.50" it covers ".50" and the dot lies
            // under both styles.
            spannableString.setSpan(new TextAppearanceSpan(context, R.style.smallTextCoupon),
                    mPriceValue.indexOf("."), mPriceValue.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.price.setText(spannableString, TextView.BufferType.SPANNABLE);
        } else {
            holder.price.setText(mPriceValue);
        }
        // The listener captures the position passed to this bind, so a click reads the list entry
        // at that index.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joining with "" turns the goods id into a String extra under the key "shopId".
                ActivityUtils.startActivity(new Intent(context, ShopDetailsActivity.class)
                        .putExtra("shopId", "" + list.get(position).getGoods_id()));
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class FunToBuyViewHolder extends RecyclerView.ViewHolder {
        private RoundCornerImageView cover;
        private TextView title;
        private TextView price;
        private RelativeLayout itemLayout;

        public FunToBuyViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            price = itemView.findViewById(R.id.price);
            itemLayout = itemView.findViewById(R.id.relative);
        }
    }
}
