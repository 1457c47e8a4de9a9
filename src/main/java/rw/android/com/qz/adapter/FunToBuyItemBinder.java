/*
 * Binds one banner page: getLayoutId names the page layout, and onBind, called with that page's
 * view and goods, loads the image through Glide and fills the texts.
 */
package rw.android.com.qz.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import rw.android.com.qz.R;
import rw.android.com.qz.model.FunToBuyShopData;

/**
 * One page of the selected-goods banner: the goods image, title, price and sales count. The
 * banner's own page click listener opens the goods.
 */
public class FunToBuyItemBinder implements com.zhpan.bannerview.holder.ViewHolder<FunToBuyShopData> {

    /**
     * Context handed to Glide for each image load.
     */
    private Context mContext;

    public FunToBuyItemBinder(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_fun_to_buy_banner;
    }

    @Override
    public void onBind(View itemView, FunToBuyShopData data, int position, int size) {
        // The views are looked up on every bind; no holder caches them.
        ImageView image = itemView.findViewById(R.id.image);
        TextView title = itemView.findViewById(R.id.title);
        TextView price = itemView.findViewById(R.id.price);
        TextView salesCount = itemView.findViewById(R.id.sales_count);
        // centerCrop scales the picture to fill the image view, cropping whatever overflows.
        Glide.with(mContext)
                .load(data.getImages())
                .apply(new RequestOptions().centerCrop())
                .into(image);
        title.setText(data.getTitle());
        // The price is shown as received after a ￥ sign, and the sales count after 已售.
        price.setText("￥" + data.getPrice());
        salesCount.setText("已售" + data.getSales_count());
    }
}
