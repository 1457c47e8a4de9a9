package rw.android.com.qz.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import rw.android.com.qz.R;
import rw.android.com.qz.shop.activity.SelectAfterSaleMethodActivity;

/**
 * The single row of the after-sale entry screen: the order's goods as one entry, whose button
 * goes on to choosing the after-sale method. The screen is given no order data, so the row is
 * fixed.
 */
public class AfterSaleMethodAdapter extends BaseAdapter {

    private final Context context;

    public AfterSaleMethodAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_after_sale_goods, parent, false);
        }
        convertView.findViewById(R.id.after_sale_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, SelectAfterSaleMethodActivity.class));
            }
        });
        return convertView;
    }
}
