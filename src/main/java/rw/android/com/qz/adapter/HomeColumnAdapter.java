/*
 * Shows one row for each drawable id in imageResIds, setting the row's image from that resource
 * and drawing the old price with a strike-through line. The array is package-visible and its
 * length gives the count, so it must hold a non-null array before the RecyclerView first asks for
 * items.
 */
package rw.android.com.qz.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import rw.android.com.qz.R;

public class HomeColumnAdapter extends RecyclerView.Adapter<HomeColumnAdapter.HomeColumnViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    int[] imageResIds;

    @Override
    public HomeColumnViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Context and inflater are taken from the parent on each create, so the adapter needs no
        // constructor arguments.
        context = parent.getContext();
        inflater = LayoutInflater.from(context);
        // With a null root, the layout params declared on the row's root element are not applied.
        View view = inflater.inflate(R.layout.ac_vip_list_item, null);
        return new HomeColumnViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeColumnViewHolder holder, int position) {
        holder.cover.setImageDrawable(context.getResources().getDrawable(imageResIds[position]));
        // setFlags replaces the paint's whole flag set with only the strike-through flag.
        holder.old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public int getItemCount() {
        return imageResIds.length;
    }

    class HomeColumnViewHolder extends RecyclerView.ViewHolder {
        private ImageView cover;
        private TextView old_price;

        public HomeColumnViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.image);
            old_price = itemView.findViewById(R.id.old_price);
        }
    }
}
