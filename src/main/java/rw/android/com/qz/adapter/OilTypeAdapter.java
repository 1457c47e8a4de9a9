/*
 * Lists fuel types as selectable chips, using the same item layout as the fuel-name list and
 * highlighting the one at the stored index. setSelectedPosition updates that index and redraws,
 * and each bind compares the row's position with it.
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
import rw.android.com.qz.model.OilDetailsTypeData;

public class OilTypeAdapter extends BaseAdapter {

    private Context context;
    private List<OilDetailsTypeData> oilTypes;
    /**
     * Starting at 0 highlights the first type before any selection is made.
     */
    private int selectedPosition = 0;

    public OilTypeAdapter(Context context, List<OilDetailsTypeData> oilTypes) {
        this.context = context;
        this.oilTypes = oilTypes;
    }

    /**
     * The position is not range-checked; a value outside the list leaves every chip grey.
     */
    public void setSelectedPosition(int position){
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return oilTypes.size();
    }

    @Override
    public Object getItem(int position) {
        return oilTypes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.ac_oil_type_pop_window_item, null, false);
            holder = new ViewHolder();


            holder.text = convertView.findViewById(R.id.text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.text.setText(oilTypes.get(position).getOilType());
        // Each branch sets both background and colour, so a reused chip carries nothing over from
        // its last position.
        if (selectedPosition == position) {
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
