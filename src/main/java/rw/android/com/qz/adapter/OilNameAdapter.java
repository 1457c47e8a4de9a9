/*
 * Lists fuel names as selectable chips for a popup, drawing the chosen one orange and the rest
 * grey. The selection is a plain index: setSelectedPosition stores it and redraws every row, and
 * getView compares each row's position against it.
 */
package rw.android.com.qz.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import rw.android.com.qz.R;
import rw.android.com.qz.model.OilDetailsyouhaoData;

public class OilNameAdapter extends BaseAdapter {

    private Context context;
    private List<OilDetailsyouhaoData> oilList;
    /**
     * A value of -1 matches no row, so nothing is highlighted until a selection is set.
     */
    private int selectedPosition = -1;

    public OilNameAdapter(Context context, List<OilDetailsyouhaoData> oilList) {
        this.context = context;
        this.oilList = oilList;
    }

    /**
     * The position is not checked against the list; an index past the end simply highlights
     * nothing.
     */
    public void setSelectedPosition(int position){
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return oilList.size();
    }

    @Override
    public Object getItem(int position) {
        return oilList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with no parent and attach set to false gives a detached row, which the
            // list attaches itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.ac_oil_type_pop_window_item, null, false);
            holder = new ViewHolder();

            holder.text = convertView.findViewById(R.id.text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.text.setText(oilList.get(position).getOilName());
        // Both branches set background and colour, so a recycled chip never keeps the other
        // state's look.
        if (position == selectedPosition) {
            holder.text.setBackgroundResource(R.drawable.bg_solid_orange_10);
            holder.text.setTextColor(Color.parseColor("#FF5E17"));
        } else {
            holder.text.setBackgroundResource(R.drawable.background_solid_gray_10);
            holder.text.setTextColor(Color.parseColor("#333333"));
        }
        return convertView;
    }

    class ViewHolder {
        private TextView text;
    }


}
