package rw.android.com.qz.callback;

import android.view.MotionEvent;
import android.view.View;

/**
 * 好处：防止在同一个控件暴力点击
 * <p>
 * 注意：本工具类 不能控制不同控件的同暴力点击
 *
 * @see OnLimitTouchHelper
 */
public interface OnLimitTouchListener {

    /**
     * OnLimitTouchHelper ignores this return value.
     */
    boolean onTouch(View v, MotionEvent event);
}
