/*
 * The marquee asks for a row view through onCreateView and fills it through onBindView. The
 * bulletins passed to the constructor are kept by the base class as mDatas, which onBindView reads
 * by position.
 */
package rw.android.com.qz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.stx.xmarqueeview.XMarqueeView;
import com.stx.xmarqueeview.XMarqueeViewAdapter;

import java.util.List;

import rw.android.com.qz.R;
import rw.android.com.qz.bean.XMarqueeViewBean;

/**
 * The home notice ticker: one line of text per bulletin.
 */
public class NoticeMarqueeAdapter extends XMarqueeViewAdapter<XMarqueeViewBean> {

    private Context mContext;

    public NoticeMarqueeAdapter(Context context, List<XMarqueeViewBean> datas) {
        super(datas);
        this.mContext = context;
    }

    @Override
    public View onCreateView(XMarqueeView parent) {
        // Inflated with the marquee as parent for its layout parameters but left unattached; the
        // returned view is handed back to the marquee.
        return LayoutInflater.from(mContext).inflate(R.layout.item_notice_marquee, parent, false);
    }

    @Override
    public void onBindView(View parent, View view, int position) {
        TextView notice = view.findViewById(R.id.tv_notice);
        notice.setText(mDatas.get(position).getText());
    }
}
