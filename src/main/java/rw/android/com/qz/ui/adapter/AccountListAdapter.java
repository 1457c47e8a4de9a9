/*
 * Binds account entries into item_account_list rows. The pay type image is loaded into the icon
 * and the pay name goes into the first text view. A status line and a real-name line are built
 * with SpanUtils. The isQy flag sets both the status colour and whether the real-name line is
 * visible.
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

public class AccountListAdapter extends BaseQuickAdapter<AccountListData, BaseViewHolder> {

    public AccountListAdapter() {
        super(R.layout.item_account_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountListData item) {
        ImageLoader.loadImage(mContext, item.getPayTypePic(), (ImageView) helper.getView(R.id.iv_icon));
        // setGone shows tv_text_3 when isQy is 1 and hides it as GONE for any other value. Holders
        // are recycled, so visibility has to be set on every bind.
        helper.setText(R.id.tv_text_1, item.getPayName())
           .setGone(R.id.tv_text_3, item.getIsQy() == 1);
        // The colour applies only to the last appended segment, so the R.string.zt prefix keeps
        // the default colour. An isQy of 0 gives rgb_999999 and any other value gives rgb_FF9840.
        SpanUtils.with((TextView) helper.getView(R.id.tv_text_2))
                 .append(mContext.getString(R.string.zt))
                 .append(item.getQyStatus())
                 .setForegroundColor(ContextCompat.getColor(mContext, item.getIsQy() == 0 ? R.color.rgb_999999 : R.color.rgb_FF9840))
                 .create();
        // Appending userName + "" turns the value into text, so a null name appears as the word
        // null.
        SpanUtils.with((TextView) helper.getView(R.id.tv_text_3))
                 .append("真实姓名: ")
                 .append(item.getUserName()+"")
                 .create();
    }
}
