/*
 * Opens the more-chances screen from the red packet lobby, checks its daily and activity task
 * lists, signs in for the day and follows two task rows to the screens they open. Sign-in is
 * checked on the server, where chances go from 3 to 4, and back on the lobby, which must pick up
 * the new count while still alive under the more screen.
 */
package rw.android.com.qz.redpacket;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import rw.android.com.qz.AppTest;
import rw.android.com.qz.R;
import rw.android.com.qz.activity.BuyCardActivity;
import rw.android.com.qz.activity.FullWebViewActivity;
import rw.android.com.qz.activity.RedPacketMoreChanceActivity;
import rw.android.com.qz.activity.RobRedPacketHomeActivity;
import server.RedPacketApi;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static rw.android.com.qz.redpacket.RedPacketRainTest.later;

/** R2: more chances: the daily sign-in strip and the tasks. */
public class MoreChancesTest extends AppTest {

    @Test
    public void dailySignInAddsAChanceAndTasksLeadOn() {
        User user = signIn(PHONE);
        RobRedPacketHomeActivity lobby = launch(RobRedPacketHomeActivity.class);
        waitUntil("chances", () -> text(lobby, R.id.redpacket_num).equals("剩余3次"));
        click(lobby, R.id.redpacket_btn_morechance);
        Activity more = follow(lobby);
        assertTrue(more instanceof RedPacketMoreChanceActivity);
        later(100);
        ListView daily = more.findViewById(R.id.day_task);
        ListView activity = more.findViewById(R.id.activity_task);
        // Waits until both task lists have adapters before reading rows from either one.
        waitUntil("tasks", () -> daily.getAdapter() != null && activity.getAdapter() != null);
        assertEquals("0", text(more, R.id.day));
        assertEquals("每日签到", rowText(daily, 0, R.id.title));
        assertEquals("+5", rowText(activity, 0, R.id.number));

        // Signing in adds one chance: the day count goes from 0 to 1, chances go from 3 to 4, and
        // sign_in stops being clickable.
        click(more, R.id.sign_in);
        waitForToast("签到成功");
        waitUntil("signed in", () -> text(more, R.id.day).equals("1"));
        assertFalse(more.findViewById(R.id.sign_in).isClickable());
        assertEquals(4, server.api(RedPacketApi.class).chances(user));
        // The lobby is never relaunched, so it must refresh its own count.
        waitUntil("lobby counts it", () -> text(lobby, R.id.redpacket_num).equals("剩余4次"));

        // Daily row 1 opens a web view whose url ends with the share page, and activity row 0
        // opens the card purchase screen.
        row(daily, 1).findViewById(R.id.relative).performClick();
        Activity share = follow(more);
        assertTrue(share instanceof FullWebViewActivity);
        assertTrue(share.getIntent().getStringExtra("url").endsWith("/ShareStyle.html"));
        row(activity, 0).findViewById(R.id.relative).performClick();
        assertTrue(follow(more) instanceof BuyCardActivity);
    }

    /**
     * Builds a fresh row view from the adapter with no recycled view, so clicks run the listeners
     * the adapter sets on that new row.
     */
    private static View row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    private static String rowText(ListView list, int i, int id) {
        return ((TextView) row(list, i).findViewById(id)).getText().toString();
    }
}
