/*
 * Seeds the signed-in user's orders and pay log on the fake server, then opens the Mine tab. It
 * checks the profile, order badges, card-dependent views, clipboard copy and invite link the tab
 * builds from that data. FromMineTab's helpers handle opening the tab and tapping its views.
 */
package rw.android.com.qz.account;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

import rw.android.com.qz.R;
import rw.android.com.qz.activity.FullWebViewActivity;
import rw.android.com.qz.ui.activity.MainActivity;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MineTest extends FromMineTab {

    /**
     * Builds one order row in the shape the server keeps; LinkedHashMap keeps keys in insertion
     * order.
     */
    private static Map<String, Object> order(String type, int status) {
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("orderType", type);
        order.put("status", status);
        return order;
    }

    @Test
    public void mineTabShowsTheProfileAndBadges() {
        User user = server.state().userByPhone(PHONE);
        user.list("orders").add(order("shop", 1));
        user.list("orders").add(order("tour", 0));
        user.list("orders").add(order("shop", 2));
        user.list("orders").add(order("shop", 3));
        user.list("orders").add(order("tour", 2));
        Map<String, Object> bonus = new LinkedHashMap<>();
        bonus.put("PayType", "bonu");
        bonus.put("PayAmount", "+26.80");
        user.list("payLog").add(bonus);
        MainActivity main = openMine(PHONE);
        assertEquals("演示用户", text(main, R.id.name));
        assertEquals(PHONE, text(main, R.id.invitation_code));
        // The five seeded orders mix types and statuses so that the two badges come out at 2 and
        // 1.
        assertEquals("2", text(main, R.id.daifa));
        assertEquals("1", text(main, R.id.daishou));
        // With no card seeded, the no-card view is shown and the other view is hidden.
        assertEquals(View.VISIBLE, main.findViewById(R.id.fun_tour_no_card).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.fun_tour).getVisibility());

        tapMine(main, R.id.copy);
        // waitForMessage accepts any toast shown so far, since other tabs may toast while this one
        // is waited on.
        waitForMessage("已复制到粘贴板");
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(PHONE, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        tapMine(main, R.id.invitefriends);
        waitUntil("share page", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent share = nextScreen(main);
        assertEquals(FullWebViewActivity.class.getName(), share.getComponent().getClassName());
        // The invite URL carries the single bonus entry's amount +26.80 without its sign.
        assertEquals("http://share.example/ShareStyle.html?number=2&maxIncubationGold=26.80", share.getStringExtra("url"));
    }
}
