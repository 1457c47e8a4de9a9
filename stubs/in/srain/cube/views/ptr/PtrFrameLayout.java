/* Stand-in for in.srain.cube:ultra-ptr with its load-more half (the served 1.0.11 lacks PtrDefaultHandler2): only the members this app calls. */
package in.srain.cube.views.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Hosts one content view. Pulling the content down past the header (when the handler allows it)
 * starts a refresh; with a PtrHandler2, pulling it up past the footer starts a load-more. Both
 * run until refreshComplete(). Closing is immediate, without an animation.
 */
public class PtrFrameLayout extends FrameLayout {

    protected static final int STATE_IDLE = 0;
    protected static final int STATE_PULL_DOWN = 1;
    protected static final int STATE_RELEASE_TO_REFRESH = 2;
    protected static final int STATE_REFRESHING = 3;
    protected static final int STATE_PULL_UP = 4;
    protected static final int STATE_RELEASE_TO_LOAD = 5;
    protected static final int STATE_LOADING = 6;
    protected static final int STATE_COMPLETE = 7;

    private static final float RESISTANCE = 1.7f;

    private View header;
    private View footer;
    private View content;
    private PtrHandler handler;
    private int state = STATE_IDLE;
    private int offset;
    private float downX;
    private float downY;
    private int dragDirection;
    private final int touchSlop;
    private boolean disableWhenHorizontalMove;
    private boolean keepHeaderWhenRefresh = true;
    private boolean pullToRefresh;
    private float ratioOfHeaderHeightToRefresh = 1.2f;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    protected void setHeaderView(View view) {
        header = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    protected void setFooterView(View view) {
        footer = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                content = child;
                break;
            }
        }
        if (header != null) header.bringToFront();
        if (footer != null) footer.bringToFront();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (content != null) content.offsetTopAndBottom(offset);
        int width = right - left;
        if (header != null) {
            header.layout(0, offset - header.getMeasuredHeight(), width, offset);
        }
        if (footer != null) {
            int footerTop = bottom - top + offset;
            footer.layout(0, footerTop, width, footerTop + footer.getMeasuredHeight());
        }
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        this.handler = ptrHandler;
    }

    public void disableWhenHorizontalMove(boolean disable) {
        this.disableWhenHorizontalMove = disable;
    }

    public void setKeepHeaderWhenRefresh(boolean keepOrNot) {
        this.keepHeaderWhenRefresh = keepOrNot;
    }

    /** When true, the refresh starts as soon as the pull passes the header, before release. */
    public void setPullToRefresh(boolean pullToRefresh) {
        this.pullToRefresh = pullToRefresh;
    }

    public void setRatioOfHeaderHeightToRefresh(float ratio) {
        this.ratioOfHeaderHeightToRefresh = ratio;
    }

    /** Closing is immediate here, so there is no duration to keep. */
    public void setDurationToClose(int duration) {
    }

    /** Closing is immediate here, so there is no duration to keep. */
    public void setDurationToCloseHeader(int duration) {
    }

    private boolean isRefreshing() {
        return state == STATE_REFRESHING || state == STATE_LOADING;
    }

    /** Shows the header and starts a refresh as if the user had pulled. */
    public void autoRefresh() {
        if (handler != null && !isRefreshing()) startRefresh();
    }

    /** Ends the running refresh or load-more and hides the header or footer. */
    public void refreshComplete() {
        boolean wasRefreshing = state == STATE_REFRESHING;
        changeState(STATE_COMPLETE);
        moveTo(0);
        if (wasRefreshing) onRefreshFinished();
        changeState(STATE_IDLE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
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
                downX = ev.getX();
                downY = ev.getY();
                dragDirection = 0;
                return handler != null;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0 && !startDrag(ev)) return true;
                if (isRefreshing()) return true;
                int pulled = (int) ((ev.getY() - downY) / RESISTANCE);
                if (dragDirection > 0) {
                    moveTo(Math.max(0, pulled));
                    boolean enough = offset >= threshold(header);
                    if (enough && pullToRefresh) {
                        startRefresh();
                    } else {
                        changeState(enough ? STATE_RELEASE_TO_REFRESH : STATE_PULL_DOWN);
                    }
                } else {
                    moveTo(Math.min(0, pulled));
                    changeState(-offset >= threshold(footer) ? STATE_RELEASE_TO_LOAD : STATE_PULL_UP);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == STATE_RELEASE_TO_REFRESH) {
                    startRefresh();
                } else if (state == STATE_RELEASE_TO_LOAD) {
                    startLoadMore();
                } else if (!isRefreshing()) {
                    moveTo(0);
                    changeState(STATE_IDLE);
                }
                dragDirection = 0;
                return true;
            default:
                return true;
        }
    }

    /** Decides from a move whether a pull down or a pull up starts, and which. */
    private boolean startDrag(MotionEvent ev) {
        if (handler == null || content == null || isRefreshing()) return false;
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (disableWhenHorizontalMove && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
            return false;
        }
        if (dy > touchSlop && handler.checkCanDoRefresh(this, content, header)) {
            dragDirection = 1;
            downY += touchSlop;
            return true;
        }
        if (dy < -touchSlop && handler instanceof PtrHandler2
                && ((PtrHandler2) handler).checkCanDoLoadMore(this, content, footer)) {
            dragDirection = -1;
            downY -= touchSlop;
            return true;
        }
        return false;
    }

    /** Called when the state shown by the header or footer changes. */
    protected void onStateChanged(int newState) {
    }

    /** Called when a refresh has completed. */
    protected void onRefreshFinished() {
    }

    private void startRefresh() {
        changeState(STATE_REFRESHING);
        moveTo(keepHeaderWhenRefresh && header != null ? header.getMeasuredHeight() : 0);
        handler.onRefreshBegin(this);
    }

    private void startLoadMore() {
        changeState(STATE_LOADING);
        moveTo(footer != null ? -footer.getMeasuredHeight() : 0);
        ((PtrHandler2) handler).onLoadMoreBegin(this);
    }

    private int threshold(View view) {
        return view == null ? touchSlop : (int) (view.getMeasuredHeight() * ratioOfHeaderHeightToRefresh);
    }

    private void changeState(int newState) {
        if (state != newState) {
            state = newState;
            onStateChanged(newState);
        }
    }

    private void moveTo(int newOffset) {
        if (offset != newOffset) {
            offset = newOffset;
            requestLayout();
        }
    }
}
