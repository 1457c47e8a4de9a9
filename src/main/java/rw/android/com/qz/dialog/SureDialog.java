/*
 * Shows a two-button confirmation dialog. setMessage and setYes supply the message, the yes label
 * and the yes listener, and onCreate copies them into the views once. The yes button only forwards
 * to its listener. The no button calls its listener if there is one and then always dismisses.
 * Back-key cancelling stays on, but touch-outside is turned off.
 */
package rw.android.com.qz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import rw.android.com.qz.R;

public class SureDialog extends Dialog {

    private YesListener yesListener;
    private NoListener noListener;
    private String yesText;
    private String noText;
    private Button yesButton;
    private Button noButton;
    private TextView messageView;
    private String messageText;

    public void setYes(String text, YesListener listener) {
        // A null text keeps the layout's yes label, but the listener is still replaced.
        if(text != null){
            yesText = text;
        }
        this.yesListener = listener;
    }

    public SureDialog(Context context) {
        super(context, R.style.MyDialog);

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sure);
        setCanceledOnTouchOutside(false);
        initViews();
        updateViews();
        // updateViews depends on the views that initViews found, and bindListeners attaches
        // handlers to those same views.
        bindListeners();
    }

    private void bindListeners() {
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(yesListener != null){
                    yesListener.onYes();
                }
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(noListener != null){
                    noListener.onNo();
                }
                // Dismisses after the listener runs, even when no listener is set.
                dismiss();
            }
        });
    }

    /**
     * Takes effect only if called before the first show, because updateViews copies it into the
     * view during onCreate.
     */
    public void setMessage(String message) {
        messageText = message;
    }

    private void updateViews() {
        if(messageText != null){
            messageView.setText(messageText);
        }
        if(yesText != null){
            yesButton.setText(yesText);
        }
        if(noText != null){
            noButton.setText(noText);
        }
    }

    private void initViews() {
        yesButton = (Button) findViewById(R.id.yes);
        noButton = (Button) findViewById(R.id.no);
        messageView = (TextView) findViewById(R.id.message);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface YesListener{
        public void onYes();
    }
    public interface NoListener{
        public void onNo();
    }
}
