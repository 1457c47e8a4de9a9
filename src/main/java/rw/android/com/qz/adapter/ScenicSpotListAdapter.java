/*
 * Fills a vertical list of scenic spots with a rounded image, name, address and rating label. A
 * distance line is shown only when the spot carries a distance. Images load through Glide from the
 * bean's path appended to the service host. Tapping a row opens ScenicSpotDetailsActivity with the
 * spot's id, texts, raw image path and coordinates. Unlike the grid adapter, getCount has no cap.
 */
package rw.android.com.qz.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.text.DecimalFormat;
import java.util.ArrayList;

import rw.android.com.qz.R;
import rw.android.com.qz.activity.ScenicSpotDetailsActivity;
import rw.android.com.qz.bean.NearbyScenicSpotDataBean;

public class ScenicSpotListAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<NearbyScenicSpotDataBean> spots;
    private int mode = 0;
    public ScenicSpotListAdapter(Context context, ArrayList<NearbyScenicSpotDataBean> spots) {
        this.context = context;
        this.spots = spots;
    }

    @Override
    public int getCount() {
        // Each spot gets a row; an empty list gives no rows.
        return spots.size();
    }

    @Override
    public Object getItem(int i) {
        return spots.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        final ListViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.travel_list_item, null);
            viewHolder = new ListViewHolder();
            viewHolder.ivImage = convertView.findViewById(R.id.travel_image);
            viewHolder.tvType = convertView.findViewById(R.id.travel_type);
            viewHolder.tvName = convertView.findViewById(R.id.travel_name);
            viewHolder.tvAddress = convertView.findViewById(R.id.travel_address);
            viewHolder.tvDistance = convertView.findViewById(R.id.travel_distance);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ListViewHolder) convertView.getTag();
        }

        String image = "";
        if(mode==1){
            image = spots.get(position).getImg();
        }else {
            // The bean's image path is appended to the service host to form the URL Glide loads.
            image = "https://travel-service.example" + spots.get(position).getImg();
        }
        final String type = spots.get(position).getKeywords();
        DecimalFormat df = new DecimalFormat("#.00");

        // Rounded corners of 10 px, a 300x300 target size, and the same drawable shown while
        // loading and on failure.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10))
                .override(300, 300)
                .placeholder(R.drawable.travel_error)
                .error(R.drawable.travel_error);
        Glide.with(context)
                .load(image)
                .apply(options)
                .into(viewHolder.ivImage);

        viewHolder.tvName.setText(spots.get(position).getTitle());
        viewHolder.tvAddress.setText(spots.get(position).getRmk2());
        // An empty or null juli hides the distance line. Otherwise metres become km, e.g. "2500"
        // gives 2.5, shown as "距您2.50km". VISIBLE is set again because a recycled row may have had
        // the line hidden.
        if(!TextUtils.isEmpty(spots.get(position).getJuli())){
            double distance = Double.valueOf(spots.get(position).getJuli()) / 1000;
            viewHolder.tvDistance.setText("距您" + df.format(distance) + "km");
            viewHolder.tvDistance.setVisibility(View.VISIBLE);
        }else{
            viewHolder.tvDistance.setVisibility(View.GONE);
        }


        // Only keywords "1" to "5" set a label: "1" is a theme area and "2" to "5" the A rating;
        // any other value leaves the text as it was.
        if ("1".equals(type)) {
            viewHolder.tvType.setText("主题区");
        } else if ("2".equals(type)) {
            viewHolder.tvType.setText("2A景区");
        } else if ("3".equals(type)) {
            viewHolder.tvType.setText("3A景区");
        } else if ("4".equals(type)) {
            viewHolder.tvType.setText("4A景区");
        } else if ("5".equals(type)) {
            viewHolder.tvType.setText("5A景区");
        }

        // Passes the image path as stored on the bean, without the host prefix used for loading;
        // the grid adapter passes the full URL instead.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ScenicSpotDetailsActivity.class);
                intent.putExtra("id", spots.get(position).getId());
                intent.putExtra("image", spots.get(position).getImg());
                intent.putExtra("rmk1", spots.get(position).getRmk1());
                intent.putExtra("rmk2", spots.get(position).getRmk2());
                intent.putExtra("title", spots.get(position).getTitle());
                intent.putExtra("lat", spots.get(position).getLat());
                intent.putExtra("lng", spots.get(position).getLng());
                ActivityUtils.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Holds the views found once per inflated row, so a recycled row needs no findViewById calls.
     */
    public static class ListViewHolder {
        ImageView ivImage;
        TextView tvType;
        TextView tvName;
        TextView tvAddress;
        TextView tvDistance;
    }
}
