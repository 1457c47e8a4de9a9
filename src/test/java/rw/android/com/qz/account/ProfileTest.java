/*
 * Exercises the profile editors: password by SMS code, local password change, phone, nickname,
 * name and QQ, and real name. Each test checks the editor's local field checks and the server
 * record it changes. Where the editor reports back to settings, a test also checks that the Mine
 * tab then shows the new value. fromSettings stores the MainActivity in main so later steps can
 * read the Mine tab. returnResult delivers the editor's result to settings by hand.
 */
package rw.android.com.qz.account;

import android.app.Activity;
import android.content.Intent;

import com.allen.library.SuperTextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import rw.android.com.qz.R;
import rw.android.com.qz.activity.EditPhoneActivity;
import rw.android.com.qz.activity.ModifyNameActivity;
import rw.android.com.qz.activity.ModifyPasswordActivity;
import rw.android.com.qz.activity.RealNameActivity;
import rw.android.com.qz.activity.SettingActivity;
import rw.android.com.qz.ui.activity.EditPswActivity;
import rw.android.com.qz.ui.activity.EditTextActivity;
import rw.android.com.qz.ui.activity.MainActivity;
import rw.android.com.qz.ui.activity.UserInfoActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile editors: password, phone, nickname, name and QQ, real name. */
public class ProfileTest extends FromMineTab {
    private static final String NEW_PHONE = "13700000000";

    /**
     * Assigned only by fromSettings; tests that wait on the Mine tab afterwards read it through
     * this field, so they must start with fromSettings.
     */
    private MainActivity main;

    /**
     * Signs in, opens Mine and then Settings, and taps the given row; the caller follows to the
     * editor itself.
     */
    private Activity fromSettings(int row) {
        main = openMine(PHONE);
        tapMine(main, R.id.setting_layout);
        Activity settings = follow(main);
        assertTrue(settings instanceof SettingActivity);
        click(settings, row);
        return settings;
    }

    /** Hands the editor's result back to the settings screen, as Android does when the editor closes. */
    private static void returnResult(Activity settings, Activity editor) {
        // Takes the request settings started for a result so the editor's result code can be
        // matched to it; data is passed as null, so only the code reaches settings.
        Intent request = shadowOf(settings).getNextStartedActivityForResult().intent;
        shadowOf(settings).receiveResult(request, shadowOf(editor).getResultCode(), null);
        idle();
    }

    @Test
    public void changePasswordWithSmsCode() {
        Activity settings = fromSettings(R.id.relative_modify_password);
        Activity edit = follow(settings);
        assertTrue(edit instanceof EditPswActivity);
        // The hint masks the middle of PHONE, keeping its first three and last four digits.
        assertEquals("请输入138****0000短信验证码", text(edit, R.id.tv_hint));
        click(edit, R.id.tv_get_sms);
        waitUntil("SMS code", () -> server.state().smsCode(PHONE) != null);
        type(edit, R.id.et_text_2, server.state().smsCode(PHONE));
        type(edit, R.id.et_text_3, "new456");
        // The confirmation differs from the new password by one character, so the screen refuses
        // it before the password changes.
        type(edit, R.id.et_text_4, "new457");
        click(edit, R.id.stv_submit);
        waitForMessage("两次输入的密码不一致");
        type(edit, R.id.et_text_4, "new456");
        click(edit, R.id.stv_submit);
        waitForMessage("修改成功！");
        assertTrue(edit.isFinishing());
        assertEquals("new456", server.state().userByPhone(PHONE).password());
    }

    @Test
    public void modifyPasswordScreenChecksItsFieldsLocally() {
        // Launched directly; fields are refused one at a time in order, old password, then
        // confirmation, then mismatch, before success finishes the screen.
        Activity modify = launch(ModifyPasswordActivity.class);
        click(modify, R.id.tv_register);
        waitForMessage("请输入原密码");
        type(modify, R.id.old_password, PASSWORD);
        type(modify, R.id.et_password, "new456");
        click(modify, R.id.tv_register);
        waitForMessage("请输入确认密码");
        type(modify, R.id.et_confirm_password, "new457");
        click(modify, R.id.tv_register);
        waitForMessage("两次输入密码不一致");
        type(modify, R.id.et_confirm_password, "new456");
        click(modify, R.id.tv_register);
        waitForMessage("修改成功");
        assertTrue(modify.isFinishing());
    }

    @Test
    public void changePhoneThenMineShowsIt() {
        Activity settings = fromSettings(R.id.rlay_account);
        Activity edit = follow(settings);
        assertTrue(edit instanceof EditPhoneActivity);
        assertEquals(PHONE, text(edit, R.id.tv_phone));
        // Seven digits fail the format check before any code is requested.
        type(edit, R.id.et_phone, "1370000");
        click(edit, R.id.tv_get_sms);
        waitForMessage("请输入正确手机号码");
        type(edit, R.id.et_phone, OTHER_PHONE);
        click(edit, R.id.tv_get_sms);
        // OTHER_PHONE belongs to another seeded account, so the server refuses to move this
        // account onto it.
        waitForMessage("该手机号已注册");

        type(edit, R.id.et_phone, NEW_PHONE);
        click(edit, R.id.tv_get_sms);
        waitUntil("SMS code", () -> server.state().smsCode(NEW_PHONE) != null);
        // A wrong code is sent first to show the server checks it before changing the phone.
        type(edit, R.id.et_code, "000000");
        click(edit, R.id.tv_submit);
        waitForMessage("验证码错误");
        type(edit, R.id.et_code, server.state().smsCode(NEW_PHONE));
        click(edit, R.id.tv_submit);
        waitForMessage("修改成功！");
        assertTrue(edit.isFinishing());
        // Looks the record up again by its guid to show the existing user's phone changed.
        assertEquals(NEW_PHONE, server.state().userByGuid(server.state().userByPhone(NEW_PHONE).guid()).phone());

        returnResult(settings, edit);
        // Settings finishes once the editor's result arrives, which returns the user to Mine where
        // the new phone must appear.
        assertTrue(settings.isFinishing());
        waitUntil("Mine shows the new phone", () -> NEW_PHONE.equals(text(main, R.id.invitation_code)));
    }

    @Test
    public void changeNicknameThenMineShowsIt() {
        Activity settings = fromSettings(R.id.relative_name);
        Activity edit = follow(settings);
        assertTrue(edit instanceof ModifyNameActivity);
        assertEquals("演示用户", text(edit, R.id.nickname));
        // An empty nickname triggers the local check before any request.
        type(edit, R.id.nickname, "");
        click(edit, R.id.sure);
        waitForMessage("请输入昵称");
        type(edit, R.id.nickname, "新昵称");
        click(edit, R.id.sure);
        waitForMessage("修改成功");
        assertEquals("新昵称", server.state().userByPhone(PHONE).str("NickName"));
        returnResult(settings, edit);
        assertTrue(settings.isFinishing());
        waitUntil("Mine shows the new nickname", () -> "新昵称".equals(text(main, R.id.name)));
    }

    @Test
    public void editNameAndQqFromTheAccountScreen() {
        // signIn returns the server's user record, so the QQ value is in place before the screen
        // loads the profile.
        signIn(PHONE).put("QQ", "10001");
        // Built through a controller so the test can pause and resume the screen later, which
        // makes it reload the profile.
        ActivityController<UserInfoActivity> screen = Robolectric.buildActivity(UserInfoActivity.class).setup();
        Activity info = screen.get();
        SuperTextView qq = info.findViewById(R.id.stv_text_3);
        waitUntil("profile", () -> "10001".equals(qq.getRightString()));
        assertEquals(PHONE, ((SuperTextView) info.findViewById(R.id.stv_text_1)).getRightString());

        // Each pair is the value to type and the server field it must land in; rows matches it by
        // index.
        String[][] edits = {{"张三", "UserName"}, {"20002", "QQ"}};
        int[] rows = {R.id.stv_text_2, R.id.stv_text_3};
        for (int i = 0; i < rows.length; i++) {
            click(info, rows[i]);
            Activity edit = follow(info);
            assertTrue(edit instanceof EditTextActivity);
            type(edit, R.id.et_text, edits[i][0]);
            click(edit, R.id.stv_submit);
            waitUntil("saved", edit::isFinishing);
            assertEquals(edits[i][0], server.state().userByPhone(PHONE).str(edits[i][1]));
        }
        // The rows only show the edited values after the screen reloads the profile on resume.
        screen.pause().resume();
        waitUntil("new QQ shown", () -> "20002".equals(qq.getRightString()));
        assertEquals("张三", ((SuperTextView) info.findViewById(R.id.stv_text_2)).getRightString());
    }

    @Test
    public void realNameChecksNameAndIdNumber() {
        Activity real = launch(RealNameActivity.class);
        click(real, R.id.sure);
        waitForMessage("请输入姓名");
        type(real, R.id.realname, "张三");
        click(real, R.id.sure);
        waitForMessage("请输入身份证号");
        type(real, R.id.id_number, "110105194912310021");
        click(real, R.id.sure);
        waitForMessage("请输入正确身份证号");
        // The id number ending in X passes where the all-digit one was refused, and success leaves
        // the screen open.
        type(real, R.id.id_number, "11010519491231002X");
        click(real, R.id.sure);
        waitForMessage("实名认证成功");
        assertFalse(real.isFinishing());
    }
}
