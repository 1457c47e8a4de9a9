package rw.android.com.qz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * A VideoView that fills the space its parent gives it instead of keeping the video's aspect
 * ratio, for full-screen splash videos.
 */
public class CommonVideo extends VideoView {

    public CommonVideo(Context context) {
        super(context);
    }

    public CommonVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonVideo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
}
