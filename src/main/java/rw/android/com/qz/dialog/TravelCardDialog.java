/*
 * Shows an explanatory message with one confirm button whose label and action are supplied by the
 * caller. setMessage and setConfirmAction only store values. onCreate copies them into the views
 * through updateViews, so they take effect only if called before the dialog is first shown.
 * Pressing confirm calls the listener but does not close the dialog.
 */
package rw.android.com.qz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import rw.android.com.qz.R;

/**
 * 旅游卡说明Dialog
 */
public class TravelCardDialog extends Dialog{

    private TextView messageView;
    private String message;
    private Button confirmButton;
    private String buttonText;
    private OnConfirmListener listener;

    public interface OnConfirmListener {
        void onConfirm();
    }
    /**
     * A null text keeps the previously stored label, or the layout's own label if none was stored.
     * The listener is always replaced, even by null.
     */
    public void setConfirmAction(String text ,OnConfirmListener confirmListener){
        if(text !=null) {
            this.buttonText = text;
        }
        this.listener = confirmListener;
    }
    public TravelCardDialog(Context context) {
        super(context ,R.style.MyDialog);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_travel_card);
        setCanceledOnTouchOutside(false);


        initViews();
        updateViews();
        setupListeners();
    }

    private void setupListeners() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, clicks on the button do nothing.
                if(listener != null) {
                    listener.onConfirm();
                }
            }
        });
    }

    public void setMessage(String msg){
        this.message = msg;
    }

    /**
     * A null field leaves the layout's default text in place.
     */
    private void updateViews(){
        if(message !=null) {
            messageView.setText(message);
        }
        if(buttonText != null) {
            confirmButton.setText(buttonText);
        }
    }

    private void initViews(){
        confirmButton=(Button)findViewById(R.id.yes);
        messageView=(TextView)findViewById(R.id.message);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
