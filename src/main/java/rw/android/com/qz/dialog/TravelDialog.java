/*
 * Shows an image loaded from a URL together with a close control, and tapping the image notifies
 * an OnImageClickListener. The constructor keeps the context and URL. initViews, run from
 * onCreate, starts the load into the image view through ImageLoader and wires the close control to
 * dismiss. Neither the back key nor an outside touch closes the dialog, only the close control or
 * the caller.
 */
package rw.android.com.qz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import rw.android.com.qz.R;
import rw.android.com.qz.common.ImageLoader;

public class TravelDialog extends Dialog {
    private Context context;
    private ImageView image;
    private TextView closeButton;
    private String imageUrl;

    /**
     * Read at click time, so setListener may be called before or after the dialog is shown.
     */
    private OnImageClickListener listener;

    public interface OnImageClickListener {
        void onImageClick();
    }


    public void setListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    public TravelDialog(Context context ,String imageUrl) {
        super(context ,R.style.MyDialog);
        this.context = context;
        this.imageUrl = imageUrl;
        setCancelable(false);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_travel);
        setCanceledOnTouchOutside(false);

        initViews();
        initData();
        setupListeners();
    }

    private void setupListeners() {
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the image only notifies the listener; the dialog stays open.
                if (listener != null) {
                    listener.onImageClick();
                }
            }
        });
    }

    private void initViews() {
        image = (ImageView)findViewById(R.id.image);
        ImageLoader.loadImage(context, imageUrl, image);
        closeButton = (TextView)findViewById(R.id.cha);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    private void initData() {

    }

}
