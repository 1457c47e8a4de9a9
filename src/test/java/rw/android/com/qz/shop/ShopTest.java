package rw.android.com.qz.shop;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;

import java.util.ArrayList;
import java.util.List;

import rw.android.com.qz.AppTest;
import rw.android.com.qz.R;
import rw.android.com.qz.ui.activity.MainActivity;

import static org.junit.Assert.assertEquals;

/** Steps the shop and order tests share: open a main tab, read and tap list rows, see which screen opened. */
public abstract class ShopTest extends AppTest {

    /** Opens a tab of the main screen and returns its fragment's view. */
    protected static View tab(MainActivity main, int index, Class<? extends Fragment> fragment) {
        ((View) ((CommonTabLayout) main.findViewById(R.id.tab)).getTitleView(index).getParent()).performClick();
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + fragment.getSimpleName());
    }

    /** Lets the main looper's clock run on, for work the screens post with a delay (their first refresh). */
    protected static void later(long millis) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** Drags a pull-to-refresh frame upwards (load more) as a finger would. */
    protected static void pullUp(View frame) {
        View content = ((android.view.ViewGroup) frame).getChildAt(0);
        for (int i = 0; i < 50 && content.canScrollVertically(1); i++) {
            content.scrollBy(0, 1000);
            idle();
        }
        long t = android.os.SystemClock.uptimeMillis();
        float x = frame.getWidth() / 2f;
        float y = frame.getHeight() - 10f;
        frame.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            frame.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, x, y - i * 60, 0));
        }
        frame.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 120, android.view.MotionEvent.ACTION_UP, x, y - 600, 0));
        idle();
    }

    /** Row i of a RecyclerView, bound by its adapter. */
    @SuppressWarnings("unchecked")
    protected static View row(RecyclerView list, int i) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    /** Row i of a ListView or GridView, made by its adapter. */
    protected static View row(AdapterView<?> list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    protected static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    protected static List<String> texts(AdapterView<?> list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            texts.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** Waits for the next screen the activity opens (after a server answer). */
    protected static Intent opened(Activity from) {
        Intent[] next = new Intent[1];
        waitUntil("next screen", () -> (next[0] = nextScreen(from)) != null);
        return next[0];
    }

    /** Asserts the screen the activity opened last, and its "shopId" extra when given. */
    protected static void assertOpened(Activity from, Class<? extends Activity> screen, String shopId) {
        Intent next = nextScreen(from);
        assertEquals(screen.getName(), next == null ? null : next.getComponent().getClassName());
        if (shopId != null) {
            assertEquals(shopId, next.getStringExtra("shopId"));
        }
    }
}
