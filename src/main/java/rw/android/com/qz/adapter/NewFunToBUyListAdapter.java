/*
 * Fills a RecyclerView with rows from a list of GuessLikeListBean records, using the same row
 * layout as FunToBUyListAdapter. Each bind loads the image URL through Universal Image Loader with
 * memory and disk caching, sets the title and a price styled around its decimal point, and makes
 * the row open ShopDetailsActivity for the item's goods id.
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
import rw.android.com.qz.model.ShopPageDataData;
import rw.android.com.qz.shop.activity.ShopDetailsActivity;
import rw.android.com.qz.view.RoundCornerImageView;

public class NewFunToBUyListAdapter extends RecyclerView.Adapter<NewFunToBUyListAdapter.NewFunToBuyViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    private List<ShopPageDataData.GuessLikeListBean> list;

    public NewFunToBUyListAdapter(Context context, List<ShopPageDataData.GuessLikeListBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public NewFunToBuyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.ac_funtobuy_list_item, parent, false);
        return new NewFunToBuyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NewFunToBuyViewHolder holder, final int position) {
        // Options are rebuilt on each bind and ask for caching in memory and on disk.
        com.nostra13.universalimageloader.core.DisplayImageOptions options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        // Universal Image Loader needs ImageLoader.init to have run before displayImage is called.
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(list.get(position).getImages(), holder.cover, options);
        holder.title.setText(list.get(position).getTitle());
        // A null price would throw at the indexOf call.
        String mPriceValue = list.get(position).getPrice();
        // Styling needs a '.' after index 0. A price like "100" or ".5" is set as plain text.
        if (mPriceValue.indexOf(".") > 0) {
            SpannableString spannableString = new SpannableString(mPriceValue);
            // An exclusive end plus 1 includes the dot: for "8.99" the big style covers "8.".
            spannableString.setSpan(new TextAppearanceSpan(context, R.style.bigTextCoupon),

                    0, mPriceValue.indexOf(".") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // This runs from the dot to the end, ".99" in that example, so the dot is in both
            // spans.
            spannableString.setSpan(new TextAppearanceSpan(context, R.style.smallTextCoupon),
                    mPriceValue.indexOf("."), mPriceValue.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.price.setText(spannableString, TextView.BufferType.SPANNABLE);
        } else {
            holder.price.setText(mPriceValue);
        }
        // Click handling uses the position captured when this row was bound.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id goes out as a String extra named "shopId", built by joining it with "".
                ActivityUtils.startActivity(new Intent(context, ShopDetailsActivity.class)
                        .putExtra("shopId", "" + list.get(position).getGoods_id()));
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class NewFunToBuyViewHolder extends RecyclerView.ViewHolder {
        private RoundCornerImageView cover;
        private TextView title;
        private TextView price;
        private RelativeLayout itemLayout;

        public NewFunToBuyViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            price = itemView.findViewById(R.id.price);
            itemLayout = itemView.findViewById(R.id.relative);
        }
    }
}
