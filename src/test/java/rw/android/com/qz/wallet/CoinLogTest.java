/*
 * Seeds two coin log records straight into the user's server state, one for each currency type,
 * then opens the dividend history from the incubation screen. The test checks that the pager opens
 * on its second page and that each record shows on exactly one of the two tabs. It then checks
 * that tapping a record copies its LogRecordGUID to the clipboard.
 */
package rw.android.com.qz.wallet;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.view.ViewPager;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

import rw.android.com.qz.R;
import rw.android.com.qz.activity.NewFunMoneyActivity;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** W9: the coin logs of the dividend, from the incubation screen; a tap copies the record number. */
public class CoinLogTest extends WalletSteps {

    @Test
    public void dividendLogsAndCopyingARecordNumber() {
        User user = signIn(PHONE);
        user.list("coinLogs").add(log("L1", 0, -1000, "开始孵化"));
        user.list("coinLogs").add(log("L2", 1, 50, "孵化分红"));
        Activity hatch = launch(NewFunMoneyActivity.class);
        click(hatch, R.id.incubation_dividend);
        Activity history = follow(hatch);
        settle();
        ViewPager pages = history.findViewById(R.id.vp_view);
        // The history opens on page 1, not page 0.
        assertEquals(1, pages.getCurrentItem());
        // Either tab order is accepted; only the split of one record per tab is fixed.
        waitUntil("one log a tab", () -> shows(pages.getChildAt(1), "孵化分红") && shows(pages.getChildAt(0), "开始孵化")
                || shows(pages.getChildAt(0), "孵化分红") && shows(pages.getChildAt(1), "开始孵化"));
        // This rules out both records landing on the first tab.
        assertFalse(shows(pages.getChildAt(0), "孵化分红") && shows(pages.getChildAt(0), "开始孵化"));

        tap(history, "孵化分红");
        waitForToast("已复制到粘贴板！");
        ClipboardManager clipboard = (ClipboardManager) history.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("L2", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /**
     * Builds one log record, with currency written to both CurrencyType and Status. L1 therefore
     * gets 0 for both and L2 gets 1, and these are the only fields besides the id, amount and
     * source that differ between the two records.
     */
    private static Map<String, Object> log(String id, int currency, double amount, String source) {
        Map<String, Object> log = new LinkedHashMap<>();
        log.put("LogRecordGUID", id);
        log.put("CzDate", "2024-05-01 10:00:00");
        log.put("CurrencyCzNumber", amount);
        log.put("SourceType", source);
        log.put("CurrencyType", currency);
        log.put("Status", currency);
        return log;
    }
}
