/*
 * Drives the registration screen reached from login against the fake server. The first test
 * completes a sign-up with an SMS code and a referral phone, then checks the new server record.
 * The second walks the screen's local checks one field at a time and the server's refusals. It
 * ends by confirming that no user was created for NEW_PHONE.
 */
package rw.android.com.qz.account;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import rw.android.com.qz.AppTest;
import rw.android.com.qz.R;
import rw.android.com.qz.ui.activity.LoginActivity;
import rw.android.com.qz.ui.activity.RegisterActivity;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class RegisterTest extends AppTest {
    private static final String NEW_PHONE = "13700000000";

    private Activity openRegister() {
        Activity login = launch(LoginActivity.class);
        click(login, R.id.tv_reg);
        Activity register = follow(login);
        assertTrue(register instanceof RegisterActivity);
        return register;
    }

    /**
     * Sets nickname, phone, password and referrer but never the SMS code, so a code typed earlier
     * stays in its field.
     */
    private void fill(Activity register, String password, String referrer) {
        type(register, R.id.et_nickname, "小明");
        type(register, R.id.et_phone, NEW_PHONE);
        type(register, R.id.et_psw, password);
        type(register, R.id.et_tj, referrer);
    }

    @Test
    public void registerWithSmsCodeAndReferralCode() {
        Activity register = openRegister();
        type(register, R.id.et_phone, NEW_PHONE);
        click(register, R.id.tv_get_sms);
        waitUntil("SMS code", () -> server.state().smsCode(NEW_PHONE) != null);
        // After a code is sent the button's label becomes a countdown such as 59s; the pattern
        // requires digits followed by s.
        waitUntil("countdown", () -> text(register, R.id.tv_get_sms).matches("\\d+s"));

        fill(register, "abc123", OTHER_PHONE);
        type(register, R.id.et_sms, server.state().smsCode(NEW_PHONE));
        click(register, R.id.stv_confirm);
        waitForToast("注册成功！");
        assertTrue(register.isFinishing());
        User user = server.state().userByPhone(NEW_PHONE);
        assertEquals("小明", user.str("NickName"));
        assertEquals("abc123", user.password());
        // The referrer's phone is stored on the new record as RecommendationPhone.
        assertEquals(OTHER_PHONE, user.str("RecommendationPhone"));
    }

    @Test
    public void registerChecksItsFieldsAndTheServerRefuses() {
        Activity register = openRegister();
        click(register, R.id.stv_confirm);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_nickname, "一二三四五六七八");
        // The nickname field keeps only the first six of the eight characters typed.
        assertEquals("一二三四五六", text(register, R.id.et_nickname));
        type(register, R.id.et_phone, "1234");
        click(register, R.id.tv_get_sms);
        assertEquals("请输入正确手机号码", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_phone, PHONE);
        click(register, R.id.tv_get_sms);
        waitForToast("该手机号已注册");

        fill(register, "abc123", OTHER_PHONE);
        click(register, R.id.stv_confirm);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_sms, "000000");
        // Each password breaks the 6 to 12 letters-plus-digits rule in one way: five characters,
        // letters only, digits only, thirteen characters; the assertion message names the failing
        // one.
        for (String weak : new String[]{"abc12", "abcdefg", "1234567", "abc1234567890"}) {
            type(register, R.id.et_psw, weak);
            click(register, R.id.stv_confirm);
            assertEquals(weak, "请设置6-12位英文字母+数字组合的密码", ShadowToast.getTextOfLatestToast());
        }
        // Everything else is valid here, so the empty referrer is the field refused.
        fill(register, "abc123", "");
        click(register, R.id.stv_confirm);
        assertEquals("请输入推荐码", ShadowToast.getTextOfLatestToast());

        fill(register, "abc123", "13611111111");
        click(register, R.id.stv_confirm);
        // A referrer phone with no account is refused by the server, so the toast needs waiting
        // for.
        waitForToast("推荐人不存在");
        fill(register, "abc123", OTHER_PHONE);
        click(register, R.id.stv_confirm);
        // Only with a valid referrer does the request get as far as the code check, where 000000
        // is refused and no user is created.
        waitForToast("验证码错误");
        assertFalse(register.isFinishing());
        assertNull(server.state().userByPhone(NEW_PHONE));
    }
}
