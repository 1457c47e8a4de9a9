/*
 * Shows a phone-number entry dialog. Cancel dismisses it. Sure passes the field's current text to
 * the InputCallback without checking it and without closing the dialog. The views are kept in
 * locals inside onCreate and are captured by the click handlers.
 */
package rw.android.com.qz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import rw.android.com.qz.R;

public class PhoneInputDialog extends Dialog {
    /**
     * Must be set before the sure button is tapped, because its handler calls this listener
     * directly.
     */
    private InputCallback listener;

    public void setListener(InputCallback listener) {
        this.listener = listener;
    }

    public PhoneInputDialog(Context context) {
        super(context, R.style.MyDialog);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_girv);
        TextView cancel=(TextView) findViewById(R.id.tv_cancel);
        EditText phone=(EditText) findViewById(R.id.edit_phone);
        TextView sure=(TextView) findViewById(R.id.tv_sure);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is passed exactly as typed, so it may be empty or not a phone number at
                // all.
                listener.onInput(phone.getText().toString());
            }
        });

    }

    public interface InputCallback {
        void onInput(String text);
    }
}
