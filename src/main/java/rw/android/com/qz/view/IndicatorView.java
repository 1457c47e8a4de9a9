/*
 * Draws a page indicator. setIndicatorCount and setCurIndicatorIndex set the state, onMeasure
 * sizes the view from the dot dimensions, and onDraw lays the dots out left to right from a
 * centred start. Subclasses restyle it through the protected colour and dp fields.
 */
package rw.android.com.qz.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of page dots, centred; the current page is drawn in the selected colour.
 */
public class IndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int indicatorCount;
    private int curIndicatorIndex;

    protected int normalColor = 0xFFCCCCCC;
    protected int selectedColor = 0xFFFF8307;
    /** Dot size, gap and the width of the current dot, in dp. */
    protected float dotSizeDp = 6;
    protected float gapDp = 6;
    protected float selectedWidthDp = 6;

    public IndicatorView(Context context) {
        super(context);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIndicatorCount(int count) {
        // Negative counts are clamped to 0. A layout is requested because the measured width
        // depends on the count.
        indicatorCount = Math.max(0, count);
        requestLayout();
        invalidate();
    }

    public void setCurIndicatorIndex(int index) {
        // The index is not range-checked; an index outside 0 to count-1 leaves every dot
        // unselected. A redraw is enough here, since the width does not change.
        curIndicatorIndex = index;
        invalidate();
    }

    public int getIndicatorCount() {
        return indicatorCount;
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private float totalWidth() {
        if (indicatorCount == 0) {
            return 0;
        }
        // One selected width plus count-1 plain dots and count-1 gaps. With the 6 dp defaults at
        // density 2 and three pages, this gives 12 + 24 + 24 = 60 px.
        return dp(selectedWidthDp) + (indicatorCount - 1) * dp(dotSizeDp) + (indicatorCount - 1) * dp(gapDp);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize lets an exact or smaller size from the parent win over the wanted size.
        int width = resolveSize((int) Math.ceil(totalWidth()) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize((int) Math.ceil(dp(dotSizeDp)) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indicatorCount == 0) {
            return;
        }
        float size = dp(dotSizeDp);
        float gap = dp(gapDp);
        float left = (getWidth() - totalWidth()) / 2f;
        float top = (getHeight() - size) / 2f;
        for (int i = 0; i < indicatorCount; i++) {
            boolean selected = i == curIndicatorIndex;
            float width = selected ? dp(selectedWidthDp) : size;
            paint.setColor(selected ? selectedColor : normalColor);
            rect.set(left, top, left + width, top + size);
            // A corner radius of half the dot height gives round ends, so the wider selected dot
            // is drawn as a pill.
            canvas.drawRoundRect(rect, size / 2f, size / 2f, paint);
            left += width + gap;
        }
    }
}
