/*
 * Binds each child category from a ShopCategoryListData list to a grid cell that shows its name
 * and icon, loading the icon through Universal Image Loader's singleton ImageLoader. Each inflated
 * cell keeps a ChildCategoryViewHolder in its tag, so a recycled cell reuses the views it already
 * looked up. Tapping a cell starts ShopClassificationTypeActivity with the item's name, its id as
 * text and a cateType of "0".
 */
package rw.android.com.qz.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.List;

import rw.android.com.qz.R;
import rw.android.com.qz.model.ShopCategoryListData;
import rw.android.com.qz.shop.activity.ShopClassificationTypeActivity;

public class ChildCategoryAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Held by reference, not copied, so changes to the caller's list show up after
     * notifyDataSetChanged. It must not be null, since getCount calls size on it.
     */
    private List<ShopCategoryListData.DataBean.ChildrenBean> list;

    public ChildCategoryAdapter(Context mContext, List<ShopCategoryListData.DataBean.ChildrenBean> list) {
        this.mContext = mContext;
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
        // The id is just the position, so it does not stay with an item when items are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ChildCategoryViewHolder viewHolder;
        if (convertView == null) {
            // Inflating with a null parent means layout parameters set on the item layout's root
            // are not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.ac_three_class_list_item, null);
            viewHolder = new ChildCategoryViewHolder();
            viewHolder.linear = (LinearLayout) convertView.findViewById(R.id.linear);
            viewHolder.typeText = (TextView) convertView.findViewById(R.id.little_type);
            viewHolder.image = (ImageView) convertView.findViewById(R.id.image);
            // The tag is set when the view is first inflated and refreshed on every bind below.
            viewHolder.image.setTag(list.get(position).getIcon());
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChildCategoryViewHolder) convertView.getTag();
        }
        viewHolder.typeText.setText(list.get(position).getName());
        viewHolder.image.setTag(list.get(position).getIcon());

        // The image loads only when the current icon equals that tag, which is refreshed for each
        // bound item. getIcon() must not be null, since equals is called
        // on it.
        if (list.get(position).getIcon().equals(viewHolder.image.getTag())) {
            // The options are rebuilt on every bind: memory caching on, no scaling, RGB_565 (two
            // bytes per pixel, no alpha), a 100 ms delay before loading, and the shop_false_bg
            // drawable for loading, an empty URI and failure alike.
            com.nostra13.universalimageloader.core.DisplayImageOptions displayOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.NONE)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .delayBeforeLoading(100)
                    .showImageOnLoading(R.drawable.shop_false_bg)
                    .showImageForEmptyUri(R.drawable.shop_false_bg)
                    .showImageOnFail(R.drawable.shop_false_bg)
                    .build();
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(list.get(position).getIcon(), viewHolder.image, displayOptions);
        }

        // A new listener is set on every bind, so a recycled cell opens the item at its current
        // position rather than the one it was first inflated for.
        viewHolder.linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras go under the keys "name", "Cate_id" (the id as text, so 7 is sent as
                // "7") and "cateType", and the started activity must read them with the same keys.
                ActivityUtils.startActivity(new Intent(mContext, ShopClassificationTypeActivity.class)
                                                .putExtra("name",list.get(position).getName())
                                                .putExtra("Cate_id",list.get(position).getId()+"")
                                                .putExtra("cateType","0"));
            }
        });
        return convertView;
    }

    class ChildCategoryViewHolder {
        private LinearLayout linear;
        private TextView typeText;
        private ImageView image;
    }

}
