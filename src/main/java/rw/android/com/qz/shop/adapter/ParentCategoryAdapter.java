/*
 * Lists the parent categories of a ShopCategoryListData, and each row shows the parent's name
 * above a MyGridView of its children. Every bind gives the row's grid a new ChildCategoryAdapter
 * over that parent's children list. Because of this, the child cells come from the row's current
 * item even when the row view is recycled.
 */
package rw.android.com.qz.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import rw.android.com.qz.R;
import rw.android.com.qz.model.ShopCategoryListData;
import rw.android.com.qz.view.MyGridView;

public class ParentCategoryAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Held by reference and must not be null. Each element's getName and getChildren feed one row.
     */
    private List<ShopCategoryListData.DataBean> list;

    public ParentCategoryAdapter(Context mContext, List<ShopCategoryListData.DataBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    String[] typeNames = new String[]{"小方包", "旅行箱", "钱包", "链条包", "单肩包",
            "帆布包", "手提包", "斜挎包"};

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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ParentCategoryViewHolder viewHolder;
        if (convertView == null) {
            // The row view is inflated once and its holder is stored in the tag, so later binds
            // only read the tag.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.ac_two_class_list_item, null);
            viewHolder = new ParentCategoryViewHolder();
            viewHolder.type = (TextView) convertView.findViewById(R.id.type);
            viewHolder.gridView = (MyGridView) convertView.findViewById(R.id.gridview);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ParentCategoryViewHolder) convertView.getTag();
        }
        viewHolder.type.setText(list.get(position).getName());

        // With null children the grid's adapter is cleared, so a recycled row does not keep the
        // adapter it had before.
        if (list.get(position).getChildren() != null) {
            // The child adapter wraps the same children list object, so no copy is made.
            ChildCategoryAdapter childAdapter = new ChildCategoryAdapter(mContext, list.get(position).getChildren());
            viewHolder.gridView.setAdapter(childAdapter);
        } else {
            viewHolder.gridView.setAdapter(null);
        }
        return convertView;
    }

    class ParentCategoryViewHolder {
        private TextView type;
        private MyGridView gridView;
    }

}
