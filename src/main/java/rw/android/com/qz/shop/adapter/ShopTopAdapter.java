/*
 * Fills a RecyclerView of category tabs from ShopgetCategoryData.DataBean items. bindItem styles
 * row 0 as the current entry: its indicator is visible, its text uses the highlight colour and is
 * bold. Every other row is styled as unselected, and its click starts
 * ShopClassificationTypeActivity for that category. Because the selected tab is fixed at position
 * 0, the adapter keeps no selection state.
 */
package rw.android.com.qz.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.List;

import rw.android.com.qz.R;
import rw.android.com.qz.model.ShopgetCategoryData;
import rw.android.com.qz.shop.activity.ShopClassificationTypeActivity;

/**
 * 顶部适配器
 */

public class ShopTopAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    String[] categoryNames = new String[]{"首页", "美妆个护", "电子产品", "服装衣帽", "生活用品", "食品生鲜", "跨境商品", "数码电器",
            "旅游度假", "母婴童装", "运动户外"};
    /**
     * The caller's list, held by reference; element 0 is treated as the current page whatever it
     * contains.
     */
    private List<ShopgetCategoryData.DataBean> categories;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((TopViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return inflateItemHolder(viewGroup, viewType);
    }

    public ShopTopAdapter(Context cx, List<ShopgetCategoryData.DataBean> list) {
        this.context = cx;
        this.categories = list;
        inflater = LayoutInflater.from(cx);
    }

    public TopViewHolder inflateItemHolder(ViewGroup parent, int viewType) {
        // The parent is given with attachToRoot false so the layout params come from the
        // RecyclerView, which attaches the row itself.
        View view = inflater.inflate(R.layout.ac_shop_top_list_item, parent, false);
        TopViewHolder holder = new TopViewHolder(view);
        return holder;
    }

    public void bindItem(final TopViewHolder holder, final int position) {
        holder.title.setText(categories.get(position).getName());
        // the first entry is the current page and is not clickable
        if (position == 0) {
            holder.indicator.setVisibility(View.VISIBLE);
            holder.title.setTextColor(Color.parseColor("#FE7F00"));
            // Fake bold is set on the TextView's paint, so the other branch has to reset it to
            // false for recycled holders.
            holder.title.getPaint().setFakeBoldText(true);
            // Clearing the listener matters when a holder that showed a later, clickable row is
            // rebound to position 0.
            holder.linear.setOnClickListener(null);
        } else {
            // INVISIBLE, unlike GONE, keeps the indicator's space in the layout.
            holder.indicator.setVisibility(View.INVISIBLE);
            holder.title.setTextColor(Color.parseColor("#968C82"));
            holder.title.getPaint().setFakeBoldText(false);

            holder.linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Extras carry the category name, its id turned into a String, and a fixed
                    // cateType of "1".
                    ActivityUtils.startActivity(new Intent(context, ShopClassificationTypeActivity.class)
                            .putExtra("name", categories.get(position).getName())
                            .putExtra("Cate_id", "" + categories.get(position).getCate_id())
                            .putExtra("cateType", "1"));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }


    /**
     * Child views are looked up once per row view and reused on every bind.
     */
    class TopViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private ImageView indicator;
        private LinearLayout linear;

        public TopViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            indicator = (ImageView) view.findViewById(R.id.line);
            linear = (LinearLayout) view.findViewById(R.id.linear);
        }
    }

}
