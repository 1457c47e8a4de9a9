/*
 * Launches the legacy five-tab screen for a signed-in user, taps each radio tab in turn and checks
 * which fragment is left visible in the shared container. shownTab builds on tabsIn, which keeps
 * only the fragments placed in R.id.container. It fails the test when more than one of them is not
 * hidden, so every check also proves that the tabs hide one another.
 */
package rw.android.com.qz.groupbuy;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import rw.android.com.qz.AppTest;
import rw.android.com.qz.R;
import rw.android.com.qz.fragment.FunToBuyFragment;
import rw.android.com.qz.fragment.NewMineFragment;
import rw.android.com.qz.fragment.RedBagFragment;
import rw.android.com.qz.fragment.ShoppingFragment;
import rw.android.com.qz.ui.activity.MainFragmentActivity;
import rw.android.com.qz.ui.fragment.SecondFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The five-tab shell (ui/fragment/MainFragment) on its screen MainFragmentActivity. */
public class OldShellTest extends AppTest {

    @Test
    public void shellSwitchesItsFiveTabs() {
        signIn(PHONE);
        MainFragmentActivity host = launch(MainFragmentActivity.class);
        assertEquals(ShoppingFragment.class, shownTab(host).getClass());

        // The tabs and screens arrays pair by index. The last tap goes back to rb_home, so the
        // loop ends on the starting ShoppingFragment.
        int[] tabs = {R.id.rb_quxianggou, R.id.rb_fuli, R.id.rb_quzhuan, R.id.rb_mine, R.id.rb_home};
        Class<?>[] screens = {FunToBuyFragment.class, RedBagFragment.class, SecondFragment.class, NewMineFragment.class,
                ShoppingFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            click(host, tabs[i]);
            assertEquals(screens[i], shownTab(host).getClass());
        }
        // Five fragments in the container after every tab has been visited means each tab added
        // exactly one fragment and none was added twice.
        assertEquals(5, tabsIn(host).size());
    }

    private static List<Fragment> tabsIn(FragmentActivity host) {
        List<Fragment> tabs = new ArrayList<>();
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.container) {
                tabs.add(f);
            }
        }
        return tabs;
    }

    private static Fragment shownTab(FragmentActivity host) {
        Fragment shown = null;
        for (Fragment f : tabsIn(host)) {
            if (!f.isHidden()) {
                // Asserting null before each assignment fails as soon as a second visible fragment
                // turns up.
                assertNull(shown);
                shown = f;
            }
        }
        return shown;
    }
}
