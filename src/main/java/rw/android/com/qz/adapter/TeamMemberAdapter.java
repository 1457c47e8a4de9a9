/*
 * Shows a team member list. Each row loads the member's portrait through Universal Image Loader,
 * labels the member's card level, and shows the nickname and a card count. The list passed to the
 * constructor is kept by reference. getView reuses rows through a holder stored in the view tag,
 * so findViewById runs only when a row is first inflated.
 */
package rw.android.com.qz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import rw.android.com.qz.R;
import rw.android.com.qz.model.TravelMyTeamData;

public class TeamMemberAdapter extends BaseAdapter {

    /**
     * Used only to obtain a LayoutInflater for new rows.
     */
    private Context mContext;
    private List<TravelMyTeamData.ListBean> list;
    public int type;

    public void setType(int type) {
        this.type = type;
    }

    public TeamMemberAdapter(Context context, List<TravelMyTeamData.ListBean> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list must be non-null, because its size is read directly.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow records when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TeamMemberViewHolder holder;
        // A new row is inflated and its four child views cached in the holder. A recycled row
        // reads the holder from its tag instead.
        if(convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.ac_travel_team_item, null);
            holder = new TeamMemberViewHolder();
            holder.portraitImage = (ImageView) convertView.findViewById(R.id.person_image);
            holder.type = (TextView) convertView.findViewById(R.id.tv_p);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.countText = (TextView) convertView.findViewById(R.id.tv_count);
            convertView.setTag(holder);
        }else{
            holder = (TeamMemberViewHolder) convertView.getTag();
        }

        // The options are rebuilt on every bind. The same default portrait resource is passed to
        // showImageOnLoading, showImageForEmptyUri and showImageOnFail.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true).showImageOnLoading(R.mipmap.default_portrait_icon)
                .showImageForEmptyUri(R.mipmap.default_portrait_icon)
                .showImageOnFail(R.mipmap.default_portrait_icon).build();
        // ImageLoader must be initialised with a configuration before this call. A null or empty
        // picture URI falls back to the default portrait.
        ImageLoader.getInstance().displayImage(list.get(position).getUserPic(), holder.portraitImage, options);

        int card_level = list.get(position).getCard_level();//0为普通用户 1:趣玩家 2:趣行者 3:趣团长

        // Each level from 0 to 3 maps to its own label text.
        if (card_level == 0) {
            holder.type.setText("普通用户");
        } else if (card_level == 1) {
            holder.type.setText("趣玩家");
        } else if (card_level == 2) {
            holder.type.setText("趣行者");
        } else if (card_level == 3) {
            holder.type.setText("趣团长");
        }

        holder.name.setText(list.get(position).getNickName());

        // Level-1 members show buy_count. Every other level, 0 included, shows
        // levelmore_card_count, formatted with %d, so 5 becomes "5".
        if (card_level == 1) {
            holder.countText.setText(String.format("%d", list.get(position).getBuy_count()));
        } else {
            holder.countText.setText(String.format("%d", list.get(position).getLevelmore_card_count()));
        }



        return convertView;
    }

    /**
     * Holds the row's child views once they are found, so rebinding a recycled row does no view
     * lookups.
     */
    static class TeamMemberViewHolder {
        private ImageView portraitImage;
        private TextView type;
        private TextView name;
        private TextView countText;
    }
}
