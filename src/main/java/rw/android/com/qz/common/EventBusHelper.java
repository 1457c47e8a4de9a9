package rw.android.com.qz.common;

import org.greenrobot.eventbus.EventBus;

/**
 * Thin wrapper over the default EventBus, so screens register, unregister and post in one line.
 */
public class EventBusHelper {

    private EventBusHelper() {
    }

    /**
     * Registering twice would make EventBus throw, so an already registered subscriber is skipped.
     */
    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
