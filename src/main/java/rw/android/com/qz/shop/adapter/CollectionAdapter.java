/*
 * Shows the user's collected goods in a ListView, with image, title and a price whose integer and
 * decimal parts are styled differently. Tapping a row opens ShopDetailsActivity for that good. A
 * long press opens a confirmation dialog whose yes button calls cancelCollection. That method
 * sends the delete request through ApiService and, on success, shows a toast and posts an
 * event-bus message. The adapter itself never removes the row from collections or refreshes the
 * list.
 */
package rw.android.com.qz.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.List;

import rw.android.com.qz.R;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.common.EventBusHelper;
import rw.android.com.qz.common.MessageEvent;
import rw.android.com.qz.dialog.SureDialog;
import rw.android.com.qz.model.ShopGetCollectData;
import rw.android.com.qz.model.ShopgoodsDetailData;
import rw.android.com.qz.shop.activity.ShopDetailsActivity;
import rw.android.com.qz.util.ToastUtil;

/**
 * 商品收藏 适配器
 */

public class CollectionAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference; getCount and every row lookup read the caller's list directly.
     */
    private List<ShopGetCollectData.DataBean> collections;

    public CollectionAdapter(Context context, List<ShopGetCollectData.DataBean> collections) {
        this.context = context;
        this.collections = collections;
    }

    @Override
    public int getCount() {
        return collections.size();
    }

    @Override
    public Object getItem(int position) {
        return collections.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // A new row inflates its layout and caches its child views in a holder set as the tag; a
        // recycled row reads that holder back.
        CollectionViewHolder holder = null;

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.ac_collection_list_item, null);
            holder = new CollectionViewHolder();

            holder.image = (ImageView) view.findViewById(R.id.image);
            holder.title = (TextView) view.findViewById(R.id.shop_title);
            holder.shop_price = (TextView) view.findViewById(R.id.shop_price);
            holder.relative = (RelativeLayout) view.findViewById(R.id.relative);

            view.setTag(holder);

        } else {
            holder = (CollectionViewHolder) view.getTag();
        }

        // DiskCacheStrategy.ALL lets Glide keep images on disk, so rows that scroll back into view
        // load from cache.
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        com.bumptech.glide.Glide.with(context)
                .load(collections.get(position).getImages())
                .apply(options)
                .into(holder.image);


        holder.title.setText(collections.get(position).getTitle());

        String price = collections.get(position).getPrice();
        // indexOf > 0 needs a dot after at least one character: "12.50" gets spans, while "12"
        // (index -1) and ".5" (index 0) are shown as plain text.
        if (price.indexOf(".") > 0) {
            // integer part and decimal part get different text sizes
            SpannableString spanString = new SpannableString(price);
            // For "12.50" the dot is at 2, so the big style covers indices 0 to 3 ("12.") and the
            // small style covers 2 to 5 (".50"); the dot lies in both ranges.
            spanString.setSpan(new TextAppearanceSpan(context, R.style.bigTextCoupon), 0, price.indexOf(".") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(new TextAppearanceSpan(context, R.style.smallTextCoupon), price.indexOf("."), price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.shop_price.setText(spanString, TextView.BufferType.SPANNABLE);
        } else {
            holder.shop_price.setText(price);
        }

        holder.relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The good id is turned into a String by joining it to "" and passed under the key
                // "shopId", which ShopDetailsActivity reads.
                ActivityUtils.startActivity(new Intent(context, ShopDetailsActivity.class).putExtra("shopId", "" + collections.get(position).getGood_id()));
            }
        });


        holder.relative.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The dialog is final so the anonymous yes listener can dismiss it.
                final SureDialog dialog = new SureDialog(context);
                dialog.setMessage("是否确认取消商品收藏？");
                dialog.setYes("确定", new SureDialog.YesListener() {
                    @Override
                    public void onYes() {
                        // The delete request is asynchronous, so the dialog closes at once without
                        // waiting for the result.
                        cancelCollection(context, collections.get(position).getGood_id());
                        dialog.dismiss();
                    }
                });
                dialog.show();
                // Returning true consumes the long press, so the row's click listener does not
                // also fire.
                return true;
            }
        });

        return view;
    }

    private void cancelCollection(Context context, String goodsId) {
        // Only onSuccess is overridden; a failed request gets whatever BaseHttpCallbackListener
        // does by default.
        ApiService.getInstance().deleteCollect(
                context,
                goodsId,
                new BaseHttpCallbackListener<ShopgoodsDetailData>() {
                    @Override
                    public Void onSuccess(ShopgoodsDetailData result) {
                        ToastUtil.showToast("取消收藏成功");
                        EventBusHelper.post(new MessageEvent(7000));// 取消收藏事件
                        return null;
                    }
                }
        );
    }

    class CollectionViewHolder {
        private ImageView image;
        private TextView title, shop_price;
        private RelativeLayout relative;
    }
}
