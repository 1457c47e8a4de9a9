/*
 * Signs in and opens the main screen in two ways. In one, the server has issued a new token; in
 * the other, the server is stopped. A refused session clears the saved token, user and push alias
 * and starts the login screen. An unreachable server only shows a timeout toast and keeps the
 * token.
 */
package rw.android.com.qz.account;

import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;
import rw.android.com.qz.AppTest;
import rw.android.com.qz.ui.activity.LoginActivity;
import rw.android.com.qz.ui.activity.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** How BaseHttpCallbackListener treats a refused session (StrCode 7) and a server that cannot be reached. */
public class SessionTest extends AppTest {

    @Test
    public void anAnswerWithStrCode7LogsOut() {
        signIn(PHONE);
        // Sets a push alias first so the test can see the forced logout clear it.
        JPushInterface.setAlias(RuntimeEnvironment.getApplication(), 0, "ALIAS");
        server.state().newToken(server.state().userByPhone(PHONE)); // signed in elsewhere
        launch(MainActivity.class);
        waitUntil("forced log out", () -> ShadowToast.showedToast("登录已失效，请重新登录"));
        assertEquals("", SPUtils.getInstance().getString("token"));
        assertEquals("", SPUtils.getInstance().getString("user"));
        assertNull(JPushInterface.getAliasForTest());
        // The login screen is started through the application, so the application's shadow holds
        // the intent.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anUnreachableServerShowsTheTimeoutMessage() {
        signIn(PHONE);
        // Requests now fail to connect, and unlike the refused session, the saved token must
        // survive.
        server.stop();
        launch(MainActivity.class);
        waitForToast("网络连接超时，请稍后重试！！");
        assertEquals(server.state().userByPhone(PHONE).token(), SPUtils.getInstance().getString("token"));
    }
}
