/*
 * Binds a fixed array of reason strings to rows and marks at most one of them: the row whose index
 * equals selectedPosition. The selection is fixed when the adapter is built, so showing a
 * different choice takes a new adapter.
 */
package rw.android.com.qz.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import rw.android.com.qz.R;

/**
 * The after-sale reasons of the reason popup; the reason chosen before carries a check mark.
 */
public class SaleApplyAdapter extends BaseAdapter {

    private final Context context;
    private final String[] reasons;
    /**
     * Final, so the mark never moves within one adapter; -1, or any index outside the array, marks
     * no row.
     */
    private final int selectedPosition;

    /**
     * @param selectedPosition index of the reason chosen before, or -1 for none
     */
    public SaleApplyAdapter(Context context, String[] reasons, int selectedPosition) {
        this.context = context;
        this.reasons = reasons;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        // reasons must be non-null, and its length sets the row count.
        return reasons.length;
    }

    @Override
    public Object getItem(int position) {
        return reasons[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sale_apply_reason, parent, false);
            holder = new ViewHolder();
            holder.reason = (TextView) convertView.findViewById(R.id.reason_name);
            holder.check = (TextView) convertView.findViewById(R.id.reason_check);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.reason.setText(reasons[position]);
        // Set on every bind so a recycled row drops an old mark. INVISIBLE, rather than GONE,
        // keeps the check's space, so the reason text lines up the same in marked and unmarked
        // rows.
        holder.check.setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }

    static class ViewHolder {
        TextView reason;
        TextView check;
    }
}
