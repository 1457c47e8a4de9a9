/*
 * Feeds a RecyclerView with a fixed count of group-buy list rows. Each row is inflated once into
 * an ItemViewHolder. On bind only the price text is set, as a spannable string whose integer and
 * decimal parts get different text appearances.
 */
package rw.android.com.qz.GroupBuy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import rw.android.com.qz.R;
import rw.android.com.qz.view.RoundCornerImageView;

/**
 * Uses the raw RecyclerView.Adapter type, so onBindViewHolder has to cast to ItemViewHolder;
 * createItemView must keep returning that type.
 */
public class GroupBuyHomeListAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private Context context;

    public GroupBuyHomeListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPrice((ItemViewHolder) holder,position);
    }

    @Override
    public int getItemCount() {
        // The count is fixed at 8 and does not depend on any data set.
        return 8;
    }

    public ItemViewHolder createItemView(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.ac_group_buy_home_list_item, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * Only the price view is filled. image and title keep whatever the layout defines, and
     * position is not read.
     */
    public void bindPrice(ItemViewHolder holder,int position) {
        String string="99.00";
        // Styling needs a dot after at least one character; a string with no dot, or one that
        // starts with one, leaves the price view untouched.
        if(string.indexOf(".") > 0){
            SpannableString spn = new SpannableString(string);
            // With "99.00" the dot sits at index 2: the big style covers indexes 0 to 3 ("99.")
            // and the small style covers 2 to 5 (".00"). The two spans therefore overlap on the
            // dot.
            spn.setSpan(new TextAppearanceSpan(context,R.style.bigTextCoupon),0,string.indexOf(".")+1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spn.setSpan(new TextAppearanceSpan(context,R.style.smallTextCoupon),string.indexOf("."),string.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.price.setText(spn, TextView.BufferType.SPANNABLE);
        }
    }


    /**
     * Looks up the three child views once per inflated row so binding avoids repeated findViewById
     * calls.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        private RoundCornerImageView image;
        private TextView title;
        private TextView price;

        public ItemViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            price = itemView.findViewById(R.id.price);

        }
    }

}
