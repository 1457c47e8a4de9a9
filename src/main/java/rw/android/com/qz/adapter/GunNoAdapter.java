/*
 * Shows gun numbers as chips in which at most one row, selectedPosition, gets the orange
 * background and text colour, while every other row gets the gray style. Callers move the
 * highlight through setSelectedPosition, which also redraws the list so the change shows at once.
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
import rw.android.com.qz.model.Oilgassta_contentData;

public class GunNoAdapter extends BaseAdapter {

    private Context context;

    private List<Oilgassta_contentData.OilPriceListBean.ListBean.GunNosBean> gunNos;

    /**
     * -1 matches no row, so nothing is highlighted until a position is set.
     */
    private int selectedPosition = -1;

    public GunNoAdapter(Context context, List<Oilgassta_contentData.OilPriceListBean.ListBean.GunNosBean> gunNos) {
        this.context = context;
        this.gunNos = gunNos;

    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Without this refresh the old chip would stay highlighted until the next scroll or
        // redraw.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return gunNos.size();
    }

    @Override
    public Object getItem(int position) {
        return gunNos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        GunNoHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.ac_oil_type_pop_window_item,null,false);
            holder = new GunNoHolder();
            holder.text = convertView.findViewById(R.id.text);
            convertView.setTag(holder);
        }else {
            holder = (GunNoHolder) convertView.getTag();
        }

        // Appending "" turns the gun number into a String, so setText shows it as text whatever
        // type the getter returns.
        holder.text.setText(gunNos.get(position).getGunNo() + "");

        // Both branches set the background and the colour, so a recycled chip never keeps the
        // style of the row it showed before.
        if (position == selectedPosition) {
            holder.text.setBackgroundResource(R.drawable.bg_solid_orange_10);
            holder.text.setTextColor(Color.parseColor("#FF5E17"));
        }else {
            holder.text.setBackgroundResource(R.drawable.background_solid_gray_10);
            holder.text.setTextColor(Color.parseColor("#333333"));
        }

        return convertView;
    }

    class GunNoHolder {

        private TextView text;

    }

}
