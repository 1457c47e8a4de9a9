/*
 * Opens the settings screen from the Mine tab and checks three things. First, the account shown
 * there and the screen each row starts. Second, manual logout through its confirmation dialog,
 * which clears the token and push alias and starts the login screen. Third, the about screen's two
 * web pages. opened reduces a tap to the class name of the started screen, and findWebView locates
 * the page's web view without relying on an id.
 */
package rw.android.com.qz.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;
import rw.android.com.qz.R;
import rw.android.com.qz.activity.AboutMeActivity;
import rw.android.com.qz.activity.EditPhoneActivity;
import rw.android.com.qz.activity.FullWebViewActivity;
import rw.android.com.qz.activity.ModifyNameActivity;
import rw.android.com.qz.activity.MyAddressActivity;
import rw.android.com.qz.activity.RealNameActivity;
import rw.android.com.qz.activity.SettingActivity;
import rw.android.com.qz.dialog.SureDialog;
import rw.android.com.qz.ui.activity.AccountListActivity;
import rw.android.com.qz.ui.activity.EditPswActivity;
import rw.android.com.qz.ui.activity.LoginActivity;
import rw.android.com.qz.ui.activity.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends FromMineTab {

    /**
     * Opens settings through the Mine tab so the screen has the profile loaded, and fails early if
     * the tap starts another screen.
     */
    private Activity openSettings() {
        MainActivity main = openMine(PHONE);
        tapMine(main, R.id.setting_layout);
        Activity settings = follow(main);
        assertTrue(settings instanceof SettingActivity);
        return settings;
    }

    /**
     * Returns the class name of the screen the tap started, or null when nextScreen returns no
     * intent.
     */
    private static String opened(Activity from, int id) {
        click(from, id);
        Intent next = nextScreen(from);
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void settingsShowTheAccountAndOpenEachEntry() {
        Activity settings = openSettings();
        assertEquals(PHONE, text(settings, R.id.phone));
        assertEquals("演示用户", text(settings, R.id.nick_name));
        // Each row is tapped in turn and must start its own editor or list screen.
        assertEquals(EditPhoneActivity.class.getName(), opened(settings, R.id.rlay_account));
        assertEquals(ModifyNameActivity.class.getName(), opened(settings, R.id.relative_name));
        assertEquals(MyAddressActivity.class.getName(), opened(settings, R.id.relative_address));
        assertEquals(EditPswActivity.class.getName(), opened(settings, R.id.relative_modify_password));
        assertEquals(AccountListActivity.class.getName(), opened(settings, R.id.relative_withdrawal_account));
        assertEquals(AboutMeActivity.class.getName(), opened(settings, R.id.relative_about_me));
        assertEquals(RealNameActivity.class.getName(), opened(settings, R.id.relative_real_name));
    }

    @Test
    public void logOutByHand() {
        // The alias is set before logging out so its removal can be checked afterwards.
        JPushInterface.setAlias(RuntimeEnvironment.getApplication(), 0, "ALIAS");
        Activity settings = openSettings();
        click(settings, R.id.login_out);
        Dialog sure = latestDialog();
        assertTrue(sure instanceof SureDialog);
        assertEquals("是否退出登录？", ((TextView) sure.findViewById(R.id.message)).getText().toString());
        // Confirming the dialog performs the logout; idle runs the queued work before the token is
        // read.
        sure.findViewById(R.id.yes).performClick();
        idle();
        assertEquals("", SPUtils.getInstance().getString("token"));
        assertNull(JPushInterface.getAliasForTest());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aboutShowsTheAgreementAndThePrivacyPolicy() {
        Activity settings = openSettings();
        click(settings, R.id.relative_about_me);
        Activity about = follow(settings);
        // Each pair is the expected toolbar title and the address the web view must load; rows
        // matches it by index.
        String[][] pages = {{"用户协议", "http://203.0.113.1/xy.html"}, {"隐私政策", "http://203.0.113.1/yszc.html"}};
        int[] rows = {R.id.user_agreement, R.id.privacy_policy};
        for (int i = 0; i < rows.length; i++) {
            click(about, rows[i]);
            Activity page = follow(about);
            assertTrue(page instanceof FullWebViewActivity);
            assertEquals(pages[i][0], text(page, R.id.toolbar_title));
            // The web view is found by walking the window's whole view tree, and its shadow
            // reports the last address loaded.
            assertEquals(pages[i][1], shadowOf(findWebView(page.getWindow().getDecorView())).getLastLoadedUrl());
        }
    }

    /**
     * Depth-first search that returns the first WebView met, children in index order, or null when
     * the tree holds none; a view that is neither a WebView nor a group ends its branch.
     */
    private static WebView findWebView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = findWebView(((ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }
}
