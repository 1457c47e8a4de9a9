/*
 * Binds a list of CityBean entries to rows that show the city name, with a letter header shown
 * only on the first row of each initial-letter group. getView picks the header by mapping a row to
 * its section (the first character of its letter) and back to the first row holding that
 * character, so each letter group gets a single header only when the list is already grouped by
 * letter. When type is 1, tapping a row opens SearchTravelListActivity with the city's code and
 * name plus extraCode. setCityList swaps the backing list and redraws.
 */
package rw.android.com.qz.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.List;

import rw.android.com.qz.R;
import rw.android.com.qz.activity.SearchTravelListActivity;
import rw.android.com.qz.bean.CityBean;

public class CityLetterAdapter extends BaseAdapter {

    private Context context;
    private List<CityBean> cityList;
    private int type;
    /**
     * Stays 0 when the three-argument constructor is used; it is sent as the card-type extra on
     * click.
     */
    private int extraCode = 0;

    public CityLetterAdapter(Context context, List<CityBean> cityList, int type) {
        this.context = context;
        this.cityList = cityList;
        this.type = type;
    }

    public CityLetterAdapter(Context context, List<CityBean> cityList, int type, int cardType) {
        this.context = context;
        this.cityList = cityList;
        this.type = type;
        this.extraCode =cardType;
    }

    @Override
    public int getCount() {
        return cityList.size();
    }

    @Override
    public Object getItem(int position) {
        return cityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        CityLetterHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.ac_province_letter_item,null,false);
            holder = new CityLetterHolder();
            holder.letterView = convertView.findViewById(R.id.letterTextView);
            holder.provinceView = convertView.findViewById(R.id.province);
            convertView.setTag(holder);
        }else {
            holder = (CityLetterHolder) convertView.getTag();
        }

        // Example: with letters A, A, B, row 1 maps to section 'A', whose first row is 0, so its
        // header is hidden. Row 2 maps to 'B', whose first row is 2, so its header shows.
        if (position == getPositionForSection(getSectionForPosition(position))) {
            holder.letterView.setVisibility(View.VISIBLE);
            holder.letterView.setText(cityList.get(position).getFirstLetter());
        } else {
            holder.letterView.setVisibility(View.GONE);
        }

        holder.provinceView.setText(cityList.get(position).getCity_name());

        if (type == 1) {
            // position is captured as final, so each click reads the city bound in this getView
            // call and not a later one.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(context, SearchTravelListActivity.class);
                    intent.putExtra("id", cityList.get(position).getCity_code());
                    intent.putExtra("title", cityList.get(position).getCity_name());
                    // The type extra is always the fixed string "城市" for city rows, unlike id and
                    // title, which come from the bean.
                    intent.putExtra("type", "城市");
                    intent.putExtra(SearchTravelListActivity.PARAM_CARD_TYPE, extraCode);
                    ActivityUtils.startActivity(intent);

                }
            });
        }


        return convertView;
    }

    public void setCityList(List<CityBean> cityList) {
        this.cityList = cityList;
        // Redraws at once, so visible rows and the letter headers are recomputed against the new
        // list.
        this.notifyDataSetChanged();
    }


    //实现字母索引排序
    public int getSectionForPosition(int arg1) {
        // Returns the character code of the first letter as stored, for example 'B' gives 66.
        return cityList.get(arg1).getFirstLetter().charAt(0);
    }

    /**
     * Scans linearly and returns the first row whose upper-cased initial equals the given
     * character code, or -1 when nothing matches or the list is empty.
     */
    public int getPositionForSection(int arg1) {
        for (int i = 0; i < getCount(); i++) {
            String l = cityList.get(i).getFirstLetter().toUpperCase();
            char firstChar = l.toUpperCase().charAt(0);
            if (firstChar == arg1) {
                return i;
            }
        }
        return -1;
    }

    class CityLetterHolder {

        private TextView letterView,provinceView;

    }
}
