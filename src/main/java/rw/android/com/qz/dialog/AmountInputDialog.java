/*
 * Shows a modal dialog for entering an amount. The confirm button passes the typed text to the
 * ConfirmListener, or shows a short toast when the field is empty. The cancel button only calls
 * the CancelListener. The widgets are looked up in onCreate, so they exist only after the dialog
 * is first shown, while the listeners can be set at any time before a click. Neither button closes
 * the dialog, so callers dismiss it from their callbacks.
 */
package rw.android.com.qz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import rw.android.com.qz.R;

public class AmountInputDialog extends Dialog {
    private ConfirmListener confirmListener;
    private CancelListener cancelListener;
    private Context context;
    private TextView confirmButton;
    private TextView cancelButton;
    private EditText amountInput;

    public void setConfirmListener(ConfirmListener ConfirmListener) {
        this. confirmListener = ConfirmListener;
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public AmountInputDialog(Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
        // Back-key cancelling is turned off here. Together with setCanceledOnTouchOutside(false)
        // in onCreate, this means the dialog can close only through code.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_confirm_open);
        setCanceledOnTouchOutside(false);
        // The order matters: initViews must fill the widget fields before bindListeners attaches
        // handlers to them.
        initViews();
        initData();
        bindListeners();
    }

    private void bindListeners() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty string is rejected. Whitespace or non-numeric text passes through
                // unchanged, so a single space reaches onConfirm as " ".
                if (TextUtils.isEmpty(amountInput.getText().toString())){
                    com.blankj.utilcode.util.ToastUtils.showShort("请输入金额");
                    return;
                }

                // With no listener set, a valid confirm does nothing visible, because the dialog
                // is not dismissed here.
                if(confirmListener != null){
                    confirmListener.onConfirm(amountInput.getText().toString());
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cancelListener != null){
                    cancelListener.onCancel();
                }
            }
        });
    }

    private void initViews() {
        confirmButton = (TextView) findViewById(R.id.sb_btn_1);
        cancelButton = (TextView) findViewById(R.id.sb_btn_2);
        amountInput = (EditText) findViewById(R.id.et_num);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    private void initData() {

    }

    public interface ConfirmListener {
        /**
         * Receives the raw text of the amount field, which is never empty by the time it gets
         * here.
         */
        void onConfirm(String money);
    }

    public interface CancelListener {
        void onCancel();
    }
}
