package rw.android.com.qz.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import rw.android.com.qz.R;
import rw.android.com.qz.bean.NearbyScenicSpotDataBean;

/**
 * One page of the nearby scenic spot banner: the spot's picture with its name.
 */
public class NearbyScenicItemBinder implements com.zhpan.bannerview.holder.ViewHolder<NearbyScenicSpotDataBean> {

    private Context mContext;
    /**
     * 1 (travel card): img is a full URL. Otherwise it is a path on the travel host, the same
     * rule ShoppingFragment uses for the "image" extra on a page click.
     */
    private int cardType;

    public NearbyScenicItemBinder(Context mContext, int cardType) {
        this.mContext = mContext;
        this.cardType = cardType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_nearby_scenic_banner;
    }

    @Override
    public void onBind(View itemView, NearbyScenicSpotDataBean data, int position, int size) {
        ImageView image = itemView.findViewById(R.id.image);
        TextView title = itemView.findViewById(R.id.title);
        String url = cardType == 1 ? data.getImg() : "http://travel.example" + data.getImg();
        Glide.with(mContext)
                .load(url)
                .apply(new RequestOptions().centerCrop())
                .into(image);
        title.setText(data.getTitle());
    }
}
