/*
 * Checks the four-tab bottom bar of MainActivity and the double back press that exits. Each tap on
 * a CommonTabLayout tab must leave exactly one visible fragment in R.id.fl_change, and the title
 * of tab 0 is hidden only while that tab is selected. shownTab looks only at fragments in that
 * container and fails if two are visible at once.
 */
package rw.android.com.qz.home;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import com.flyco.tablayout.CommonTabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import rw.android.com.qz.AppTest;
import rw.android.com.qz.R;
import rw.android.com.qz.fragment.FunToBuyFragment;
import rw.android.com.qz.fragment.NewMineFragment;
import rw.android.com.qz.fragment.ShopCarFragment;
import rw.android.com.qz.fragment.ShoppingFragment;
import rw.android.com.qz.ui.activity.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MainScreenTest extends AppTest {

    private static Class<?> shownTab(MainActivity main) {
        Class<?> shown = null;
        List<Fragment> fragments = main.getSupportFragmentManager().getFragments();
        for (Fragment f : fragments) {
            if (f.getId() == R.id.fl_change && !f.isHidden()) {
                assertEquals("one tab at a time", null, shown);
                shown = f.getClass();
            }
        }
        return shown;
    }

    @Test
    public void fourTabsSwitchAndBackTwiceExits() {
        signIn(PHONE);
        MainActivity main = launch(MainActivity.class);
        CommonTabLayout tabs = main.findViewById(R.id.tab);
        assertEquals(ShoppingFragment.class, shownTab(main));
        // The home tab starts selected, and while it is selected its own title is hidden.
        assertEquals(View.GONE, tabs.getTitleView(0).getVisibility());
        Class<?>[] expected = {FunToBuyFragment.class, ShopCarFragment.class, NewMineFragment.class, ShoppingFragment.class};
        // order pairs with expected by index. It ends on 0, so the last step checks that returning
        // home hides the title again.
        int[] order = {1, 2, 3, 0};
        for (int i = 0; i < order.length; i++) {
            ((View) tabs.getTitleView(order[i]).getParent()).performClick();
            idle();
            assertEquals(expected[i], shownTab(main));
            assertEquals(order[i] == 0 ? View.GONE : View.VISIBLE, tabs.getTitleView(0).getVisibility());
        }

        // The first back press only shows the toast and keeps the activity. The second press, sent
        // straight after, finishes it.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再点击一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
