/*
 * Shows a version-update prompt made of the version name from the constructor, a message and an
 * update button. The message, label and action come from setMessage and setUpdateAction, which
 * only store values. updateViews copies them into the views during onCreate, so they must be set
 * before the dialog is first shown. The back key and outside touches cannot cancel it. Pressing
 * update only calls the listener, so closing the dialog is left to the caller.
 */
package rw.android.com.qz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import rw.android.com.qz.R;

/**
 * 版本更新Dialog
 */
public class UpdateVersionDialog extends Dialog {

    private TextView messageView;
    private String message;
    private TextView updateButton;
    private String updateButtonText;
    private OnUpdateClickListener listener;
    private String versionName;
    private TextView versionView;

    public interface OnUpdateClickListener {
        void onUpdateClick();
    }
    /**
     * A null text keeps the earlier label, while the listener is always replaced, even by null.
     */
    public void setUpdateAction(String text , OnUpdateClickListener updateListener){
        if(text != null) {
            this.updateButtonText = text;
        }
        this.listener = updateListener;
    }
    public UpdateVersionDialog(Context context ,String versionName) {
        super(context, R.style.MyDialog);
        this.versionName = versionName;
        setCancelable(false);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_version);
        setCanceledOnTouchOutside(false);


        initViews();
        updateViews();
        setupListeners();
    }

    private void setupListeners() {
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the update button does nothing.
                if(listener != null) {
                    listener.onUpdateClick();
                }
            }
        });
    }

    public void setMessage(String msg){
        this.message = msg;
    }

    private void updateViews(){
        // A null field leaves the layout's default text unchanged.
        if(message != null) {
            messageView.setText(message);
        }
        if(updateButtonText !=null) {
            updateButton.setText(updateButtonText);
        }
        if(versionName !=null) {
            // Prefixes the name with V, e.g. versionName "1.2.3" shows as "V1.2.3".
            versionView.setText("V" + versionName);
        }
    }

    private void initViews() {
        updateButton = (TextView)findViewById(R.id.new_update);
        messageView = (TextView)findViewById(R.id.message);
        versionView = (TextView) findViewById(R.id.version_code);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
