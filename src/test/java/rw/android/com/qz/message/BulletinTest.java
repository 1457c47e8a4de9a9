/*
 * Opens the bulletin list, checks the rows bound from the server, then taps the third bulletin and
 * checks its details screen. The waits come before the reads: first until the adapter holds three
 * items, then idle so the RecyclerView lays out children that getChildAt can return.
 */
package rw.android.com.qz.message;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;

import rw.android.com.qz.AppTest;
import rw.android.com.qz.R;
import rw.android.com.qz.ui.activity.SystemMsgListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BulletinTest extends AppTest {

    @Test
    public void bulletinListOpensTheTappedBulletin() {
        signIn(PHONE);
        SystemMsgListActivity list = launch(SystemMsgListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rlv_content);
        waitUntil("bulletins", () -> rows.getAdapter().getItemCount() == 3);
        idle();
        assertEquals("畅游年卡全新上线，持卡畅游全国景区", rowText(rows, 0, R.id.tv_text));
        assertEquals("2020-05-20 22:00:00", rowText(rows, 2, R.id.tv_date));

        // The third row opens its details screen, which follow starts. The title is filled in only
        // after the details request answers, hence the wait.
        rows.getChildAt(2).performClick();
        idle();
        Activity details = follow(list);
        waitUntil("bulletin", () -> !text(details, R.id.tv_title).isEmpty());
        assertEquals("系统维护通知", text(details, R.id.tv_title));
        assertEquals("2020-05-20 22:00:00", text(details, R.id.tv_date));
        WebView body = details.findViewById(R.id.tv_text);
        // The body is loaded with loadDataWithBaseURL rather than from a URL, so the check reads
        // the loaded data string.
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("暂停提现与充值"));
    }

    /**
     * getChildAt indexes laid-out children, so only rows already on screen can be read.
     */
    private static String rowText(RecyclerView rows, int row, int id) {
        return ((TextView) rows.getChildAt(row).findViewById(id)).getText().toString();
    }
}
