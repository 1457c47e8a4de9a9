/*
 * Shows each oil name in a chip and highlights it when the name appears anywhere inside
 * selectedOilName, so several chips can be highlighted at once. Setting the selection through the
 * public field or the setter does not refresh the list, so the caller must call
 * notifyDataSetChanged afterwards.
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
import rw.android.com.qz.model.Oilgassta_findData;

public class OilNameContainsAdapter extends BaseAdapter {

    private Context context;

    private List<Oilgassta_findData.DataBean.ListBean> list;

    /**
     * Empty by default; "".contains(name) is true only for an empty name, so nothing else is
     * highlighted until a selection is set.
     */
    public String selectedOilName = "";

    public void setSelectedOilName(String selectedOilName) {
        this.selectedOilName = selectedOilName;
    }

    public OilNameContainsAdapter(Context context, List<Oilgassta_findData.DataBean.ListBean> list) {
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

        OilNameContainsHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.ac_oil_type_pop_window_item,null,false);
            holder = new OilNameContainsHolder();
            holder.text = convertView.findViewById(R.id.text);
            convertView.setTag(holder);
        }else {
            holder = (OilNameContainsHolder) convertView.getTag();
        }

        // Example: selectedOilName "0# 92#" highlights the items named "0#" and "92#", since each
        // one appears inside it.
        if (selectedOilName.contains(list.get(position).getOilName())) {
            holder.text.setTextColor(context.getResources().getColor(R.color.rgb_FF6F00));
            holder.text.setBackgroundResource(R.drawable.background_sloid_ff6f00_null_10);
        }else {
            // The gray style is applied explicitly so a recycled chip drops the orange style it
            // may have had.
            holder.text.setTextColor(context.getResources().getColor(R.color.black));
            holder.text.setBackgroundResource(R.drawable.background_solid_gray_10);
        }

        // The text is refreshed on every bind, independent of which style branch ran.
        holder.text.setText(list.get(position).getOilName());

        return convertView;
    }

    class OilNameContainsHolder {

        private TextView text;

    }
}
