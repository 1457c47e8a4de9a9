/*
 * Lists red-envelope tasks with a name, a description, a "+" count and two icons loaded through
 * the app's ImageLoader. Only the task whose id is 10 gets a click listener on its relative
 * layout, which opens BuyCardActivity. Every other row has its listener removed on each bind.
 */
package rw.android.com.qz.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.List;

import rw.android.com.qz.R;
import rw.android.com.qz.activity.BuyCardActivity;
import rw.android.com.qz.common.ImageLoader;
import rw.android.com.qz.model.RedEnveloperaintaskData;

public class RedBagTaskAdapter extends BaseAdapter {

    private List<RedEnveloperaintaskData.ListEndBean> taskList;
    private Context mContext;

    public RedBagTaskAdapter(Context context, List<RedEnveloperaintaskData.ListEndBean> taskList) {
        this.mContext = context;
        this.taskList = taskList;
    }

    @Override
    public int getCount() {
        return taskList.size();
    }

    @Override
    public Object getItem(int i) {
        return taskList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        RedBagTaskHolder holder;

        if (view == null) {
            // The row is inflated without a parent, so the root's layout params are not taken from
            // the list.
            view = LayoutInflater.from(mContext).inflate(R.layout.ac_red_bag_task_item1, null, false);
            holder = new RedBagTaskHolder();
            holder.relative = view.findViewById(R.id.relative);
            holder.image1 = view.findViewById(R.id.image1);
            holder.image2 = view.findViewById(R.id.image2);
            holder.title = view.findViewById(R.id.title);
            holder.contentView = view.findViewById(R.id.content);
            holder.number = view.findViewById(R.id.number);
            view.setTag(holder);
        } else {
            holder = (RedBagTaskHolder) view.getTag();
        }

        holder.title.setText(taskList.get(position).getTaskname());
        holder.contentView.setText(taskList.get(position).getTaskcon());
        // Prefixes the count with a plus sign, so num 5 shows "+5".
        holder.number.setText("+" + taskList.get(position).getNum());

        // Both icons are requested on every bind, from the row's own icon and numicon URLs, so
        // recycled rows are repointed at the current task's images.
        ImageLoader.loadImage(mContext, taskList.get(position).getIcon(), holder.image1);
        ImageLoader.loadImage(mContext, taskList.get(position).getNumicon(), holder.image2);

        // Only the task id decides clickability here; the position and the task name play no part.
        if (taskList.get(position).getId() == 10) {
            holder.relative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, BuyCardActivity.class);
                    ActivityUtils.startActivity(intent);
                }
            });
        } else {
            // Clearing is needed because holder.relative is reused; a row recycled from the id-10
            // task would otherwise still open BuyCardActivity.
            holder.relative.setOnClickListener(null);
        }

        return view;
    }

    class RedBagTaskHolder {
        private RelativeLayout relative;
        private ImageView image1, image2;
        private TextView title, contentView, number;
    }
}
