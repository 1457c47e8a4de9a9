/*
 * Centered popup with two buttons using layout_dialog_hint. The first button only closes the
 * dialog. The second only calls ConfirmListener.onSuccess and leaves the dialog open, so closing
 * it after a confirm is up to the listener or the caller.
 */
package rw.android.com.qz.widget.dialog;

import android.content.Context;
import android.view.View;

import rw.android.com.qz.R;

public class HintDialog extends com.lxj.xpopup.core.CenterPopupView {
    public interface ConfirmListener {
        void onSuccess();
    }

    private final ConfirmListener listener;

    public HintDialog(Context context, ConfirmListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.sb_btn_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first button dismisses without notifying the listener.
                dismiss();
            }
        });
        findViewById(R.id.sb_btn_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No dismiss follows, so the popup stays visible after onSuccess returns.
                listener.onSuccess();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_dialog_hint;
    }
}
