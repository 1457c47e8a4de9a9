/*
 * Centered popup with two choices, built from layout_dialog_check_transfer. The title and both
 * labels come from the constructor. Tapping either label reports an action code to ChoiceListener
 * and then closes the dialog. The listener is called with no null check, so it must be non-null.
 */
package rw.android.com.qz.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import rw.android.com.qz.R;

public class CheckTransferDialog extends com.lxj.xpopup.core.CenterPopupView {
    private String title;
    private final String cancelText;
    private final String confirmText;
    private final ChoiceListener listener;

    // action: 0 = cancel, 1 = confirm
    public interface ChoiceListener {
        void onChoose(int action);
    }

    public CheckTransferDialog(Context context, String title, String cancelText, String confirmText, ChoiceListener listener) {
        super(context);
        this.title = title;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView titleView = findViewById(R.id.tv_text);
        TextView cancelView = findViewById(R.id.tv_cancel);
        TextView confirmView = findViewById(R.id.tv_confirm);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap reports its code before dismiss, so the listener runs while the popup
                // is still attached. Cancel sends 0 and confirm sends 1.
                listener.onChoose(0);
                dismiss();
            }
        });

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onChoose(1);
                dismiss();
            }
        });

        // Text is applied only here in onCreate, after the click handlers are set up, so each
        // label shows the constructor value it was given.
        titleView.setText(title);
        cancelView.setText(cancelText);
        confirmView.setText(confirmText);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_dialog_check_transfer;
    }
}
