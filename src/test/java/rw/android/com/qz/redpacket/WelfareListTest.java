/*
 * Runs the welfare tab of the main screen end to end. The test signs in, switches to the tab and
 * fakes a pull-to-refresh gesture on the list frame. It then waits for three activities and checks
 * the row status labels. Finally it compares what tapping an ended row and a running row does.
 * pullDown builds the touch sequence for the gesture, and rowText reads one field from a freshly
 * built row.
 */
package rw.android.com.qz.redpacket;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import rw.android.com.qz.AppTest;
import rw.android.com.qz.R;
import rw.android.com.qz.activity.RobRedPacketHomeActivity;
import rw.android.com.qz.ui.activity.MainFragmentActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** R3: the welfare list (RedBagFragment, the 福利 tab of MainFragmentActivity). */
public class WelfareListTest extends AppTest {

    @Test
    public void pullingTheWelfareListLoadsItAndOpensTheRunningRain() {
        signIn(PHONE);
        MainFragmentActivity main = launch(MainFragmentActivity.class);
        click(main, R.id.rb_fuli);
        // Lookups go through the view of the fragment in R.id.container, so they are limited to
        // the tab that the click just showed.
        View view = main.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        pullDown(view.findViewById(R.id.rotate_header_list_view_frame));
        ListView list = view.findViewById(R.id.fuli_list);
        // The null check must come first, because the adapter may not be attached yet when polling
        // starts; without it, getCount would throw instead of waiting.
        waitUntil("activities", () -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        assertEquals("本月福利活动", ((TextView) view.findViewById(R.id.fuli_name)).getText().toString());
        assertEquals("进行中", rowText(list, 0, R.id.welfare_status));
        assertEquals("已结束", rowText(list, 1, R.id.welfare_status));

        // Row 1 has ended, so tapping it only raises a toast; a null nextScreen confirms that no
        // activity was started.
        list.performItemClick(null, 1, 1);
        assertEquals("该活动已结束", ShadowToast.getTextOfLatestToast());
        assertNull(nextScreen(main));
        list.performItemClick(null, 0, 0);
        assertTrue(follow(main) instanceof RobRedPacketHomeActivity);
    }

    /**
     * Asks the adapter to build row i with no recycled view, so the text comes from the adapter's
     * current data even if that row is not laid out on screen.
     */
    private static String rowText(ListView list, int i, int id) {
        return ((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString();
    }

    /** Pulls the frame's content down, as a user refreshing does. */
    private static void pullDown(View frame) {
        // Every event shares the down time t, and each move is 10 ms later than the last.
        long t = SystemClock.uptimeMillis();
        int x = frame.getWidth() / 2;
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int step = 1; step <= 10; step++) {
            // The y value starts at 10 and grows by 40 per step, so step 10 reaches 410, a 400 px
            // drag.
            frame.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 10, MotionEvent.ACTION_MOVE, x, 10 + step * 40, 0));
        }
        // The release comes at 120 ms, after the last move at 100 ms, and at the same y of 410.
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, 410, 0));
        idle();
    }
}
