/*
 * Shows the adapter's items as rows centred on currentItem and turns touches into changes of that
 * item. During a drag, onTouchEvent adds the finger movement to scrollOffset, and settleOffset
 * turns each whole item of it into a step of currentItem, notifying listeners at every step.
 * onDraw shifts all rows by the leftover offset. On release the remaining offset is rounded away
 * through setCurrentItem, and a tap without a drag jumps by the number of rows between the tap and
 * the centre.
 */
package rw.android.com.qz.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

import rw.android.com.qz.wheelview.widget.adapters.WheelViewAdapter;

/**
 * A vertical wheel picker: the current item sits in the middle band, the neighbours above and
 * below. Dragging moves the wheel item by item and it settles on the nearest item when released;
 * tapping a neighbour selects it. Every change of the current item is reported to the changing
 * listeners.
 */
public class WheelView extends View {

    private static final int ITEM_HEIGHT_DP = 36;
    private static final int TEXT_SIZE_SP = 16;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Distance the finger must travel from the down point before a move counts as a drag, so small
     * jitters of a tap do not scroll.
     */
    private final int touchSlop;

    private WheelViewAdapter viewAdapter;
    private int visibleItems = 5;
    private int currentItem = 0;
    /** Drag distance not yet turned into an item change, in px; positive is downwards. */
    private float scrollOffset;
    private float lastY;
    private float downY;
    private boolean dragged;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TEXT_SIZE_SP * getResources().getDisplayMetrics().scaledDensity);
        linePaint.setColor(0xFFDDDDDD);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    protected void notifyChangingListeners(int oldValue, int newValue) {
        // Iterates over a copy so a listener can add listeners during the callback without
        // breaking the loop.
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    public void setVisibleItems(int count) {
        visibleItems = Math.max(1, count);
        // Layout is requested because the measured height is the item height times this count.
        requestLayout();
        invalidate();
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        viewAdapter = adapter;
        scrollOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Moves to the item, clamped to the adapter's range; listeners hear of it only if it changed.
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        // Out-of-range indexes clamp, e.g. 7 with 5 items becomes 4; any pending drag offset is
        // dropped as well.
        index = Math.max(0, Math.min(index, count - 1));
        scrollOffset = 0;
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            notifyChangingListeners(old, currentItem);
        }
        invalidate();
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private int getItemHeight() {
        return (int) (ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // With density 2 an item is 72 px, so five visible items ask for 360 px plus padding;
        // resolveSize still obeys an exact or at-most height from the parent.
        int height = resolveSize(getItemHeight() * visibleItems + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // The two lines frame the middle band, one item high, that holds the current item.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // ascent is negative, so this shift moves the baseline down to centre the glyphs on y.
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        // One row more than half the visible count is drawn on each side, e.g. k = -3..3 for five
        // items, so a row sliding in during a drag already appears.
        int half = visibleItems / 2 + 1;
        for (int k = -half; k <= half; k++) {
            int index = currentItem + k;
            if (index < 0 || index >= count) {
                continue;
            }
            CharSequence text = viewAdapter.getItemText(index);
            if (TextUtils.isEmpty(text)) {
                continue;
            }
            float y = centerY + k * itemHeight + scrollOffset;
            // Distance from the centre in items; below half an item the row counts as the current
            // one and is drawn dark.
            float distance = Math.abs(y - centerY) / itemHeight;
            textPaint.setColor(distance < 0.5f ? 0xFF333333 : 0xFF999999);
            // Rows fade with distance down to 30% opacity: with half = 3, a row two items away
            // gets 1 - 2/4 = 0.5, alpha 127.
            textPaint.setAlpha((int) (255 * Math.max(0.3f, 1f - distance / (half + 1))));
            String label = TextUtils.ellipsize(text, new android.text.TextPaint(textPaint),
                    getWidth() - getPaddingLeft() - getPaddingRight(), TextUtils.TruncateAt.END).toString();
            canvas.drawText(label, centerX, y + baselineShift, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            // Returning false leaves the gesture to other views when there is nothing to pick.
            return false;
        }
        int itemHeight = getItemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = downY = event.getY();
                dragged = false;
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                if (!dragged && Math.abs(y - downY) > touchSlop) {
                    dragged = true;
                }
                if (dragged) {
                    // Only movement since the previous event is added, so travel made before the
                    // slop was crossed is not scrolled.
                    scrollOffset += y - lastY;
                    settleOffset(itemHeight);
                    invalidate();
                }
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragged) {
                    // A tap on a neighbour row moves to it.
                    int rows = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    if (rows != 0) {
                        setCurrentItem(currentItem + rows);
                    }
                } else {
                    // settleOffset has already kept the offset within about half an item, so this
                    // rounds to at most one item, which setCurrentItem clamps at the ends; a
                    // negative offset, from dragging up, moves to a later item.
                    int rows = Math.round(-scrollOffset / itemHeight);
                    setCurrentItem(currentItem + rows);
                }
                scrollOffset = 0;
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag keeps the item it has reached, since listeners were already
                // told of each step.
                scrollOffset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Turns whole items of drag into item changes, and keeps the wheel from running past its ends.
     */
    private void settleOffset(int itemHeight) {
        int count = getItemsCount();
        // Dragging down past half an item steps back: with 72 px items, an offset of 100 on item 3
        // becomes 28 on item 2.
        while (scrollOffset > itemHeight / 2f && currentItem > 0) {
            scrollOffset -= itemHeight;
            setCurrentItemDuringDrag(currentItem - 1);
        }
        while (scrollOffset < -itemHeight / 2f && currentItem < count - 1) {
            scrollOffset += itemHeight;
            setCurrentItemDuringDrag(currentItem + 1);
        }
        // At the first or last item the pull past the end stops at half an item.
        float limit = itemHeight / 2f;
        if (currentItem == 0 && scrollOffset > limit) {
            scrollOffset = limit;
        }
        if (currentItem == count - 1 && scrollOffset < -limit) {
            scrollOffset = -limit;
        }
    }

    /**
     * Unlike setCurrentItem, keeps scrollOffset and does not clamp, since settleOffset subtracts
     * the whole item itself and checks the bounds before calling.
     */
    private void setCurrentItemDuringDrag(int index) {
        int old = currentItem;
        currentItem = index;
        notifyChangingListeners(old, currentItem);
    }
}
