/*
 * Drives the eight-cell lucky draw panel and the draw history list against LuckyApi on the test
 * server. The server decides a draw on the tap: the test reads the new history entry and the
 * remaining draws at once, then runs the clock until the panel stops and checks that the one
 * marked cell is that prize. History is paged: twenty seeded entries plus the real one give a
 * first page of 20, then 21 after pulling up. A second test sets zero draws and checks that the
 * tap is refused with nothing recorded.
 */
package rw.android.com.qz.redpacket;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rw.android.com.qz.AppTest;
import rw.android.com.qz.R;
import rw.android.com.qz.model.LuckyHistoryData;
import rw.android.com.qz.oil.OilRecordsTest;
import rw.android.com.qz.ui.activity.LuckyActivity;
import rw.android.com.qz.ui.activity.LuckyHistoryActivity;
import rw.android.com.qz.ui.luckyDraw.LuckyMonkeyPanelView;
import rw.android.com.qz.ui.luckyDraw.PanelItemView;
import server.LuckyApi;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static rw.android.com.qz.redpacket.RedPacketRainTest.later;

/** L1: the lucky draw panel and its history (LuckyActivity is opened by nothing in the app, so Android starts it). */
public class LuckyDrawTest extends AppTest {

    @Test
    public void drawSpinsAndStopsOnThePrizeTheServerChose() {
        User user = signIn(PHONE);
        LuckyActivity lucky = launch(LuckyActivity.class);
        LuckyMonkeyPanelView panel = lucky.findViewById(R.id.lmpv_view);
        // mId is filled once the prize list has reached the cells, so it serves as the signal that
        // loading is done.
        waitUntil("prizes", () -> cell(panel, 0).mId != null);
        assertEquals("畅游年卡", title(cell(panel, 0)));
        assertEquals("谢谢参与", title(cell(panel, 1)));

        click(lucky, R.id.btn_action);
        waitUntil("spin", panel::isRunning);
        View button = lucky.findViewById(R.id.btn_action);
        // The button stays disabled while the panel runs, so a second tap cannot start another
        // draw.
        assertFalse(button.isEnabled());
        // The prize is already in the server history when the spin starts, and two draws remain
        // after this one.
        String prize = (String) server.api(LuckyApi.class).history(user).get(0).get("LuckdrawName");
        assertEquals(2, server.api(LuckyApi.class).draws(user));
        // 3000 ms lets the spin reach its stop, and the later 2000 ms lets the button re-enable.
        later(3000);
        waitUntil("stop", () -> !panel.isRunning());
        later(2000);
        assertTrue(button.isEnabled());
        List<String> lit = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            // The cell the panel stopped on is the one whose getFocus is false, so exactly one
            // title should be collected.
            if (!cell(panel, i).getFocus()) {
                lit.add(title(cell(panel, i)));
            }
        }
        assertEquals(1, lit.size());
        assertEquals(prize, lit.get(0));

        // Twenty older entries are appended after the real draw, so the real prize stays at index
        // 0 and the total becomes 21.
        for (int i = 0; i < 20; i++) {
            Map<String, Object> earlier = new HashMap<>();
            earlier.put("LuckdrawName", "谢谢参与");
            earlier.put("CreateDate", "2024-06-01 10:00:00");
            server.api(LuckyApi.class).history(user).add(earlier);
        }
        click(lucky, R.id.toolbar_subtitle);
        Activity history = follow(lucky);
        assertTrue(history instanceof LuckyHistoryActivity);
        RecyclerView rows = history.findViewById(R.id.rlv_content);
        // The first page holds 20 items, and pulling up loads the remaining one.
        waitUntil("first page", () -> rows.getAdapter().getItemCount() == 20);
        assertEquals(prize, ((LuckyHistoryData) ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getItem(0)).getLuckdrawName());
        OilRecordsTest.pullUp(history.findViewById(R.id.trl_refresh));
        waitUntil("second page", () -> rows.getAdapter().getItemCount() == 21);
    }

    @Test
    public void withoutDrawsLeftNothingSpins() {
        User user = signIn(PHONE);
        // With zero draws, the tap shows the not-enough-draws toast, leaves the button enabled and
        // records no history.
        server.api(LuckyApi.class).setDraws(user, 0);
        LuckyActivity lucky = launch(LuckyActivity.class);
        LuckyMonkeyPanelView panel = lucky.findViewById(R.id.lmpv_view);
        waitUntil("prizes", () -> cell(panel, 0).mId != null);
        click(lucky, R.id.btn_action);
        waitForToast("抽奖次数不足");
        assertTrue(lucky.findViewById(R.id.btn_action).isEnabled());
        assertFalse(panel.isRunning());
        assertTrue(server.api(LuckyApi.class).history(user).isEmpty());
    }

    /**
     * getItemViewArr holds the panel's cells, and index i is read in the order that array keeps.
     */
    private static PanelItemView cell(LuckyMonkeyPanelView panel, int i) {
        return (PanelItemView) panel.getItemViewArr()[i];
    }

    private static String title(PanelItemView cell) {
        return ((TextView) cell.findViewById(R.id.tv_item_title)).getText().toString();
    }
}
