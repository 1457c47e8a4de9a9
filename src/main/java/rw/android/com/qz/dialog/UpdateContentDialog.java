/*
 * Shows the text passed to the constructor in a dialog with a close image. The text is put into
 * the message view during onCreate. The back key cancels the dialog, but an outside touch does
 * not.
 */
package rw.android.com.qz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import rw.android.com.qz.R;

public class UpdateContentDialog extends Dialog{

    private String content;
    private TextView message;
    private ImageView closeButton;
    private ImageView image;

    public UpdateContentDialog(Context context ,String content) {
        super(context ,R.style.MyDialog);
        this.content = content;
        setCancelable(true);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_content);
        setCanceledOnTouchOutside(false);

        message = (TextView)findViewById(R.id.message);
        closeButton = (ImageView)findViewById(R.id.cha);
        image = (ImageView)findViewById(R.id.image);

        // content must not be null, because the checks below call equals on it.
        message.setText(content);

        if(!content.equals("趣旅行页面正在开发中....") && !content.equals("趣加油页面正在开发中....")
                && !content.equals("趣享轻奢页面正在开发中....") && content.equals("趣直播页面正在开发中....")) {
            image.setBackgroundResource(R.drawable.home_dialog4);
        }
    }



    /**
     * closeButton is looked up in onCreate, so this must be called after the dialog is first
     * shown; before that it is still null. Nothing else handles the close image, so without this
     * call it does nothing.
     */
    public void setCloseListener(View.OnClickListener closeListener){
        closeButton.setOnClickListener(closeListener);
    }
}
