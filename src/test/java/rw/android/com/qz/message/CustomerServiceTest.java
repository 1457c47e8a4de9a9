/*
 * Taps the home message button and checks that the customer service screen loads the kefudAddress
 * from the signed-in user's info.
 */
package rw.android.com.qz.message;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;

import rw.android.com.qz.AppTest;
import rw.android.com.qz.R;
import rw.android.com.qz.kefu.WebViewActivity;
import rw.android.com.qz.ui.activity.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CustomerServiceTest extends AppTest {

    @Test
    public void homeMessageButtonOpensTheServiceChatPage() {
        signIn(PHONE);
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.message);
        Activity kefu = follow(main);
        assertTrue(kefu instanceof WebViewActivity);
        // The WebView has no id of its own. It is the first child added to R.id.ll_root.
        WebView page = (WebView) ((ViewGroup) kefu.findViewById(R.id.ll_root)).getChildAt(0);
        assertEquals(server.userInfo(server.state().userByPhone(PHONE)).get("kefudAddress"), shadowOf(page).getLastLoadedUrl());
    }
}
