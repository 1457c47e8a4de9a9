/*
 * Binds a list of saved addresses to list rows, reusing each inflated row through a holder kept in
 * the view tag. Each row's edit label opens EditAddressActivity with the address fields as string
 * extras. When the adapter is built with type "1", tapping a row instead returns that address to
 * the hosting MyAddressActivity as a result and finishes it. The list is stored by reference, so
 * the caller changes it and must then call notifyDataSetChanged.
 */
package rw.android.com.qz.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import rw.android.com.qz.R;
import rw.android.com.qz.activity.EditAddressActivity;
import rw.android.com.qz.activity.MyAddressActivity;
import rw.android.com.qz.model.MyAddressData;

public class AddressAdapter extends BaseAdapter {
    private Context mContext;
    private List<MyAddressData.AddressListBean> list;
    private String type;
    /**
     * Type "1" turns on pick mode, where a row tap returns the address; any other value, null
     * included, leaves row taps doing nothing.
     */
    public AddressAdapter(Context mContext, List<MyAddressData.AddressListBean> list,String type) {
        this.mContext = mContext;
        this.list = list;
        this.type = type;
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
        // The position serves as the id, so ids shift whenever the list changes.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        AddressViewHolder holder ;

        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.ac_address_item,null,false);
            holder = new AddressViewHolder();
            holder.name = view.findViewById(R.id.name);
            holder.phone = view.findViewById(R.id.phone);
            holder.address = view.findViewById(R.id.address);
            holder.editButton = view.findViewById(R.id.tv_edit);
            holder.defaultTag = view.findViewById(R.id.tv_default);
            //存储控件对象
            view.setTag(holder);
        }else{
            // A recycled row carries its holder in the tag, so the findViewById lookups run only
            // once per inflated row.
            holder = (AddressViewHolder) view.getTag();
        }

        holder.name.setText(list.get(position).getCustomerName());
        holder.phone.setText(list.get(position).getPhone());
        // Full address and detail address are joined with no separator between them.
        holder.address.setText(list.get(position).getFullAddress() + list.get(position).getAddress());
        // For any value other than 0 or 1, the tag keeps whatever visibility the recycled view
        // last had.
        if(list.get(position).getIsDefault()==0){
            holder.defaultTag.setVisibility(View.INVISIBLE);
        } else if(list.get(position).getIsDefault()==1){
            holder.defaultTag.setVisibility(View.VISIBLE);
        }

        // Listeners are set again on every bind, so a recycled view captures the current position
        // and not the one it was inflated for.
        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext,EditAddressActivity.class);
                intent.putExtra("AddressGUID",list.get(position).getAddressGUID());
                intent.putExtra("CustomerName",list.get(position).getCustomerName());
                intent.putExtra("Phone",list.get(position).getPhone());
                intent.putExtra("FullAddress",list.get(position).getFullAddress());
                intent.putExtra("Address",list.get(position).getAddress());
                // IsDefault is sent as a string, for example 1 becomes "1".
                intent.putExtra("IsDefault",list.get(position).getIsDefault()+"");
                mContext.startActivity(intent);
            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the edit intent, this result intent carries no IsDefault extra.
                if("1".equals(type)){
                    Intent intent=new Intent();
                    intent.putExtra("AddressGUID",list.get(position).getAddressGUID());
                    intent.putExtra("CustomerName",list.get(position).getCustomerName());
                    intent.putExtra("Phone",list.get(position).getPhone());
                    intent.putExtra("FullAddress",list.get(position).getFullAddress());
                    intent.putExtra("Address",list.get(position).getAddress());
                    // In pick mode the context must be a MyAddressActivity, or this cast throws
                    // ClassCastException.
                    MyAddressActivity activity=(MyAddressActivity)mContext;
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
            }
        });

        return view;
    }

    class AddressViewHolder{
        private TextView name;
        private TextView phone;
        private TextView address;
        private TextView editButton;
        private TextView defaultTag;

    }

}
