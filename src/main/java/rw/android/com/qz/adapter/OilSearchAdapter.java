/*
 * Shows search results as a plain list of names, one TextView per row, filled from each DataBean's
 * name through a reused holder. It holds no selection state and no click handling.
 */
package rw.android.com.qz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import rw.android.com.qz.R;
import rw.android.com.qz.model.Oilgassta_selectData;

public class OilSearchAdapter extends BaseAdapter {

    private List<Oilgassta_selectData.DataBean> items;
    private Context context;

    public OilSearchAdapter(Context context, List<Oilgassta_selectData.DataBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        OilSearchHolder holder;

        if (view == null) {
            // The row is inflated without a parent, so the item root's layout params are not taken
            // from the ListView.
            view = LayoutInflater.from(context).inflate(R.layout.ac_plus_oil_search_item, null);
            holder = new OilSearchHolder();
            holder.title = view.findViewById(R.id.title);

            view.setTag(holder);
        } else {
            holder = (OilSearchHolder) view.getTag();
        }
        // The title is set on every bind because a recycled row still holds the previous result's
        // title.
        holder.title.setText(items.get(position).getName());

        return view;
    }

    /**
     * Static holder, so it holds no reference to the adapter; it caches the title view found once
     * per inflated row.
     */
    public static class OilSearchHolder {

        TextView title;

    }
}
