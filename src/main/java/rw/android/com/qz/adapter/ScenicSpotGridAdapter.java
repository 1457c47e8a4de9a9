/*
 * Fills a grid of scenic spots; each cell shows a rounded image, name, address, rating label and,
 * in the default mode, the distance in km. The mode passed to the three-argument constructor
 * decides how images load. Mode 1 uses image paths as they are and hides the distance; any other
 * mode prefixes the service host and shows the distance. getCount caps the grid at six cells
 * unless setShowAll(true) was called. Tapping a cell opens ScenicSpotDetailsActivity with the
 * spot's id, texts, the image URL that was loaded and its coordinates.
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.text.DecimalFormat;
import java.util.ArrayList;

import rw.android.com.qz.R;
import rw.android.com.qz.activity.ScenicSpotDetailsActivity;
import rw.android.com.qz.bean.NearbyScenicSpotDataBean;

public class ScenicSpotGridAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<NearbyScenicSpotDataBean> spots;
    /**
     * While false, the grid holds at most six cells.
     */
    private boolean showAll = false;
    /**
     * Stays 0 unless the three-argument constructor sets it; 1 means image paths are full URLs and
     * no distance is shown.
     */
    private int mode = 0;

    public ScenicSpotGridAdapter(Context context,int mode, ArrayList<NearbyScenicSpotDataBean> spots) {
        this.context = context;
        this.spots = spots;
        this.mode = mode;
    }
    public ScenicSpotGridAdapter(Context context, ArrayList<NearbyScenicSpotDataBean> spots) {
        this.context = context;
        this.spots = spots;
    }

    /**
     * Does not notify; call notifyDataSetChanged afterwards so getCount is read again.
     */
    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    @Override
    public int getCount() {
        // Example: 4 spots give 4 cells; 10 spots give 6, or all 10 once showAll is true.
        if (spots.size() < 6) return spots.size();
        if (showAll) return spots.size();
        return 6;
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
        final GridViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.ac_travel_list_item, null);
            viewHolder = new GridViewHolder();
            viewHolder.ivImage = convertView.findViewById(R.id.travel_image);
            viewHolder.tvType = convertView.findViewById(R.id.travel_type);
            viewHolder.tvName = convertView.findViewById(R.id.travel_name);
            viewHolder.tvAddress = convertView.findViewById(R.id.travel_address);
            viewHolder.tvDistance = convertView.findViewById(R.id.travel_distance);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GridViewHolder) convertView.getTag();
        }

        double distance = 0;
        String image;
        // mode is fixed for the adapter's life, so hiding the distance view here never has to be
        // undone for a recycled cell.
        if(mode==1){
            viewHolder.tvDistance.setVisibility(View.GONE);
            image = spots.get(position).getImg();
        }else {
            image = "https://travel-service.example" + spots.get(position).getImg();
            // juli is treated as metres: "1500" becomes 1.5 and shows as "1.50km" with the "#.00"
            // pattern, which drops the leading zero below 1, so 0.5 shows as ".50km".
            distance = Double.valueOf(spots.get(position).getJuli())/1000;
        }
        // Captured for the click listener, so the details screen gets the same URL that was loaded
        // here.
        final String finalImage = image;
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
        viewHolder.tvDistance.setText(df.format(distance) + "km");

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

        // Bound again on every getView, so a recycled cell opens the spot at its current position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ScenicSpotDetailsActivity.class);
                intent.putExtra("id", spots.get(position).getId());
                intent.putExtra("rmk1", spots.get(position).getRmk1());
                intent.putExtra("rmk2", spots.get(position).getRmk2());
                intent.putExtra("image", finalImage);
                intent.putExtra("title", spots.get(position).getTitle());
                intent.putExtra("lat", spots.get(position).getLat());
                intent.putExtra("lng", spots.get(position).getLng());
                ActivityUtils.startActivity(intent);
            }
        });
        return convertView;
    }

    public static class GridViewHolder {
        ImageView ivImage;
        TextView tvType;
        TextView tvName;
        TextView tvAddress;
        TextView tvDistance;
    }
}
