/*
 * Lists gas stations with logo, name, full address, distance, and current, official and discount
 * prices. Each row gets two click listeners. The navigate view opens MapActivity with the
 * station's name and coordinates. The row itself opens PlusOilDetailsActivity only when the status
 * given at construction is 1, and otherwise shows a toast. The logo is loaded asynchronously by
 * Universal Image Loader with memory and disk caching.
 */
package rw.android.com.qz.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.List;

import rw.android.com.qz.R;
import rw.android.com.qz.activity.MapActivity;
import rw.android.com.qz.activity.PlusOilDetailsActivity;
import rw.android.com.qz.model.Oilgassta_listData;
import rw.android.com.qz.util.ToastUtil;

public class PlusOilListAdapter extends BaseAdapter {

    private Context mContext;
    private List<Oilgassta_listData.DataBean> list;
    /**
     * Fixed for the adapter's lifetime and shared by all rows; it decides whether a row tap opens
     * the details screen or only shows the toast.
     */
    private int status;

    public PlusOilListAdapter(Context mContct, List<Oilgassta_listData.DataBean> list, int status) {
        this.mContext = mContct;
        this.list = list;
        this.status = status;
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
    public View getView(final int position, View view, ViewGroup viewGroup) {

        PlusOilListHolder holder;

        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.ac_plus_oil_item, null, false);
            holder = new PlusOilListHolder();
            holder.name = view.findViewById(R.id.name);
            holder.distance = view.findViewById(R.id.tv_distance);
            holder.address = view.findViewById(R.id.address);
            holder.currentPriceView = view.findViewById(R.id.tv_price);
            holder.old_price = view.findViewById(R.id.old_price);
            holder.discountPriceView = view.findViewById(R.id.discount_price);
            holder.logoView = view.findViewById(R.id.iv_oil);
            holder.navigateView = view.findViewById(R.id.tv_dh);
            view.setTag(holder);
        } else {
            holder = (PlusOilListHolder) view.getTag();
        }

        // Built anew on each bind. The same placeholder is used while loading, for an empty URL
        // and on failure, so a recycled ImageView shows the placeholder instead of the old
        // station's logo until the new one arrives. RoundedBitmapDisplayer rounds the corners with
        // a radius of 20 pixels.
        com.nostra13.universalimageloader.core.DisplayImageOptions options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnLoading(R.drawable.shop_false_bg)
                .showImageForEmptyUri(R.drawable.shop_false_bg)
                .showImageOnFail(R.drawable.shop_false_bg)
                .displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(20))
                .build();

        // getInstance only works once ImageLoader has been initialised with a configuration;
        // otherwise displayImage throws.
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(list.get(position).getGasLogoBig(), holder.logoView, options);
        holder.name.setText(list.get(position).getGasName());
        // The four parts are concatenated with no separators: province "P", city "C", county "K"
        // and address "Rd 1" give "PCKRd 1".
        holder.address.setText(list.get(position).getProvinceName() + list.get(position).getCityName()
                + list.get(position).getCountyName() + list.get(position).getGasAddress());
        holder.distance.setText("距您 " + list.get(position).getDistance());
        holder.currentPriceView.setText(list.get(position).getPriceYfq());
        // String.format places the official price between the fixed prefix and suffix, so "7.5"
        // ends up inside that label.
        holder.old_price.setText(String.format("国标价￥%s升", list.get(position).getPriceOfficial()));
        holder.discountPriceView.setText("￥" + list.get(position).getYouhui());

        // The navigate view has its own listener; as a child that handles the click itself,
        // tapping it does not also fire the row listener.
        holder.navigateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(mContext, MapActivity.class);
                intent.putExtra("title", list.get(position).getGasName());
                // Latitude and longitude are passed as separate extras under "lat" and "lng", and
                // the details intent below uses the same keys.
                intent.putExtra("lat", list.get(position).getGasAddressLatitude());
                intent.putExtra("lng", list.get(position).getGasAddressLongitude());
                ActivityUtils.startActivity(intent);
            }
        });

        // Set on every bind, replacing the listener of a recycled row, so the captured position
        // always matches the station shown.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // status is read when the tap happens, but it is never reassigned after
                // construction, so every row behaves the same way.
                if (status == 1) {

                    Intent intent = new Intent(mContext, PlusOilDetailsActivity.class);
                    intent.putExtra("gasId", list.get(position).getGasId());
                    intent.putExtra("picture", list.get(position).getGasLogoBig());
                    // The address sent to the details screen is built exactly like the row's
                    // address label.
                    intent.putExtra("address", list.get(position).getProvinceName() + list.get(position).getCityName()
                            + list.get(position).getCountyName() + list.get(position).getGasAddress());
                    intent.putExtra("lat", list.get(position).getGasAddressLatitude());
                    intent.putExtra("lng", list.get(position).getGasAddressLongitude());
                    ActivityUtils.startActivity(intent);

                } else {
                    ToastUtil.showToast("悦购积分不足，请充值");
                }


            }
        });


        return view;
    }

    class PlusOilListHolder {
        private TextView name, distance, address, currentPriceView, discountPriceView, navigateView, old_price;
        private ImageView logoView;
    }

}
