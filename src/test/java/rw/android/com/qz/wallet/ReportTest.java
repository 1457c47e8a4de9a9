/*
 * Seeds trade history, coin logs, recharges and cashes straight into the user's server state as
 * plain maps built by record, log and money, then opens the history and profit report screens. The
 * history test checks that each order type lands on its own tab. The report test dates its records
 * today in the WalletApi.CHINA zone and adds an older dividend and an unpaid recharge. The report
 * must show only today's dividend and only the paid recharge, and its team part must list the
 * first two members but not the third.
 */
package rw.android.com.qz.wallet;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import org.junit.Test;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

import rw.android.com.qz.R;
import rw.android.com.qz.ui.activity.HistoryOrderActivity;
import rw.android.com.qz.ui.activity.YLBBActivity;
import server.User;
import server.WalletApi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** W11: trade history by type and the personal and team profit reports (screens nothing opens). */
public class ReportTest extends WalletSteps {

    @Test
    public void historyOrdersByType() {
        User user = signIn(PHONE);
        user.list("tradeHistory").add(record(0, "T-OWN", 50, "孵化分红"));
        user.list("tradeHistory").add(record(1, "T-TEAM", 5, "团队回馈"));
        Activity history = launch(HistoryOrderActivity.class);
        settle();
        ViewPager pages = history.findViewById(R.id.vp_view);
        waitUntil("both tabs", () -> shows(history, "T-OWN") && shows(history, "T-TEAM"));
        // Comparing the two booleans with != requires exactly one of the two records on the first
        // tab.
        assertTrue(shows(pages.getChildAt(0), "T-OWN") != shows(pages.getChildAt(0), "T-TEAM"));
        // The own order's amount of 50 is shown as "+50.0".
        assertTrue(shows(history, "+50.0"));
    }

    @Test
    public void personalAndTeamReportOfToday() {
        User user = signIn(PHONE);
        // Today is taken in the same zone as WalletApi.CHINA, so the seeded records fall on the
        // report's day even when the JVM's default zone is on another date.
        String today = LocalDate.now(WalletApi.CHINA) + " 09:00:00";
        user.list("coinLogs").add(log(0, -1000, "开始孵化", today));
        user.list("coinLogs").add(log(1, 50, "孵化分红", today));
        // This 40 dividend from 2020 must not be added to today's 50, so "90.00" must not appear.
        user.list("coinLogs").add(log(1, 40, "孵化分红", "2020-01-01 09:00:00"));
        user.list("recharges").add(money("200.00", 1, today));
        // The status-0 recharge of 300.00 must not be added to the paid 200.00, so "500.00" must
        // not appear, while the status-0 cash of 1000.00 is still shown.
        user.list("recharges").add(money("300.00", 0, today));
        user.list("cashes").add(money("1000.00", 0, today));
        Activity report = launch(YLBBActivity.class);
        settle();
        waitUntil("personal report", () -> shows(report, "演示用户") && shows(report, "50.00"));
        assertTrue(shows(report, "200.00") && shows(report, "1000.00"));
        assertFalse(shows(report, "90.00") || shows(report, "500.00"));
        waitUntil("team report", () -> shows(report, "团队成员一") && shows(report, "团队成员二"));
        assertFalse(shows(report, "团队成员三"));
    }

    /**
     * Builds a trade record whose MatchAmt and HlAmount both hold the given amount; type goes into
     * OrderType, which splits the records between tabs.
     */
    private static Map<String, Object> record(int type, String id, int amount, String name) {
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("TradeOrderGUID", id);
        record.put("OrderType", type);
        record.put("MatchAmt", amount);
        record.put("HlAmount", amount);
        record.put("CreateDate", "2024-05-01 10:00:00");
        record.put("StatusName", name);
        return record;
    }

    private static Map<String, Object> log(int currency, double amount, String source, String date) {
        Map<String, Object> log = new LinkedHashMap<>();
        log.put("CzDate", date);
        log.put("CurrencyCzNumber", amount);
        log.put("SourceType", source);
        log.put("CurrencyType", currency);
        return log;
    }

    private static Map<String, Object> money(String amount, int status, String date) {
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("RcAmount", amount);
        record.put("Status", status);
        record.put("CreateDate", date);
        return record;
    }
}
