/*
 * Shows a list of strings, one per row, each in the single TextView of the row layout. The caller
 * supplies data through setList. getView recycles rows through a ViewHolder kept in the row's tag
 * and writes the string for that position.
 */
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

public class VisitPersonAdapter extends BaseAdapter {

    private Context context;
    /**
     * Starts empty, so the adapter shows no rows until setList is called.
     */
    private List<String> list=new ArrayList<>();
    public VisitPersonAdapter(Context context){
        this.context=context;
    }

    /**
     * Only swaps the reference; a caller changing data after the adapter is attached must call
     * notifyDataSetChanged to redraw. Passing null makes getCount throw NullPointerException.
     */
    public void setList(List<String> list){
        this.list=list;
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
        if(view==null){
            view= LayoutInflater.from(context).inflate(R.layout.ac_visti_pesion_item,null,false);
            viewHolder=new ViewHolder();
            viewHolder.text=view.findViewById(R.id.text);
            view.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder)view.getTag();
        }
        // Concatenating with "" turns a null element into the text "null" rather than throwing.
        viewHolder.text.setText(""+list.get(i));
        return view;
    }


    class ViewHolder{
        private TextView text;
    }
}
