/* Stand-in for com.blankj:utilcode (1.30.7 needs androidx, not served for the support library):
 * only the members this app calls. */
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.List;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    /** The activity on top of the stack, or null when none is alive. */
    public static Activity getTopActivity() {
        List<Activity> list = Utils.getActivityList();
        for (int i = list.size() - 1; i >= 0; i--) {
            Activity activity = list.get(i);
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        return null;
    }

    /** Starts the intent from the top activity, or from the application in a new task. */
    public static void startActivity(Intent intent) {
        Context context = getTopActivity();
        if (context == null) {
            context = Utils.getApp();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startActivity(Activity activity, Intent intent) {
        Utils.init(activity);
        activity.startActivity(intent);
    }

    public static void startActivity(Activity activity, Class<? extends Activity> clz) {
        Utils.init(activity);
        activity.startActivity(new Intent(activity, clz));
    }

    public static void startActivityForResult(Activity activity, Class<? extends Activity> clz, int requestCode) {
        Utils.init(activity);
        activity.startActivityForResult(new Intent(activity, clz), requestCode);
    }

    /** Finishes every activity of the stack but the newest (the top one), the next-newest first. */
    public static void finishAllActivitiesExceptNewest() {
        List<Activity> list = Utils.getActivityList();
        for (int i = list.size() - 2; i >= 0; i--) {
            list.get(i).finish();
        }
    }
}
