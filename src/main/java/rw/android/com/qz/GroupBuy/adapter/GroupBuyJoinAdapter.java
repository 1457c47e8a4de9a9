/*
 * Provides a fixed three-row list of join entries for an AdapterView. Each row is inflated from
 * one layout. A ViewHolder holding the circular image view is kept in the row's tag, so recycled
 * rows skip the lookup. No data is bound to any row.
 */
package rw.android.com.qz.GroupBuy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import rw.android.com.qz.R;

public class GroupBuyJoinAdapter extends BaseAdapter {
    private Context mContext;

    public GroupBuyJoinAdapter(Context context){
        this.mContext=context;

    }
    @Override
    public int getCount() {
        // Always three rows, whatever data exists.
        return 3;
    }

    @Override
    public Object getItem(int i) {
        // Returns the boxed position, since the adapter has no backing data.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // The holder is created or recovered, but nothing is written into it, so every row shows
        // the layout's default content.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.ac_group_buy_join_item, null);
            viewHolder = new ViewHolder();
            viewHolder.image = view.findViewById(R.id.image);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        return view;
    }


    class ViewHolder {
        private CircleImageView image;
    }
}
