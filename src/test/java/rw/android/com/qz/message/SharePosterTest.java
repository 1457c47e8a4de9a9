/*
 * Goes from the invite web page to the poster screen and checks that saving a poster needs the
 * storage permission, then writes the image and shares it to WeChat. The save first only requests
 * the permission. Feeding a granted result back writes the file and starts the share. The test
 * then decodes the saved poster to check that it carries the user's RegisterLink.
 */
package rw.android.com.qz.message;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.webkit.WebView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import rw.android.com.qz.AppTest;
import rw.android.com.qz.R;
import rw.android.com.qz.activity.FullWebViewActivity;
import rw.android.com.qz.activity.InvitationFriendActivity;
import rw.android.com.qz.common.UserManager;
import rw.android.com.qz.view.IndicatorView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SharePosterTest extends AppTest {

    @Test
    public void postersFromTheInvitePageAreSavedThenSharedToWechat() {
        signIn(PHONE);
        // The web screen is launched directly with the invite page's title and url.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullWebViewActivity.class)
                .putExtra("title", "分享好友").putExtra("url", "http://share.example/ShareStyle.html");
        Activity invitePage = launch(FullWebViewActivity.class, intent);
        WebView web = invitePage.findViewById(R.id.webViewLayout);
        ((FullWebViewActivity.JsInterface) shadowOf(web).getJavascriptInterface("jsBridge")).invitationClick();
        InvitationFriendActivity posters = (InvitationFriendActivity) follow(invitePage);
        IndicatorView dots = posters.findViewById(R.id.indicatorView);
        // Three indicator dots mean the three posters have loaded.
        waitUntil("posters", () -> dots.getIndicatorCount() == 3);

        click(posters, R.id.save);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(posters).getLastRequestedPermission().requestedPermissions[0]);
        String saved = UserManager.getSavePath() + "/_qushe0.JPEG";
        // Before the permission is granted, no poster file exists.
        assertFalse(new File(saved).exists());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Request code 11 is the code passed in by the test. The result is delivered by hand
        // because granting the permission alone does not call back into the activity.
        posters.onRequestPermissionsResult(11, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        assertTrue(new File(saved).length() > 0);
        // ShareSDK records the last platform and parameters, so the test can check that the share
        // was a WeChat image share of the saved path.
        assertEquals(Wechat.NAME, ShareSDK.getLastPlatform().getName());
        Platform.ShareParams shared = ShareSDK.getLastShareParams();
        assertEquals(saved, shared.getImagePath());
        assertEquals(Platform.SHARE_IMAGE, shared.getShareType());
        // A one-element array lets the anonymous callback hand the result back. It stays null if
        // analysis fails.
        String[] qr = new String[1];
        CodeUtils.analyzeBitmap(saved, new CodeUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap bitmap, String result) {
                qr[0] = result;
            }

            @Override
            public void onAnalyzeFailed() {
            }
        });
        assertEquals(server.userInfo(server.state().userByPhone(PHONE)).get("RegisterLink"), qr[0]);
    }
}
