/*
 * Centered popup that shows an order's pay type, pay name and matched amount, with a tappable
 * picture area and a submit control. All four clickable views route to the single onClick, which
 * maps the picture to action 0, submit to action 1, and both buttons to closing the dialog.
 * Picking and uploading happen outside the dialog: the caller reacts to action 0 and later passes
 * the chosen file back through setPic.
 */
package rw.android.com.qz.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;

import java.io.File;

import rw.android.com.qz.R;
import rw.android.com.qz.common.ImageLoader;
import rw.android.com.qz.model.SecondFragmentData;

public class PicUploadDialog extends com.lxj.xpopup.core.CenterPopupView implements View.OnClickListener {
    private SecondFragmentData.TradeOrderListBean order;
    private ChoiceListener listener;
    /**
     * Kept as a field so that setPic can update the picture after onCreate has found it.
     */
    private ImageView picView;

    // action: 0 = pick picture, 1 = submit
    public interface ChoiceListener {
        void onChoose(int action);
    }

    public PicUploadDialog(Context context, SecondFragmentData.TradeOrderListBean order, ChoiceListener listener) {
        super(context);
        this.order = order;
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView text1View = findViewById(R.id.tv_text_1);
        TextView text2View = findViewById(R.id.tv_text_2);
        TextView text3View = findViewById(R.id.tv_text_3);
        picView = findViewById(R.id.iv_add_pic);
        SuperTextView submitView = findViewById(R.id.stv_submit);
        SuperButton button = findViewById(R.id.sb_btn_1);
        SuperButton button1 = findViewById(R.id.sb_btn_2);
        // The three text views are filled only once here, so later changes to the order object are
        // not reflected.
        text1View.setText(order.getPayType());
        text2View.setText(order.getPayName());
        text3View.setText(order.getMatchAmt());
        picView.setOnClickListener(this);
        submitView.setOnClickListener(this);
        button.setOnClickListener(this);
        button1.setOnClickListener(this);
    }

    /**
     * Before onCreate runs, picView is null and the call is silently ignored. Call this only after
     * the popup has been shown.
     */
    public void setPic(File file) {
        if (picView != null) {
            ImageLoader.load(getContext(), file, picView);
        }
    }

    @Override
    public void onClick(View v) {
        // Views not listed here do nothing. Picture and submit taps keep the dialog open so that
        // the caller can act on them.
        switch (v.getId()) {
            case R.id.iv_add_pic:
                listener.onChoose(0);
                break;
            case R.id.stv_submit:
                listener.onChoose(1);
                break;
            // Both buttons only dismiss, so the listener is never told which one closed the
            // dialog.
            case R.id.sb_btn_1:
                dismiss();
                break;
            case R.id.sb_btn_2:
                dismiss();
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_dialog_mx;
    }
}
