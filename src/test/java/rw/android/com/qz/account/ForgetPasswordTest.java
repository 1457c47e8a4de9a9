/*
 * Drives the password-reset screen reached from the login screen against the fake server. One test
 * checks that a correct SMS code changes the stored password. The other checks that local field
 * checks and server refusals leave the password unchanged. openForget is the shared entry step,
 * and each test then types into fields and reads either the server's state or the latest toast.
 */
package rw.android.com.qz.account;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import rw.android.com.qz.AppTest;
import rw.android.com.qz.R;
import rw.android.com.qz.ui.activity.ForgetActivity;
import rw.android.com.qz.ui.activity.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ForgetPasswordTest extends AppTest {

    /**
     * Goes through LoginActivity's forget link rather than launching ForgetActivity directly, so
     * the link itself is covered; the instanceof check fails at once if the link starts a
     * different screen.
     */
    private Activity openForget() {
        Activity login = launch(LoginActivity.class);
        click(login, R.id.tv_forget);
        Activity forget = follow(login);
        assertTrue(forget instanceof ForgetActivity);
        return forget;
    }

    @Test
    public void resetPasswordWithSmsCode() {
        Activity forget = openForget();
        type(forget, R.id.et_phone, PHONE);
        click(forget, R.id.tv_get_sms);
        // The code only exists in the server state after the request has been answered, so reading
        // it before this wait would type null into the field.
        waitUntil("SMS code", () -> server.state().smsCode(PHONE) != null);
        type(forget, R.id.et_sms, server.state().smsCode(PHONE));
        type(forget, R.id.et_psw, "new456");
        click(forget, R.id.stv_confirm);
        // The screen finishing is the app's sign that the server accepted the reset, so the
        // password read below depends on this wait coming first.
        waitUntil("reset", forget::isFinishing);
        assertEquals("new456", server.state().userByPhone(PHONE).password());
    }

    @Test
    public void resetChecksItsFieldsAndTheServerRefuses() {
        Activity forget = openForget();
        click(forget, R.id.tv_get_sms);
        // With no phone typed the check runs before any request, so the toast can be read at once
        // without waiting.
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.et_phone, "13612345678");
        click(forget, R.id.tv_get_sms);
        // A number with no account is refused by the server, so this toast arrives asynchronously
        // and needs waitForToast.
        waitForToast("该手机号未注册");

        type(forget, R.id.et_phone, PHONE);
        click(forget, R.id.stv_confirm);
        assertEquals("请输入登录密码", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.et_psw, "123456");
        click(forget, R.id.stv_confirm);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.et_sms, "000000");
        click(forget, R.id.stv_confirm);
        // A code is now present, so the digits-only password 123456 reaches the
        // letters-plus-digits rule and is refused locally before the wrong code is ever sent.
        assertEquals("请设置6-12位英文字母+数字组合的密码", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.et_psw, "new456");
        click(forget, R.id.stv_confirm);
        // Only now does the server see the request and reject code 000000, and the screen stays
        // open with the seeded PASSWORD still stored.
        waitForToast("验证码错误");
        assertFalse(forget.isFinishing());
        assertEquals(PASSWORD, server.state().userByPhone(PHONE).password());
    }
}
