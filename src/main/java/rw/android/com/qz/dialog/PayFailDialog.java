/*
 * Shows a two-button message dialog for a failed order payment. Callers set the message, the
 * button labels and the listeners through setMessage, setYes and setNo, and onCreate copies the
 * text values into the views once. Text set after the first show is therefore not displayed, while
 * listener changes still take effect. Neither button dismisses the dialog.
 */
package rw.android.com.qz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import rw.android.com.qz.R;

public class PayFailDialog extends Dialog {

    private YesListener yesListener;
    private NoListener noListener;
    private String yesText;
    private String noText;
    private Button yesButton;
    private Button noButton;
    private TextView messageView;
    private String messageText;

    public void setYes(String text, YesListener listener) {
        // A null text keeps the label from the layout. The listener is replaced even when it is
        // null, which leaves the button with no action.
        if(text != null){
            yesText = text;
        }
        this.yesListener = listener;
    }

    public void setNo(String text, NoListener listener) {
        if(text != null){
            noText = text;
        }
        this.noListener = listener;
    }

    /**
     * Back-key cancelling stays on here. Only touch-outside cancelling is turned off, in onCreate.
     */
    public PayFailDialog(Context context) {
        super(context, R.style.MyDialog);

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_order_pay_false);
        setCanceledOnTouchOutside(false);
        initViews();
        // This needs the views found by initViews, and it runs once per onCreate, so it applies
        // only the values set before the dialog appeared.
        updateViews();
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
            }
        });
    }

    public void setMessage(String message) {
        messageText = message;
    }

    private void updateViews() {
        // Each null field leaves the layout's default text in place.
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
