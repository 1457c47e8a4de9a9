/* Stand-in for com.lcodecore:twinklingrefreshlayout (not served for the support library): only the members this app calls. */
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Hosts one content view. Pulling it down past the header (content at its top) refreshes;
 * pulling it up past the footer (content at its end, load-more enabled) loads more. Each runs
 * until finishRefreshing() or finishLoadmore().
 */
public class TwinklingRefreshLayout extends RelativeLayout {

    private static final float RESISTANCE = 2f;

    private final int headHeight;
    private final int maxHeadHeight;
    private final int bottomHeight;
    private final int touchSlop;
    private final TextView footer;
    private IHeaderView header;
    private View content;
    private RefreshListenerAdapter listener;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loadingMore;
    private int offset;
    private float downY;
    private int dragDirection;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        headHeight = Math.round(80 * density);
        maxHeadHeight = Math.round(120 * density);
        bottomHeight = Math.round(60 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setTextColor(0xFF999999);
        footer.setText("加载中...");
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, bottomHeight));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != footer && (header == null || child != header.getView())) {
                content = child;
                break;
            }
        }
        footer.bringToFront();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (content != null) content.offsetTopAndBottom(offset);
        if (header != null) {
            int top = Math.min(0, offset - headHeight);
            header.getView().layout(0, top, r - l, top + headHeight);
        }
        footer.layout(0, b - t + offset, r - l, b - t + offset + bottomHeight);
    }

    public void setHeaderView(IHeaderView headerView) {
        if (header != null) removeView(header.getView());
        header = headerView;
        addView(headerView.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, headHeight));
    }

    public void setEnableLoadmore(boolean enableLoadmore) {
        this.enableLoadmore = enableLoadmore;
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        this.listener = refreshListener;
    }

    /** Shows the header and starts a refresh as if the user had pulled. */
    public void startRefresh() {
        if (refreshing || loadingMore) return;
        refreshing = true;
        moveTo(headHeight);
        if (header != null) header.startAnim(maxHeadHeight, headHeight);
        if (listener != null) listener.onRefresh(this);
    }

    public void finishRefreshing() {
        if (!refreshing) return;
        refreshing = false;
        moveTo(0);
        if (header != null) header.reset();
    }

    public void finishLoadmore() {
        if (!loadingMore) return;
        loadingMore = false;
        moveTo(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragDirection = 0;
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && dragDirection == 0 && startDrag(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when no child takes the touch: keep the gesture to allow a pull.
                downY = ev.getY();
                dragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0 && !startDrag(ev)) return true;
                int pulled = (int) ((ev.getY() - downY) / RESISTANCE);
                if (dragDirection > 0) {
                    moveTo(Math.max(0, Math.min(maxHeadHeight, pulled)));
                    if (header != null) header.onPullingDown(offset / (float) headHeight, maxHeadHeight, headHeight);
                } else {
                    moveTo(Math.min(0, Math.max(-bottomHeight * 2, pulled)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragDirection > 0 && offset >= headHeight) {
                    startRefresh();
                } else if (dragDirection < 0 && -offset >= bottomHeight) {
                    loadingMore = true;
                    moveTo(-bottomHeight);
                    if (listener != null) listener.onLoadMore(this);
                } else if (dragDirection != 0) {
                    moveTo(0);
                    if (header != null) header.reset();
                }
                dragDirection = 0;
                return true;
            default:
                return true;
        }
    }

    private boolean startDrag(MotionEvent ev) {
        if (content == null || refreshing || loadingMore) return false;
        float dy = ev.getY() - downY;
        if (dy > touchSlop && !content.canScrollVertically(-1)) {
            dragDirection = 1;
        } else if (dy < -touchSlop && enableLoadmore && !content.canScrollVertically(1)) {
            dragDirection = -1;
        } else {
            return false;
        }
        downY = ev.getY();
        return true;
    }

    private void moveTo(int newOffset) {
        if (offset != newOffset) {
            offset = newOffset;
            requestLayout();
        }
    }
}
