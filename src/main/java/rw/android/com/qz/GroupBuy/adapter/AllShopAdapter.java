package rw.android.com.qz.GroupBuy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import rw.android.com.qz.R;

/**
 * Goods rows of the group-buy goods lists: VisitPersonAdapter's list (setList keeps it, the caller notifies),
 * shown in the goods row layout.
 */
public class AllShopAdapter extends VisitPersonAdapter {

    private final Context context;

    public AllShopAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        TextView title;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_group_buy_goods, viewGroup, false);
            title = (TextView) view.findViewById(R.id.group_goods_title);
            view.setTag(title);
        } else {
            title = (TextView) view.getTag();
        }
        title.setText("" + getItem(i));
        return view;
    }
}
