/*
 * Fills a RecyclerView with home-page goods rows from a list of goods records. Binding a row loads
 * its image through Glide with full disk caching, shows the title, styles the price around its
 * decimal point, and sets a click that opens ShopDetailsActivity with the item's goods id. The
 * list is kept by reference, so the count and the rows follow its contents at the moment each is
 * requested.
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import rw.android.com.qz.R;
import rw.android.com.qz.model.HomePageDataData;
import rw.android.com.qz.shop.activity.ShopDetailsActivity;
import rw.android.com.qz.view.RoundCornerImageView;

public class HomeListAdapter extends RecyclerView.Adapter<HomeListAdapter.HomeListViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    private List<HomePageDataData.GoodsListBean> list;

    int[] imageResIds = new int[]{R.mipmap.new_home_list_image1, R.mipmap.new_home_list_image2, R.mipmap.new_home_list_image3, R.mipmap.new_home_list_image4};
    String[] names = new String[]{"华为智慧屏65吋AI摄像头4k全面屏液晶电视机", "Armani阿玛尼官方旗舰店正品复古镂空潮流时尚手表男机械表AR1981", "Armani", "【限时3期免息】Apple/苹果 iPhone 11全网通4G 超广角拍照手机苏宁易购官方store 苹果11"};
    String[] prices = new String[]{"￥6750", "￥32480", "￥685", "￥8490"};
    String[] counts = new String[]{"55", "20", "60", "145"};


    public HomeListAdapter(Context context, List<HomePageDataData.GoodsListBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public HomeListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false lets the row take its layout params from the parent while
        // RecyclerView does the attaching.
        View view = inflater.inflate(R.layout.ac_home_list_item, parent, false);
        return new HomeListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeListViewHolder holder, final int position) {
        // DiskCacheStrategy.ALL keeps both the fetched image and its resized result on disk.
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        // Loading into the same ImageView again makes Glide drop the earlier request for it, so a
        // recycled row does not show a late image from its previous item.
        Glide.with(context).load(list.get(position).getImages()).apply(requestOptions).into(holder.cover);
        holder.title.setText(list.get(position).getTitle());

        // The price must not be null, since indexOf is called on it directly.
        String mPriceValue = list.get(position).getPrice();
        // Only prices with a '.' after the first character get styled text; otherwise price shows
        // the plain text. Example: for "99.9" the big style covers "99." and the small style
        // covers ".9".
        if (mPriceValue.indexOf(".") > 0) {
            SpannableString spannableString = new SpannableString(mPriceValue);
            // The end is exclusive, hence the +1 that pulls the dot into the big style.
            spannableString.setSpan(new TextAppearanceSpan(context, R.style.bigTextCoupon),

                    0, mPriceValue.indexOf(".") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Starting at the dot's index, not after it, puts the dot under both styles.
            spannableString.setSpan(new TextAppearanceSpan(context, R.style.smallTextCoupon),
                    mPriceValue.indexOf("."), mPriceValue.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.price.setText(spannableString, TextView.BufferType.SPANNABLE);
        } else {
            holder.price.setText(mPriceValue);
        }
        // The position is captured at bind time, and the click uses the list entry at that index.
        holder.relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The goods id becomes a String by joining it with "" and is sent under the key
                // "shopId".
                ActivityUtils.startActivity(new Intent(context, ShopDetailsActivity.class)
                        .putExtra("shopId", "" + list.get(position).getGoods_id()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class HomeListViewHolder extends RecyclerView.ViewHolder {
        private RoundCornerImageView cover;
        private TextView title;
        private TextView price;
        private RelativeLayout relative;

        public HomeListViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            price = itemView.findViewById(R.id.price);
            relative = itemView.findViewById(R.id.relative);
        }
    }
}
