/*
 * Clips its image to a rectangle with 30-pixel rounded corners, using the size recorded at layout
 * time.
 */
package rw.android.com.qz.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 自定义的一个圆角矩形的imageview
 */
public class RoundImageView extends ImageView {
    /**
     * Size in pixels from the last layout; both stay 0 until onLayout runs.
     */
    float width, height;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Before API 18, clipPath is not supported on hardware-accelerated canvases, so older
        // versions draw this view in software.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A view 30 px or less in either width or height skips clipping and draws as a plain
        // rectangle. Each corner is a quadratic curve with the view corner as its control point,
        // starting and ending 30 px from that corner along the two edges.
        if (width > 30 && height > 30) {
            Path path = new Path();
            path.moveTo(30, 0);
            path.lineTo(width - 30, 0);
            path.quadTo(width, 0, width, 30);
            path.lineTo(width, height - 30);
            path.quadTo(width, height, width - 30, height);
            path.lineTo(30, height);
            path.quadTo(0, height, 0, height - 30);
            path.lineTo(0, 30);
            path.quadTo(0, 0, 30, 0);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }
}
