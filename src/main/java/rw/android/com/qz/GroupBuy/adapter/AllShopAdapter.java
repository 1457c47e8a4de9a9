package rw.android.com.qz.GroupBuy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import rw.android.com.qz.R;

/**
 * Goods rows of the group-buy goods lists, one per entry of the list set with setList. Like
 * VisitPersonAdapter, setList keeps the list itself and the caller notifies.
 */
public class AllShopAdapter extends BaseAdapter {

    private final Context context;
    private List<String> list = new ArrayList<>();

    public AllShopAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_group_buy_goods, viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.title = (TextView) view.findViewById(R.id.group_goods_title);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.title.setText("" + list.get(i));
        return view;
    }

    static class ViewHolder {
        TextView title;
    }
}
