/*
 * Binds a team member list into rows with masked phone numbers, plus avatar, name, personal
 * result, team size and team result. Rows reuse views through a holder kept in the tag, and
 * avatars load through the shared ImageLoader from a fixed server prefix joined to each member's
 * picture path.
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
import rw.android.com.qz.model.TeamListData;
import rw.android.com.qz.util.IdCardUtil;

//账号已屏蔽的团队列表
public class MaskedTeamAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Kept by reference; getCount and getView read it live on every call.
     */
    private List<TeamListData.DirectPushListBean> list;

    public MaskedTeamAdapter(Context mContext, List<TeamListData.DirectPushListBean> list) {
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
    public View getView(int position, View view, ViewGroup parent) {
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
        // Only the masked form of the user code reaches the screen; the raw code stays in the list
        // item.
        holder.phone.setText(IdCardUtil.maskPhone(list.get(position).getUserCode()));

        holder.personalPerformance.setText(list.get(position).getOwnNumber());
        // Joining with an empty string turns the team figures into text; if the getters return
        // numbers, this keeps setText from treating them as resource ids.
        holder.teamNum.setText("" + list.get(position).getTeamTotal());
        holder.teamPerformance.setText("" + list.get(position).getTeamOwnNumber());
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
