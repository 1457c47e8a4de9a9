/*
 * Binds account entries into item_account_type_list rows with an icon, the pay name, a coloured
 * status line, a real-name line and an account-number line. Taps on the iv_del, iv_et and iv_strat
 * images are registered as child clicks. The hosting screen handles them through the adapter's
 * child-click listener and learns from it which row and which image were tapped.
 */
package rw.android.com.qz.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import rw.android.com.qz.R;
import rw.android.com.qz.common.ImageLoader;
import rw.android.com.qz.model.AccountListData;

public class AccountTypeListAdapter extends BaseQuickAdapter<AccountListData, BaseViewHolder> {

    public AccountTypeListAdapter() {
        super(R.layout.item_account_type_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountListData item) {
        ImageLoader.loadImage(mContext, item.getPayTypePic(), (ImageView) helper.getView(R.id.iv_icon));
        // setGone with true keeps tv_text_3 visible on every row, whereas AccountListAdapter
        // decides this from isQy.
        helper.setText(R.id.tv_text_1, item.getPayName())
              .setGone(R.id.tv_text_3, true)
              .addOnClickListener(R.id.iv_del)
              .addOnClickListener(R.id.iv_et)
              .addOnClickListener(R.id.iv_strat);
        // Unlike AccountListAdapter, the colour comes from getStatus rather than getIsQy. A status
        // of 0 gives rgb_999999 and anything else gives rgb_FF9840, applied only to the status
        // segment.
        SpanUtils.with((TextView) helper.getView(R.id.tv_text_2))
                .append(mContext.getString(R.string.zt))
                .append(item.getQyStatus())
                .setForegroundColor(ContextCompat.getColor(mContext, item.getStatus() == 0 ? R.color.rgb_999999 : R.color.rgb_FF9840))
                .create();
        SpanUtils.with((TextView) helper.getView(R.id.tv_text_3))
                .append("真实姓名: ")
                .append(item.getUserName()+"")
                .create();
        SpanUtils.with((TextView) helper.getView(R.id.tv_text_4))
                .append("支付宝号: ")
                .append(item.getPayID()+"")
                .create();
    }
}
