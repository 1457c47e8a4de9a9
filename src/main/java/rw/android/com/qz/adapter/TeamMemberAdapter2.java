/*
 * Binds direct team members into rows showing avatar, name, unmasked user code and performance
 * figures, and opens a member's own team screen when a row is tapped. Views are reused through a
 * holder kept in the tag, and avatars load through the shared ImageLoader from a fixed server
 * prefix plus the member's picture path. Each bind replaces the row's click listener, so a tap
 * follows the row's current position.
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

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.blankj.utilcode.util.ActivityUtils;

import java.util.List;

import rw.android.com.qz.R;
import rw.android.com.qz.activity.NewFunTeamOneActivity;
import rw.android.com.qz.model.TeamListData;

public class TeamMemberAdapter2 extends BaseAdapter {

    private Context mContext;
    private List<TeamListData.DirectPushListBean> list;

    public TeamMemberAdapter2(Context mContext, List<TeamListData.DirectPushListBean> list) {
        this.mContext = mContext;
        this.list = list;

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.ac_new_fun_money_team_item, null);
            holder = new ViewHolder();
            holder.headPic = view.findViewById(R.id.head_pic);
            holder.name = view.findViewById(R.id.name);
            holder.phone = view.findViewById(R.id.phone);
            holder.personalPerformance = view.findViewById(R.id.gerenyeji_num);
            holder.teamNum = view.findViewById(R.id.team_num);
            holder.teamPerformance = view.findViewById(R.id.team_yeji_num);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        String imagePath = list.get(position).getUserPic();
        // Rebuilt on every bind; both caches are on, and the default portrait serves as the
        // loading, empty-URI and failure image.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnLoading(R.mipmap.default_portrait_icon)
                .showImageForEmptyUri(R.mipmap.default_portrait_icon)
                .showImageOnFail(R.mipmap.default_portrait_icon)
                .build();
        // The URL is the fixed prefix followed directly by the member's picture path, with no
        // separator added.
        ImageLoader.getInstance().displayImage("http://203.0.113.1" + imagePath, holder.headPic, options);
        holder.name.setText(list.get(position).getNickName());
        // The user code is shown exactly as stored, with no masking.
        holder.phone.setText(list.get(position).getUserCode());
        holder.personalPerformance.setText(list.get(position).getOwnNumber());
        // Joining with an empty string turns the team figures into text; if the getters return
        // numbers, this keeps setText from treating them as resource ids.
        holder.teamNum.setText("" + list.get(position).getTeamTotal());
        holder.teamPerformance.setText("" + list.get(position).getTeamOwnNumber());
        // A new listener is set on every bind, so a recycled view opens the member now at this
        // position rather than the one it first showed.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, NewFunTeamOneActivity.class);
                // The member's GUID is passed to the next screen under the "uid" extra.
                intent.putExtra("uid", list.get(position).getUserGUID());
                ActivityUtils.startActivity(intent);
            }
        });
        return view;
    }


    /**
     * Holds one row's views and lives in the row's tag.
     */
    class ViewHolder {
        private ImageView headPic;//头像
        private TextView name;//姓名
        private TextView phone;//账号
        private TextView personalPerformance;//个人业绩
        private TextView teamNum;//团队人数
        private TextView teamPerformance;//团队业绩

    }


}
