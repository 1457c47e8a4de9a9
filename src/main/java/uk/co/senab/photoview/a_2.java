/*
 * Wraps two version-dependent platform calls. b schedules a Runnable for the next animation frame,
 * and hV extracts the pointer index from a MotionEvent action value.
 */
package uk.co.senab.photoview;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

public class a_2 {

    public static void b(View view, Runnable runnable) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            c(view, runnable);
        } else {
            // Before Jelly Bean there is no postOnAnimation, so a 16 ms delay stands in for about
            // one frame at 60 frames per second.
            view.postDelayed(runnable, 16);
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private static void c(View view, Runnable runnable) {
        view.postOnAnimation(runnable);
    }

    public static int hV(int action) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            // kF and kE compute the same expression, so both branches return the same index.
            return kF(action);
        } else {
            return kE(action);
        }
    }

    @TargetApi(Build.VERSION_CODES.ECLAIR)
    private static int kE(int action) {
        // Masks the pointer-index bits and shifts them down. For example, an action whose index
        // bits hold 1 yields 1.
        return (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    }

    @TargetApi(android.os.Build.VERSION_CODES.HONEYCOMB)
    private static int kF(int action) {
        return (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    }
}
