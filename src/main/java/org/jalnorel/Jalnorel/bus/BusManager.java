/*
 * Wraps the default EventBus in one shared instance, so register, unregister and post all go
 * through the same bus.
 */
package org.jalnorel.Jalnorel.bus;

import android.os.Handler;
import android.os.Looper;

import de.greenrobot.event.EventBus;

public class BusManager {
    private final EventBus mBus;
    private static BusManager instance;

    private BusManager() {
        mBus = EventBus.getDefault();
    }

    public static BusManager get() {
        if (instance == null) {
            instance = new BusManager();
        }
        return instance;
    }

    public void post(final Object event) {
        // Posts from other threads are handed to a main-looper Handler, so every call reaches the
        // bus on the main thread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            mBus.post(event);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> mBus.post(event));
        }
    }

    public void register(Object listener) {
        mBus.register(listener);
    }

    public void unregister(Object listener) {
        mBus.unregister(listener);
    }
}
