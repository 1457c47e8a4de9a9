package rw.android.com.qz.web;

import android.app.Activity;
import android.content.Intent;
import android.webkit.ConsoleMessage;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import rw.android.com.qz.AppTest;
import rw.android.com.qz.R;
import rw.android.com.qz.activity.BuyCardActivity;
import rw.android.com.qz.activity.FullWebViewActivity;
import rw.android.com.qz.activity.TravelTeamActivity;
import rw.android.com.qz.activity.TravelWithDrawalActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FullWebViewTest extends AppTest {

    @Test
    public void invitePageShowsTheCountsItIsGivenAndCallsTheBridge() throws Exception {
        signIn(PHONE);
        // The query carries the two counts; the served page must echo number=3 and
        // maxIncubationGold=26.80 into its bold elements.
        String url = "http://share.example/ShareStyle.html?number=3&maxIncubationGold=26.80";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullWebViewActivity.class)
                .putExtra("url", url).putExtra("title", "分享好友");
        FullWebViewActivity page = launch(FullWebViewActivity.class, intent);
        assertEquals("分享好友", text(page, R.id.toolbar_title));
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webViewLayout)).getLastLoadedUrl());

        String html = get(url);
        assertTrue(html.contains("<b id=\"number\">3</b>"));
        assertTrue(html.contains("<b id=\"gold\">26.80</b>"));
        // The page's script calls these bridge methods by name, so they must match the methods the
        // activity exposes.
        for (String call : new String[]{"invitationClick", "LookDetail", "withdrawalClick", "payCard"}) {
            assertTrue(call, html.contains("jsBridge." + call + "()"));
        }
    }

    @Test
    public void bridgeCallsOpenTheirScreensAndTheIosFallbackClosesThePage() {
        signIn(PHONE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullWebViewActivity.class)
                .putExtra("title", "活动规则").putExtra("content", "<p>规则</p>");
        FullWebViewActivity page = launch(FullWebViewActivity.class, intent);
        WebView web = page.findViewById(R.id.webViewLayout);
        assertEquals("<p>规则</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);

        FullWebViewActivity.JsInterface bridge = bridge(page);
        bridge.payCard();
        // Each bridge call starts one screen, which nextScreen reports in turn.
        assertEquals(BuyCardActivity.class.getName(), nextScreen(page).getComponent().getClassName());
        bridge.LookDetail();
        assertEquals(TravelTeamActivity.class.getName(), nextScreen(page).getComponent().getClassName());
        bridge.withdrawalClick();
        assertEquals(TravelWithDrawalActivity.class.getName(), nextScreen(page).getComponent().getClassName());
        // By the end of the three calls the page is finishing, so a fresh page is launched below
        // to check the console handling.
        assertTrue(page.isFinishing());

        FullWebViewActivity other = launch(FullWebViewActivity.class, intent);
        WebView otherWeb = other.findViewById(R.id.webViewLayout);
        // A plain log message leaves the page open; only the error about reading messageHandlers
        // of undefined closes it.
        shadowOf(otherWeb).getWebChromeClient().onConsoleMessage(
                new ConsoleMessage("console: hello", "", 1, ConsoleMessage.MessageLevel.LOG));
        assertFalse(other.isFinishing());
        shadowOf(otherWeb).getWebChromeClient().onConsoleMessage(new ConsoleMessage(
                "Uncaught TypeError: Cannot read property 'messageHandlers' of undefined", "", 1, ConsoleMessage.MessageLevel.ERROR));
        assertTrue(other.isFinishing());
    }

    private static FullWebViewActivity.JsInterface bridge(Activity page) {
        WebView web = page.findViewById(R.id.webViewLayout);
        return (FullWebViewActivity.JsInterface) shadowOf(web).getJavascriptInterface("jsBridge");
    }

    /** A page as the WebView would get it: the app's address, sent to the server stand-in. */
    private String get(String url) throws Exception {
        URL local = new URL(url.replaceFirst("^https?://[^/]+", "http://127.0.0.1:" + server.port()));
        // The \A delimiter makes the whole body one token; an empty body makes next() throw.
        try (InputStream in = local.openStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return s.next();
        }
    }
}
