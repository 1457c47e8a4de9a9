/*
 * Shows the order dialog layout with the R.style.Dialog theme. Its only behaviour is that the
 * close image dismisses it. Unlike the sibling dialogs it does not turn off cancelling, so the
 * back key can also close it.
 */
package rw.android.com.qz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import rw.android.com.qz.R;

public class OrderDialog extends Dialog {

    public OrderDialog(Context context) {
        super(context, R.style.Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acti_dialog_order);
        // The close image is looked up on every onCreate and needs no field, because only its
        // click handler uses it.
        ImageView iv_colse = (ImageView) findViewById(R.id.iv_colse);
        iv_colse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
