/*
 * Prepares process-wide services when the application starts: it gets the analytics instance,
 * initializes Parse and saves the current installation in the background, brings the calendar
 * schedule into line with what CalendarManager asks for, and sets a Realm default configuration
 * named jalnorel.realm that later Realm.getDefaultInstance() calls open.
 */
package org.jalnorel.Jalnorel;

import androidx.multidex.MultiDexApplication;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.parse.Parse;
import com.parse.ParseInstallation;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.jalnorel.Jalnorel.calendar.CalendarManager;
import org.jalnorel.Jalnorel.calendar.schedule.Scheduler;

public class CanaryApplication extends MultiDexApplication {
	private String TAG = "ApplicationTag";
	private FirebaseAnalytics mFirebaseAnalytics;
	@Override public void onCreate() {
		super.onCreate();

		// Obtain the FirebaseAnalytics instance.
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

		Parse.initialize(this,
				"YOUR_PARSE_APPLICATION_ID",
				"YOUR_PARSE_CLIENT_KEY"
		);
		ParseInstallation.getCurrentInstallation().saveInBackground();

		final Scheduler scheduler = new Scheduler(this);
		boolean shouldSchedule = CalendarManager.get(this).shouldSchedule();
		// Schedules only when not yet scheduled but wanted, and unschedules only when scheduled
		// but no longer wanted, so a launch that finds a matching state leaves it untouched.
		if (!scheduler.isScheduled() && shouldSchedule) {
			scheduler.schedule();
		}
		if (scheduler.isScheduled() && !shouldSchedule) {
			scheduler.unschedule();
		}

		// Initialize Realm
		Realm.init(this);

		// Create a new configuration
		RealmConfiguration config = new RealmConfiguration.Builder()
				.name("jalnorel.realm")
				.build();

		// Use the config
		Realm.setDefaultConfiguration(config);
	}

	@Override public void onTerminate() {
		Realm.getDefaultInstance().close();
		super.onTerminate();
	}
}
