/*
 * Centered popup that asks for an amount, with the same confirm and cancel flow as
 * AmountInputDialog but using layout_dialog_confirm_open and holding no order. Empty input shows a
 * toast and keeps the dialog open. Any other text goes unchanged to the listener, and then the
 * dialog closes.
 */
package rw.android.com.qz.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.allen.library.SuperButton;

import rw.android.com.qz.R;

public class ConfirmOpenDialog extends com.lxj.xpopup.core.CenterPopupView {
    /**
     * Reuses AmountInputDialog.InputListener, so one callback type serves both amount dialogs.
     */
    private final AmountInputDialog.InputListener listener;

    public ConfirmOpenDialog(Context context, AmountInputDialog.InputListener listener) {
        super(context);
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
                // Only an empty field is rejected, so whitespace or non-numeric text is passed
                // through as typed.
                if (TextUtils.isEmpty(input.getText().toString())) {
                    com.blankj.utilcode.util.ToastUtils.showShort("请输入金额");
                    return;
                }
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
        return R.layout.layout_dialog_confirm_open;
    }
}
