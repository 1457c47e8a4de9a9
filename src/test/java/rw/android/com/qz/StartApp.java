package rw.android.com.qz;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import rw.android.com.qz.ui.activity.MainActivity;
import rw.android.com.qz.ui.activity.SplashActivity;
import server.Address;
import server.Server;

/**
 * The start (README): brings up the server stand-in on this machine, launches the launcher screen through the
 * manifest, follows the screens it opens (consent, welcome, log in as a seeded user, the four main tabs) and
 * writes a screenshot of each to target/screens/. Not part of the test run: `mvn test -Dtest=StartApp`.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {
    private final File dir = new File("target/screens");
    private int count;

    @Before
    @Override
    public void startServer() throws Exception {
        server = Server.start(Address.port());
        dir.mkdirs();
    }

    @Test
    public void start() throws IOException {
        Activity splash = launch(SplashActivity.class);
        shot(splash, "splash");
        shot(latestDialog(), "privacy");
        latestDialog().findViewById(R.id.agree).performClick();
        Activity welcome = follow(splash);
        shot(welcome, "welcome");
        click(welcome, R.id.stv_text);
        Activity login = follow(welcome);
        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_psw, PASSWORD);
        shot(login, "login");
        click(login, R.id.stv_confirm);
        waitUntil("log in", login::isFinishing);
        MainActivity main = (MainActivity) follow(login);
        String[] tabs = {"home", "shop", "cart", "mine"};
        for (int i = 0; i < tabs.length; i++) {
            ((View) ((com.flyco.tablayout.CommonTabLayout) main.findViewById(R.id.tab)).getTitleView(i).getParent()).performClick();
            pause();
            shot(main, "main-" + tabs[i]);
        }
    }

    /** Lets the server's answers and the images arrive. */
    private void pause() {
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            idle();
        }
    }

    private void shot(Activity activity, String name) throws IOException {
        pause();
        write(activity.getWindow().getDecorView(), name);
    }

    private void shot(Dialog dialog, String name) throws IOException {
        write(dialog.getWindow().getDecorView(), name);
    }

    private void write(View view, String name) throws IOException {
        int w = view.getWidth() > 0 ? view.getWidth() : 1080, h = view.getHeight() > 0 ? view.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(dir, String.format("%02d-%s.png", ++count, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
