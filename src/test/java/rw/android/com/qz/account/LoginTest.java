/*
 * Covers sign-in in two tests. The first follows a fresh install through the splash consent
 * dialog, welcome and login to the main screen. The second covers the login screen's local check,
 * a wrong-password refusal and the agreement dialog for a server record with is_agree 0. Both read
 * the token the app saves through SPUtils and the user record on the fake server.
 */
package rw.android.com.qz.account;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import rw.android.com.qz.AppTest;
import rw.android.com.qz.R;
import rw.android.com.qz.dialog.FrozenDialog;
import rw.android.com.qz.ui.activity.LoginActivity;
import rw.android.com.qz.ui.activity.MainActivity;
import rw.android.com.qz.ui.activity.SplashActivity;
import rw.android.com.qz.ui.activity.WelcomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTest {

    @Test
    public void firstRunConsentWelcomeThenLogInOpensMain() {
        SplashActivity splash = launch(SplashActivity.class);
        // The splash screen waits for the consent dialog to be accepted; idle runs the queued work
        // so that follow can find the screen it starts.
        latestDialog().findViewById(R.id.agree).performClick();
        idle();
        Activity welcome = follow(splash);
        assertTrue(welcome instanceof WelcomeActivity);
        click(welcome, R.id.stv_text);
        Activity login = follow(welcome);
        assertTrue(login instanceof LoginActivity);

        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_psw, PASSWORD);
        click(login, R.id.stv_confirm);
        waitUntil("main screen", () -> login.isFinishing());
        // nextScreen reads the intent the login screen started, and only its class name is
        // compared.
        assertEquals(MainActivity.class.getName(), nextScreen(login).getComponent().getClassName());
        // The saved token must equal the server's current token for this user, which shows the
        // login answer was stored.
        assertEquals(server.state().userByPhone(PHONE).token(), SPUtils.getInstance().getString("token"));
    }

    @Test
    public void logInRefusalsAndTheAgreementGate() {
        Activity login = launch(LoginActivity.class);
        click(login, R.id.stv_confirm);
        // An empty phone is refused locally, so the toast is already there without waiting.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_psw, "wrong1");
        click(login, R.id.stv_confirm);
        waitForToast("账号或密码错误");
        assertFalse(login.isFinishing());

        // A user who has not agreed yet sees the server's agreement; declining drops the session.
        server.state().userByPhone(PHONE).put("is_agree", 0);
        type(login, R.id.et_psw, PASSWORD);
        click(login, R.id.stv_confirm);
        waitUntil("agreement", () -> latestDialog() instanceof FrozenDialog);
        Dialog agreement = latestDialog();
        assertEquals("用户服务协议", ((TextView) agreement.findViewById(R.id.title)).getText().toString());
        agreement.findViewById(R.id.no_agree).performClick();
        idle();
        // Declining leaves the saved token as an empty string, and the login screen stays open so
        // the user can try again.
        assertEquals("", SPUtils.getInstance().getString("token"));
        assertFalse(login.isFinishing());

        click(login, R.id.stv_confirm);
        // The second dialog must be a new one; comparing it with the declined one keeps the wait
        // from passing on the old dialog.
        waitUntil("agreement again", () -> latestDialog() instanceof FrozenDialog && latestDialog() != agreement);
        latestDialog().findViewById(R.id.agree).performClick();
        waitUntil("main screen", login::isFinishing);
        assertEquals(MainActivity.class.getName(), nextScreen(login).getComponent().getClassName());
        // Agreeing sets is_agree to 1 on the server; num yields a double, hence the zero delta.
        assertEquals(1.0, server.state().userByPhone(PHONE).num("is_agree"), 0);
    }
}
