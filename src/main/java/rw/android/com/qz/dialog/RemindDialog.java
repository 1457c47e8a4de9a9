/*
 * Dialog in the MyDialog style. It inflates dialog_remind in onCreate and binds its views with
 * ButterKnife. A back press, a tap outside or a tap on the OK image closes it.
 */
package rw.android.com.qz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import rw.android.com.qz.R;

/**
 * Notice shown when the incubation entry is not open to the user; the OK image closes it.
 */
public class RemindDialog extends Dialog {

    @BindView(R.id.iv_ok)
    ImageView ivOk;

    public RemindDialog(Context context) {
        super(context, R.style.MyDialog);
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_remind);
        setCanceledOnTouchOutside(true);
        // Binding must come after setContentView, because ivOk is looked up in the inflated layout
        // and would otherwise be null on the next line.
        ButterKnife.bind(this);
        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
