package rw.android.com.qz.account;

import android.support.v4.app.Fragment;
import android.view.View;

import com.flyco.tablayout.CommonTabLayout;

import org.robolectric.shadows.ShadowToast;

import rw.android.com.qz.AppTest;
import rw.android.com.qz.R;
import rw.android.com.qz.fragment.NewMineFragment;
import rw.android.com.qz.ui.activity.MainActivity;

/** Tests of the jobs reached from the Mine tab. */
abstract class FromMineTab extends AppTest {

    /** Signs in, starts the main screen and opens the Mine tab once its profile has arrived. */
    MainActivity openMine(String phone) {
        signIn(phone);
        MainActivity main = launch(MainActivity.class);
        ((View) ((CommonTabLayout) main.findViewById(R.id.tab)).getTitleView(3).getParent()).performClick();
        waitUntil("profile", () -> !text(main, R.id.name).isEmpty());
        return main;
    }

    /** Waits for a message; other tabs' answers may toast in between, so any toast so far counts. */
    static void waitForMessage(String text) {
        waitUntil("toast " + text, () -> ShadowToast.showedToast(text));
    }

    /** Taps a view of the Mine tab (other tabs use some of the same ids). */
    static void tapMine(MainActivity main, int id) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewMineFragment) {
                f.getView().findViewById(id).performClick();
                idle();
            }
        }
    }
}
