/* Stand-in for com.blankj:utilcode (1.30.7 needs androidx, not served for the support library):
 * only the members this app calls. Utils finds the Application by itself and keeps the activity stack. */
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class Utils {

    private static Application sApp;
    private static final LinkedList<Activity> ACTIVITY_LIST = new LinkedList<>();

    private static final Application.ActivityLifecycleCallbacks CALLBACKS =
            new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    setTop(activity);
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    setTop(activity);
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    setTop(activity);
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                // Pausing, stopping and saving state change nothing in this stub, while the
                // library also uses these lifecycle callbacks to follow whether the app is in the
                // foreground or the background.
                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    synchronized (ACTIVITY_LIST) {
                        ACTIVITY_LIST.remove(activity);
                    }
                }
            };

    private Utils() {
    }

    /** Binds the utilities to the application and starts tracking its activities. */
    public static synchronized void init(Application app) {
        if (app == null || app == sApp) {
            return;
        }
        if (sApp != null) {
            sApp.unregisterActivityLifecycleCallbacks(CALLBACKS);
            synchronized (ACTIVITY_LIST) {
                ACTIVITY_LIST.clear();
            }
        }
        sApp = app;
        app.registerActivityLifecycleCallbacks(CALLBACKS);
        // Activities that were created before the first call are taken from the ActivityThread.
        for (Activity activity : activitiesByReflect()) {
            setTop(activity);
        }
    }

    /** Binds through any context of the application (an Activity, a Service, the Application). */
    static void init(Context context) {
        if (context != null && sApp == null) {
            Context app = context.getApplicationContext();
            if (app instanceof Application) {
                init((Application) app);
            }
        }
    }

    public static Application getApp() {
        Application current = currentApplication();
        if (current != null && current != sApp) {
            init(current);
        }
        if (sApp == null) {
            throw new NullPointerException("Utils: no Application found");
        }
        return sApp;
    }

    static List<Activity> getActivityList() {
        getApp();
        synchronized (ACTIVITY_LIST) {
            return new ArrayList<>(ACTIVITY_LIST);
        }
    }

    private static void setTop(Activity activity) {
        synchronized (ACTIVITY_LIST) {
            if (!ACTIVITY_LIST.isEmpty() && ACTIVITY_LIST.getLast() == activity) {
                return;
            }
            ACTIVITY_LIST.remove(activity);
            ACTIVITY_LIST.addLast(activity);
        }
    }

    private static Application currentApplication() {
        try {
            Class<?> at = Class.forName("android.app.ActivityThread");
            Object app = at.getMethod("currentApplication").invoke(null);
            return app instanceof Application ? (Application) app : null;
        } catch (Throwable e) {
            return null;
        }
    }

    private static List<Activity> activitiesByReflect() {
        List<Activity> list = new ArrayList<>();
        try {
            Class<?> at = Class.forName("android.app.ActivityThread");
            Object thread = at.getMethod("currentActivityThread").invoke(null);
            Field field = at.getDeclaredField("mActivities");
            field.setAccessible(true);
            Object value = field.get(thread);
            if (!(value instanceof Map)) {
                return list;
            }
            for (Object record : ((Map<?, ?>) value).values()) {
                Field activityField = record.getClass().getDeclaredField("activity");
                activityField.setAccessible(true);
                Object activity = activityField.get(record);
                if (activity instanceof Activity && !((Activity) activity).isFinishing()) {
                    list.add((Activity) activity);
                }
            }
        } catch (Throwable ignored) {
            // no ActivityThread records here: only the lifecycle callbacks track the stack
        }
        return list;
    }
}
