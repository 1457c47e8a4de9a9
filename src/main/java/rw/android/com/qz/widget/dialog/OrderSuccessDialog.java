/*
 * Centered popup that shows an order's amount over a background image from the app's mipmap
 * resources. It has one submit control, which calls SuccessListener and then closes the dialog.
 * The order is read only in onCreate, so it must be non-null by the time the popup is shown.
 */
package rw.android.com.qz.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.SuperTextView;

import rw.android.com.qz.R;
import rw.android.com.qz.common.ImageLoader;
import rw.android.com.qz.model.SecondFragmentData;

public class OrderSuccessDialog extends com.lxj.xpopup.core.CenterPopupView {
    private SecondFragmentData.TradeOrderListBean order;
    private SuccessListener listener;

    public interface SuccessListener {
        void onSuccess();
    }

    public OrderSuccessDialog(Context context, SecondFragmentData.TradeOrderListBean order, SuccessListener listener) {
        super(context);
        this.order = order;
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView amountView = findViewById(R.id.tv_text_1);
        ImageView bgView = findViewById(R.id.iv_bg);
        // The amount text is taken as-is from the order, with no formatting or null check on the
        // order itself.
        amountView.setText(order.getHlAmount());
        // The background is loaded through ImageLoader with the resource id rather than set
        // directly on the ImageView.
        ImageLoader.load(getContext(), R.mipmap.order_success, bgView);

        SuperTextView submitView = findViewById(R.id.stv_submit);
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss and without a null check.
                listener.onSuccess();
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_dialog_order_success;
    }
}
