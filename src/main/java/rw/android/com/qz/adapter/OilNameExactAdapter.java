/*
 * Shows oil names as chips and highlights a chip only when its name equals selectedOilName with
 * the first two characters dropped and surrounding whitespace trimmed. The selection has to be set
 * before rows are drawn. The caller must also refresh the list itself, because the setter does
 * not.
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

public class OilNameExactAdapter extends BaseAdapter {

    private Context context;

    private List<Oilgassta_findData.DataBean.ListBean> list;

    /**
     * Must hold at least two characters by the time getView runs, since substring(2, ...) throws
     * StringIndexOutOfBoundsException on shorter strings, including this empty default.
     */
    public String selectedOilName = "";

    public void setSelectedOilName(String selectedOilName) {
        this.selectedOilName = selectedOilName;
    }

    public OilNameExactAdapter(Context context, List<Oilgassta_findData.DataBean.ListBean> list) {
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

        OilNameExactHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.ac_oil_type_pop_window_item,null,false);
            holder = new OilNameExactHolder();
            holder.text = convertView.findViewById(R.id.text);
            convertView.setTag(holder);
        }else {
            holder = (OilNameExactHolder) convertView.getTag();
        }

        // Example: "ab 95#" drops "ab" to leave " 95#", which trims to "95#". That matches an item
        // named exactly "95#" but not one named "95#E".
        if (selectedOilName.substring(2, selectedOilName.length()).trim().equals(list.get(position).getOilName())) {
            holder.text.setTextColor(context.getResources().getColor(R.color.rgb_FF6F00));
            holder.text.setBackgroundResource(R.drawable.background_sloid_ff6f00_null_10);
        }else {
            // Every other chip is reset to black on gray, which clears any highlight left on a
            // recycled view.
            holder.text.setTextColor(context.getResources().getColor(R.color.black));
            holder.text.setBackgroundResource(R.drawable.background_solid_gray_10);
        }

        holder.text.setText(list.get(position).getOilName());

        return convertView;
    }

    class OilNameExactHolder {

        private TextView text;

    }
}
