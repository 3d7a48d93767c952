/*
 * Manages a repeating wake-up alarm that starts UpdateService about once a day: it can register
 * it, cancel it and report whether it exists. All three methods rebuild the same PendingIntent
 * (request code 0, explicit intent for UpdateService), so they all refer to the same system
 * record.
 */
package org.jalnorel.Jalnorel.calendar.schedule;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.Calendar;

public class Scheduler {

    private final Context app;

    public Scheduler(Context context) {
        this.app = context.getApplicationContext();
    }

    /**
     * 1000 * 60 * 60 * 24 = 86,400,000 ms, which still fits in an int.
     */
    private final int INTERVAL = (1000 * 60 * 60 * 24); // 24 Hours

    public void schedule() {

        AlarmManager am = (AlarmManager)app.getSystemService(Context.ALARM_SERVICE);

        Intent intent = new Intent(app, UpdateService.class);

        int flags = PendingIntent.FLAG_CANCEL_CURRENT;
        // Android 12 and later require a mutability flag, so there FLAG_CANCEL_CURRENT is replaced
        // rather than combined.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags = PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getService(app, 0, intent, flags);

        Calendar calendar = Calendar.getInstance();

        // The first trigger is the current time, so the update runs right away; inexact repeating
        // lets the system shift later runs.
        am.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), INTERVAL, pendingIntent);
    }

    public void unschedule() {

        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags = PendingIntent.FLAG_IMMUTABLE;
        }
        Intent intent = new Intent(app, UpdateService.class);
        PendingIntent pendingIntent = PendingIntent.getService(app, 0, intent, flags);
        // Cancelling the matching PendingIntent stops the alarm's deliveries and makes isScheduled
        // report false.
        pendingIntent.cancel();
    }

    public boolean isScheduled() {

        int flags = PendingIntent.FLAG_NO_CREATE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        Intent intent = new Intent(app, UpdateService.class);
        // FLAG_NO_CREATE returns null instead of creating a PendingIntent, so a non-null result
        // means a matching one is still registered.
        return PendingIntent.getService(app, 0, intent, flags) != null;
    }
}
