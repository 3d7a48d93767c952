/*
 * Wraps the NotificationChannel constructor in a static method, and the private constructor stops
 * the class from being instantiated.
 */
package org.jalnorel.Jalnorel.fragments;

import android.app.NotificationChannel;

public final class NotificationChannelFactory {
    private NotificationChannelFactory() {
    }

    public static NotificationChannel create(String channelId, CharSequence name, int importance) {
        return new NotificationChannel(channelId, name, importance);
    }
}
