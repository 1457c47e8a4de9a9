/*
 * Shows a list of option strings in a popup and highlights the entries equal to the selected
 * string. setSelectedItem stores the string and redraws; getView compares by content, so every
 * duplicate of the selected text is highlighted.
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

public class PopupTextAdapter extends BaseAdapter {

    private Context context;
    private List<String> list;

    /**
     * Starts out null, and getView calls equals on it, so setSelectedItem must run before the list
     * first draws.
     */
    private String selectedItem;

    public void setSelectedItem(String selectedItem) {
        this.selectedItem = selectedItem;
        notifyDataSetChanged();
    }

    public PopupTextAdapter(Context context, List<String> list) {
        this.context = context;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.ac_pop_window_item, null, false);
            holder = new ViewHolder();
            holder.text = convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Because equals is called on the selected string, list entries themselves may be null
        // without failing here.
        if (selectedItem.equals(list.get(position))) {
            holder.text.setTextColor(context.getResources().getColor(R.color.rgb_FF6F00));
            holder.text.setBackgroundResource(R.drawable.background_sloid_ff6f00_null_10);
        } else {
            holder.text.setTextColor(context.getResources().getColor(R.color.black));
            holder.text.setBackgroundResource(R.drawable.background_solid_gray_10);
        }
        // The text is set after the styling; both branches reset colour and background, so
        // recycled rows stay consistent.
        holder.text.setText(list.get(position));
        return convertView;
    }

    class ViewHolder {
        private TextView text;//选项文字
    }


}
