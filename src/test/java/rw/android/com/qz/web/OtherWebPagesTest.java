package rw.android.com.qz.web;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import rw.android.com.qz.AppTest;
import rw.android.com.qz.R;
import rw.android.com.qz.activity.NewFunMoneyActivity;
import rw.android.com.qz.activity.NewTypeWebViewActivity;
import rw.android.com.qz.activity.TravelTeamActivity;
import rw.android.com.qz.ui.activity.EditAlipayToCardAccountActivity;
import rw.android.com.qz.ui.activity.WebActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OtherWebPagesTest extends AppTest {

    @Test
    public void newTypePageLoadsItsAddressAndItsBridgeOpensScreens() {
        signIn(PHONE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewTypeWebViewActivity.class)
                .putExtra("url", "http://203.0.113.10/ActivityRules.html").putExtra("title", "活动规则");
        NewTypeWebViewActivity page = launch(NewTypeWebViewActivity.class, intent);
        assertEquals("活动规则", text(page, R.id.toolbar_title));
        WebView web = page.findViewById(R.id.webViewLayout);
        assertEquals("http://203.0.113.10/ActivityRules.html", shadowOf(web).getLastLoadedUrl());

        // The bridge is the object registered as jsBridge, and each of its calls starts one
        // screen.
        NewTypeWebViewActivity.JsInterface bridge = (NewTypeWebViewActivity.JsInterface) shadowOf(web).getJavascriptInterface("jsBridge");
        bridge.lookDetail();
        assertEquals(TravelTeamActivity.class.getName(), nextScreen(page).getComponent().getClassName());
        bridge.ImmediatelyHatch();
        assertEquals(NewFunMoneyActivity.class.getName(), nextScreen(page).getComponent().getClassName());
    }

    @Test
    public void cardAccountHintOpensTheIdCardPage() {
        signIn(PHONE);
        EditAlipayToCardAccountActivity form = launch(EditAlipayToCardAccountActivity.class);
        click(form, R.id.tv_hint_1);
        Activity page = follow(form);
        assertTrue(page instanceof WebActivity);
        // The WebView has no id of its own here; it is taken as the first child of ll_root.
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.ll_root)).getChildAt(0);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url.endsWith(".html"));
        // The address is the cardidhtml value of the user's info, so changing that value on the
        // server changes the page.
        assertEquals(server.userInfo(server.state().userByPhone(PHONE)).get("cardidhtml"), url);
        // A title fed through the chrome client becomes the toolbar title.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "身份证说明");
        assertEquals("身份证说明", text(page, R.id.toolbar_title));
    }
}
