package rw.android.com.qz.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import java.time.Clock;
import java.time.Duration;
import java.util.List;

import rw.android.com.qz.AppTest;
import server.WalletApi;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Steps the wallet tests share: tapping texts in screens and popups, answering a screen's request for a result. */
abstract class WalletSteps extends AppTest {

    /** Lets the windows draw a frame, so lists have made their rows. */
    static void layOut() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Lets the main looper's clock run on a little (delayed posts, e.g. a pull-to-refresh started after 100 ms). */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Lays the windows out, then taps the view showing text (a list row: its row). */
    static void tap(View root, String text) {
        layOut();
        View view = find(root, text);
        if (view == null && clickItem(root, text)) {
            return;
        }
        if (view == null) {
            fail("nothing shows " + text);
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                idle();
                return;
            }
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** Taps the row of a list (AdapterView) under root whose item is this text, even when scrolled out of sight. */
    private static boolean clickItem(View root, String text) {
        AdapterView<?> list = listWith(root, text);
        if (list == null) {
            return false;
        }
        for (int i = 0; i < list.getCount(); i++) {
            if (text.equals(String.valueOf(list.getItemAtPosition(i)))) {
                list.performItemClick(null, i, list.getItemIdAtPosition(i));
                idle();
                break;
            }
        }
        return true;
    }

    private static AdapterView<?> listWith(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) root;
            for (int i = 0; i < list.getCount(); i++) {
                if (text.equals(String.valueOf(list.getItemAtPosition(i)))) {
                    return list;
                }
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                AdapterView<?> list = listWith(((ViewGroup) root).getChildAt(i), text);
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Waits for a showing popup or dialog with this text (the one shown last), then taps the text. */
    static void tapInDialog(String text) {
        waitUntil("a dialog showing " + text, () -> dialogShowing(text) != null);
        tap(dialogShowing(text).getWindow().getDecorView(), text);
    }

    static Dialog dialogShowing(String text) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && shows(dialogs.get(i).getWindow().getDecorView(), text)) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    /** Lays the windows out, then taps the first view with this id under root (e.g. a button of a list's first row). */
    static void click(View root, int id) {
        layOut();
        View view = root.findViewById(id);
        if (view == null) {
            fail("no view " + root.getResources().getResourceEntryName(id));
        }
        view.performClick();
        idle();
    }

    static boolean shows(View root, String text) {
        layOut();
        return find(root, text) != null || listWith(root, text) != null;
    }

    static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    /** The visible text view showing exactly this text, else the first one containing it. */
    private static View find(View view, String text) {
        View exact = find(view, text, true);
        return exact != null ? exact : find(view, text, false);
    }

    private static View find(View view, String text, boolean exact) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView) {
            String shown = ((TextView) view).getText().toString();
            if (exact ? shown.equals(text) : shown.contains(text)) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text, exact);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until {@code from} opens a screen (after a server answer), then starts it. */
    Activity followLater(Activity from) {
        waitUntil(from.getClass().getSimpleName() + " opening a screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        return follow(from);
    }

    /** Runs the screen {@code from} started for a result and hands its result back to {@code from}. */
    Activity answer(Activity from) {
        Activity started = follow(from);
        returnResult(from, started);
        return started;
    }

    /** Hands the result of {@code started} (finished by now) back to {@code from}, which started it for a result. */
    static void returnResult(Activity from, Activity started) {
        shadowOf(from).receiveResult(started.getIntent(), shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
        idle();
    }

    /** Sets the server's clock to today at this hour (China time). */
    void at(int hour) {
        java.time.ZonedDateTime time = java.time.ZonedDateTime.now(WalletApi.CHINA).withHour(hour).withMinute(0);
        server.api(WalletApi.class).setClock(Clock.fixed(time.toInstant(), WalletApi.CHINA));
    }

    /** Moves the server's clock on by the given time. */
    void later(Duration duration) {
        server.api(WalletApi.class).setClock(Clock.offset(Clock.system(WalletApi.CHINA), duration));
    }
}
