/*
 * Throttles touch forwarding: an event is passed to the listener only when more than 300 ms have
 * passed since the last forwarded one. The listener's return value is ignored.
 */
package rw.android.com.qz.callback;

import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;

/**
 * 触摸监听：与上一次转发的触摸间隔超过 LIMIT_TIME 毫秒时才转发给 OnLimitTouchListener
 */
public class OnLimitTouchHelper implements View.OnTouchListener {

    /**
     * 两次触摸的最短间隔（毫秒）
     */
    public final static int LIMIT_TIME = 300;
    /**
     * 最后一次点击时间
     */
    private long lastClickTime = 0;

    private OnLimitTouchListener onLimitTouchListener;


    public OnLimitTouchHelper(OnLimitTouchListener onLimitTouchListener) {
        this.onLimitTouchListener = onLimitTouchListener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Every event type counts, so an UP soon after a forwarded DOWN is dropped.
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // Example: an event forwarded at 1000 ms causes one at 1250 to be dropped and one at 1301
        // to be forwarded; a gap of exactly 300 is dropped.
        if ((currentTime - lastClickTime) > LIMIT_TIME) {
            lastClickTime = currentTime;
            if (onLimitTouchListener != null) {
                onLimitTouchListener.onTouch(v, event);
            }
        }
        // Always false, so the view's own handling, such as clicks, still runs for every event,
        // dropped or not.
        return false;
    }
}
