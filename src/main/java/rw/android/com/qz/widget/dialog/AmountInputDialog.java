/*
 * Centered popup that asks for an amount using the layout_dialog_confirm_sk layout. onCreate finds
 * the text field and two buttons. Confirm hands the typed text to InputListener and then closes
 * the dialog. Cancel only closes it. When the field is empty, confirm shows a short toast asking
 * for an amount and leaves the dialog open.
 */
package rw.android.com.qz.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.allen.library.SuperButton;

import rw.android.com.qz.R;
import rw.android.com.qz.model.SecondFragmentData;

public class AmountInputDialog extends com.lxj.xpopup.core.CenterPopupView {
    public interface InputListener {
        void onInput(String amount);
    }

    private SecondFragmentData.TradeOrderListBean order;
    private InputListener listener;

    public AmountInputDialog(Context context, SecondFragmentData.TradeOrderListBean order, InputListener listener) {
        super(context);
        this.order = order;
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        EditText input = findViewById(R.id.et_num);
        SuperButton confirmButton = findViewById(R.id.sb_btn_1);
        SuperButton cancelButton = findViewById(R.id.sb_btn_2);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty is true only for null or zero length, so a single space or
                // non-numeric text passes this check and reaches the listener unchanged.
                if (TextUtils.isEmpty(input.getText().toString())) {
                    com.blankj.utilcode.util.ToastUtils.showShort("请输入金额");
                    return;
                }
                // The listener is called with no null check and before dismiss, so it runs while
                // the popup is still showing.
                listener.onInput(input.getText().toString());
                dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_dialog_confirm_sk;
    }
}
