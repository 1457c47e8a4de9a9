/*
 * Plays the red packet rain from the home screen's icon through the lobby into the game. It grabs
 * packets by tapping a grid over the falling view, then checks the result dialog, the server's won
 * total, the pay log, the wallet credit and the lobby's updated chances. Time is driven with
 * later, which idles the main looper by a given span; the other red packet and lucky draw tests
 * reuse it. A second test covers starting with no chance left and starting after the rain has
 * ended, when the lobby buttons open no screen.
 */
package rw.android.com.qz.redpacket;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import rw.android.com.qz.AppTest;
import rw.android.com.qz.R;
import rw.android.com.qz.activity.RobRedPacketActivity;
import rw.android.com.qz.activity.RobRedPacketHomeActivity;
import rw.android.com.qz.activity.TravelMoneyRecordsActivity;
import rw.android.com.qz.dialog.RedPacketDialog;
import rw.android.com.qz.ui.activity.MainActivity;
import server.RedPacketApi;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** R1: the red packet rain: lobby, falling packets, grabbing, the result and the chances. */
public class RedPacketRainTest extends AppTest {

    @Test
    public void homeRedIconToRainGrabbedPacketsAreCredited() {
        User user = signIn(PHONE);
        MainActivity main = launch(MainActivity.class);
        View icon = main.findViewById(R.id.red_image);
        waitUntil("red packet icon", () -> icon.getVisibility() == View.VISIBLE);
        icon.performClick();
        Activity lobby = follow(main);
        assertTrue(lobby instanceof RobRedPacketHomeActivity);
        waitUntil("chances", () -> text(lobby, R.id.redpacket_num).equals("剩余3次"));

        click(lobby, R.id.rob_redpacket);
        Activity game = follow(lobby);
        assertTrue(game instanceof RobRedPacketActivity);
        startRain(game);
        // A chance is spent when the round starts, before any packet is caught: 3 goes to 2.
        assertEquals(2, server.api(RedPacketApi.class).chances(user));
        // A one-second idle lets packets fall into the tapped area.
        later(1000);
        assertEquals(2, grab(game, 2));
        // total_price holds the running sum of caught packets, which the dialog and the server
        // must both match.
        String money = text(game, R.id.total_price);

        // 15 s lets the round end so the result dialog shows.
        later(15000);
        waitUntil("result", () -> latestDialog() instanceof RedPacketDialog && latestDialog().isShowing());
        Dialog result = latestDialog();
        assertEquals("2", ((TextView) result.findViewById(R.id.number)).getText().toString());
        assertEquals(money, ((TextView) result.findViewById(R.id.money)).getText().toString());
        assertEquals("2", ((TextView) result.findViewById(R.id.number_1)).getText().toString());
        assertEquals(Double.parseDouble(money), server.api(RedPacketApi.class).won(user), 0.0005);
        assertEquals("redpack", user.list("payLog").get(0).get("PayType"));
        // The expected wallet is 1000 plus the won amount, so the signed-in user must start with
        // 1000. The 0.006 tolerance covers the displayed amount's rounding.
        assertEquals(1000 + Double.parseDouble(money), user.num("Wallet"), 0.006);

        result.findViewById(R.id.back).performClick();
        assertTrue(game.isFinishing());
        // After the game closes, the lobby shows 2 chances left and the same won total.
        waitUntil("lobby again", () -> text(lobby, R.id.redpacket_num).equals("剩余2次"));
        assertEquals(money, text(lobby, R.id.total_price));
        click(lobby, R.id.total_price);
        assertTrue(follow(lobby) instanceof TravelMoneyRecordsActivity);
    }

    @Test
    public void noChanceOrEndedRainStartsNoGame() {
        User user = signIn(PHONE);
        RedPacketApi rain = server.api(RedPacketApi.class);
        // One chance only: the first round spends it, so once_more in the result dialog must be
        // refused.
        rain.setChances(user, 1);
        RobRedPacketHomeActivity lobby = launch(RobRedPacketHomeActivity.class);
        waitUntil("chances", () -> text(lobby, R.id.redpacket_num).equals("剩余1次"));
        click(lobby, R.id.rob_redpacket);
        Activity game = follow(lobby);
        startRain(game);
        later(15000);
        waitUntil("result", () -> latestDialog() instanceof RedPacketDialog && latestDialog().isShowing());
        latestDialog().findViewById(R.id.once_more).performClick();
        assertEquals("红包雨次数不足，请返回前往获取", ShadowToast.getTextOfLatestToast());

        RobRedPacketHomeActivity empty = launch(RobRedPacketHomeActivity.class);
        waitUntil("no chance", () -> text(empty, R.id.redpacket_num).equals("剩余0次"));
        click(empty, R.id.rob_redpacket);
        assertEquals("红包雨次数不足，请前往获取更多机会", ShadowToast.getTextOfLatestToast());
        // A null next screen shows the tap started nothing.
        assertNull(nextScreen(empty));

        // With status 0, the rain is reported as ended at launch, and even with 5 chances neither
        // lobby button starts a screen.
        rain.setStatus(0);
        rain.setChances(user, 5);
        RobRedPacketHomeActivity ended = launch(RobRedPacketHomeActivity.class);
        waitForToast("红包雨福利已结束");
        click(ended, R.id.rob_redpacket);
        click(ended, R.id.redpacket_btn_morechance);
        assertNull(nextScreen(ended));
    }

    /** Waits for the round's packets and lets the three-second count down run out, so the packets fall. */
    private static void startRain(Activity game) {
        // The countdown text fills in when the round data arrives. If red_daojishi is not shown
        // yet, three more seconds run the count down out.
        waitUntil("round", () -> text(game, R.id.daojishi).length() > 0);
        if (game.findViewById(R.id.red_daojishi).getVisibility() != View.VISIBLE) {
            later(3000);
        }
        assertEquals(View.VISIBLE, game.findViewById(R.id.red_daojishi).getVisibility());
    }

    /** Taps over the rain until {@code wanted} packets are caught; the number caught. */
    private static int grab(Activity game, int wanted) {
        View rain = game.findViewById(R.id.red_packets_view);
        int caught = 0;
        // Steps 40 px along each axis, row by row, and stops once wanted catches are counted. A
        // view with zero width or height gives 0.
        for (int y = 0; y < rain.getHeight() && caught < wanted; y += 40) {
            for (int x = 0; x < rain.getWidth() && caught < wanted; x += 40) {
                // A catch is detected by the running total changing, so two packets caught by one
                // tap count once.
                String before = text(game, R.id.total_price);
                long t = SystemClock.uptimeMillis();
                // A DOWN and an UP at the same point and time make a single tap.
                rain.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                rain.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
                if (!before.equals(text(game, R.id.total_price))) {
                    caught++;
                }
            }
        }
        return caught;
    }

    /**
     * Advances the main looper clock by millis and runs every task due in that span.
     */
    static void later(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }
}
