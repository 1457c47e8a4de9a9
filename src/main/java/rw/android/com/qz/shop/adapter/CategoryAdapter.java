/*
 * Feeds a ListView of top-level categories from a list of ShopgetCategoryData.DataBean items,
 * showing each name and highlighting one selected row. The selected index lives in the adapter.
 * setSelectedPosition stores it and asks the list to redraw, and getView compares each row's
 * position with it to choose the background colour and whether the image shows.
 */
package rw.android.com.qz.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import rw.android.com.qz.R;
import rw.android.com.qz.model.ShopgetCategoryData;

/**
 * 一级分类listview的适配器
 */

public class CategoryAdapter extends BaseAdapter {
    /**
     * The caller's list is kept by reference, so the count and rows follow whatever that list
     * holds at each call.
     */
    private List<ShopgetCategoryData.DataBean> categories;
    private Context mContext;
    /**
     * Starts at 0, so the first row is highlighted until another position is set; a value outside
     * 0..size-1 highlights no row.
     */
    private int selectedPosition = 0;
    String[] categoryNames = new String[]{"美妆个护", "电子产品", "服装衣帽", "生活用品", "食品生鲜", "跨境商品", "数码电器",
            "旅游度假", "母婴童装", "运动户外"};

    public CategoryAdapter(Context context, List<ShopgetCategoryData.DataBean> categories) {
        mContext = context;
        this.categories = categories;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // notifyDataSetChanged makes the list call getView again, and the highlight changes only
        // there.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A newly inflated row keeps its holder as the view tag, so a recycled view skips the
        // findViewById lookups.
        CategoryViewHolder mHolder = null;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.ac_oneclass_list_item, null);
            mHolder = new CategoryViewHolder();
            mHolder.image = (ImageView) view.findViewById(R.id.image);
            mHolder.text = (TextView) view.findViewById(R.id.text);
            mHolder.relative = (RelativeLayout) view.findViewById(R.id.relative);
            view.setTag(mHolder);
        } else {
            mHolder = (CategoryViewHolder) view.getTag();
        }

        mHolder.text.setText(categories.get(position).getName());
        // Both branches set the background and the image visibility because a recycled view still
        // carries the styling of the row it showed before.
        if (position == selectedPosition) {
            mHolder.relative.setBackgroundColor(mContext.getResources().getColor(R.color.one_class_bg));
            mHolder.image.setVisibility(View.VISIBLE);
        } else {
            mHolder.relative.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            mHolder.image.setVisibility(View.GONE);
        }

        return view;
    }

    class CategoryViewHolder {
        private ImageView image;
        private RelativeLayout relative;
        private TextView text;
    }
}
