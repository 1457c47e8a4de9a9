/*
 * Shows notice articles with their title and creation time, and each row opens
 * SystemMsgDetailsActivity with the article's id under "Id". The count is fixed at one, so only
 * the first article is ever bound, whatever the list size.
 */
package rw.android.com.qz.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.List;

import rw.android.com.qz.R;
import rw.android.com.qz.model.FirstFragmentData;
import rw.android.com.qz.ui.activity.SystemMsgDetailsActivity;

public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.NoticeViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    private List<FirstFragmentData.MISArticleListBean> articles;

    public NoticeAdapter(Context context, List<FirstFragmentData.MISArticleListBean> articles) {
        this.context = context;
        this.articles = articles;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public NoticeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null root means the row's own XML layout params are not applied.
        View view = inflater.inflate(R.layout.item_first_fragment, null);
        return new NoticeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NoticeViewHolder holder, final int position) {
        // The view with id "view" is hidden on every bind.
        holder.view.setVisibility(View.GONE);
        holder.titleView.setText(articles.get(position).getTitle());
        holder.dateView.setText(articles.get(position).getCreateTime());
        // The position is fixed at bind time, and with a count of one it is always 0.
        holder.relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, SystemMsgDetailsActivity.class);
                intent.putExtra("Id",articles.get(position).getId());
                ActivityUtils.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Fixed at one whatever the list holds, so an empty articles list makes onBindViewHolder
        // throw IndexOutOfBoundsException at position 0.
        return 1;
    }

    /**
     * Caches the clickable layout, title, date and the hidden view, found once for each inflated
     * row.
     */
    class NoticeViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout relative;
        private TextView titleView;
        private TextView dateView;
        private View view;
        public NoticeViewHolder(View itemView) {
            super(itemView);
            relative=itemView.findViewById(R.id.relative);
            titleView = itemView.findViewById(R.id.tv_text);
            dateView = itemView.findViewById(R.id.tv_date);
            view=itemView.findViewById(R.id.view);
        }
    }
}
