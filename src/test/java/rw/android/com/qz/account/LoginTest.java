package rw.android.com.qz.account;

import android.app.Activity;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;

import rw.android.com.qz.AppTest;
import rw.android.com.qz.R;
import rw.android.com.qz.ui.activity.LoginActivity;
import rw.android.com.qz.ui.activity.MainActivity;
import rw.android.com.qz.ui.activity.SplashActivity;
import rw.android.com.qz.ui.activity.WelcomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTest {

    @Test
    public void firstRunConsentWelcomeThenLogInOpensMain() {
        SplashActivity splash = launch(SplashActivity.class);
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
        assertEquals(MainActivity.class.getName(), nextScreen(login).getComponent().getClassName());
        assertEquals(server.state().userByPhone(PHONE).token(), SPUtils.getInstance().getString("token"));
    }
}
