/*
 * Sends the push broadcasts the app's receiver declares and checks what it logs, then checks how
 * WXEntryActivity handles the two WeChat request types. push delivers each intent only to this
 * app, in its package category, and idles so onReceive runs before the logs are read.
 */
package rw.android.com.qz.message;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.stream.Collectors;

import rw.android.com.qz.AppTest;
import rw.android.com.qz.ui.activity.SplashActivity;
import rw.android.com.qz.wxapi.WXEntryActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PushAndWechatTest extends AppTest {

    @Test
    public void receiverTakesThePushBroadcastsItDeclares() {
        // Each intent carries the push library's action and extra key for one event: a
        // registration id, a custom message, a notification id and a connection change.
        push(new Intent("cn.jpush.android.intent.REGISTRATION").putExtra("cn.jpush.android.REGISTRATION_ID", "reg-1"));
        push(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").putExtra("cn.jpush.android.MESSAGE", "订单已发货"));
        push(new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED").putExtra("cn.jpush.android.NOTIFICATION_ID", 42));
        push(new Intent("cn.jpush.android.intent.CONNECTION").putExtra("cn.jpush.android.CONNECTION_CHANGE", true));
        // All messages under the receiver's log tag are joined into one string, so each contains
        // check passes whatever order they were logged in.
        String log = ShadowLog.getLogsForTag("JIGUANG-Example").stream().map(l -> l.msg).collect(Collectors.joining("\n"));
        assertTrue(log.contains("[MyReceiver] 接收Registration Id : reg-1"));
        assertTrue(log.contains("[MyReceiver] 接收到推送下来的自定义消息: 订单已发货"));
        assertTrue(log.contains("[MyReceiver] 接收到推送下来的通知的ID: 42"));
        assertTrue(log.contains("connected state change to true"));
    }

    @Test
    public void wechatRequestsReopenTheAppOrShowTheirInfo() {
        Application app = RuntimeEnvironment.getApplication();
        // Command type 3 reopens the app through SplashActivity and finishes the WeChat entry
        // screen.
        WXEntryActivity get = launch(WXEntryActivity.class, new Intent(app, WXEntryActivity.class).putExtra("_wxapi_command_type", 3));
        assertEquals(SplashActivity.class.getName(), nextScreen(get).getComponent().getClassName());
        assertTrue(get.isFinishing());

        // Command type 4 shows its extInfo text as a toast.
        launch(WXEntryActivity.class, new Intent(app, WXEntryActivity.class)
                .putExtra("_wxapi_command_type", 4).putExtra("_wxappextendobject_extInfo", "邀请码 13800000000"));
        assertEquals("邀请码 13800000000", ShadowToast.getTextOfLatestToast());
    }

    /** Sends a broadcast as the push service does: to this app, in its category. */
    private static void push(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits delivery to this app, and the category equal to the package name
        // matches receivers whose filter asks for it.
        app.sendBroadcast(intent.setPackage(app.getPackageName()).addCategory(app.getPackageName()));
        idle();
    }
}
