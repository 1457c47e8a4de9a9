package rw.android.com.qz;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

import rw.android.com.qz.common.UserManager;
import rw.android.com.qz.model.UserInfoData;
import server.Address;
import server.Server;
import server.User;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: a fresh server stand-in for each test (the app's fixed addresses point at it), and the
 * few steps every job's test takes: sign in as the app leaves a signed-in user, start a screen, wait for answers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** Seeded users (stubs/server/seed.json), password abc123. */
    protected static final String PHONE = "13800000000";
    protected static final String OTHER_PHONE = "13900000000";
    protected static final String PASSWORD = "abc123";

    protected Server server;

    @Before
    public void startServer() throws Exception {
        server = Server.startForTests();
    }

    @After
    public void stopServer() {
        // Lets the requests still in flight answer within this test, so none lands in the next one.
        OkHttpClient app = MyApplication.getInstance().getMyOkHttp().getOkHttpClient();
        OkHttpClient utils = OkHttpUtils.getInstance().getOkHttpClient();
        waitUntil("requests in flight", () -> app.dispatcher().runningCallsCount() == 0
                && utils.dispatcher().runningCallsCount() == 0);
        idle();
        server.stop();
    }

    /** Points the app at a port where nothing listens, as a lost network would; reconnect() points it back. */
    protected static void disconnect() throws java.io.IOException {
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
            System.setProperty(Address.PROPERTY, "127.0.0.1:" + closed.getLocalPort());
        }
    }

    protected void reconnect() {
        System.setProperty(Address.PROPERTY, "127.0.0.1:" + server.port());
    }

    /** What LoginActivity leaves behind after a successful log in: the first-run flags, the token and the profile. */
    protected User signIn(String phone) {
        User user = server.state().userByPhone(phone);
        SPUtils.getInstance().put("Privacy", true);
        SPUtils.getInstance().put("welcome", true);
        SPUtils.getInstance().put("only_login", true);
        SPUtils.getInstance().put("token", server.state().newToken(user));
        Gson gson = new Gson();
        UserManager.saveUserInfo(gson.fromJson(gson.toJson(server.userInfo(user)), UserInfoData.class));
        return user;
    }

    protected <T extends Activity> T launch(Class<T> screen) {
        return launch(screen, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen));
    }

    protected <T extends Activity> T launch(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Starts the screen that the given one asked Android to open, as Android would. */
    protected Activity follow(Activity from) {
        Intent next = nextScreen(from);
        if (next == null) {
            fail(from.getClass().getSimpleName() + " opened no screen");
        }
        try {
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            return launch(screen, next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next screen of this app that the given one started (system intents such as permission requests skipped). */
    protected static Intent nextScreen(Activity from) {
        Intent next;
        do {
            next = shadowOf(from).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    protected static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper until the condition holds, while the server's answers arrive; fails after 10 s. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void waitForToast(String text) {
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) {
            fail("no view " + activity.getResources().getResourceEntryName(id));
        }
        view.performClick();
        idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }
}
