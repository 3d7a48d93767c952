package org.jalnorel.Jalnorel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

import butterknife.internal.DebouncingOnClickListener;

import com.squareup.picasso.PicassoProvider;

import org.jalnorel.Jalnorel.activities.LoginActivity;
import org.jalnorel.Jalnorel.activities.MainIndexActivity;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.calendar.CalendarManager;
import org.jalnorel.Jalnorel.model.persistence.OfflineModeManager;
import org.jalnorel.Jalnorel.model.persistence.RegisterManager;
import org.jalnorel.Jalnorel.model.persistence.SessionManager;
import org.jalnorel.Jalnorel.model.persistence.UserManager;
import org.jalnorel.Jalnorel.pushes.JalnorelMessagingService;
import org.jalnorel.stub.StubServer;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Runs the app under Robolectric as a user does: from the manifest's launcher, through every
 * activity that the app starts, against the stub server, and reads what the screen shows.
 */
public final class AppRun {
	private AppRun() {}

	/** The stub server's port: the system property stub.port, which api.url follows too. */
	public static final int PORT = Integer.getInteger("stub.port", StubServer.DEFAULT_PORT);

	/**
	 * Starts the stub server, with a fresh store from its data file. The app starts afresh too, as
	 * in a new process: the screens and the context of an earlier test stay in the app's static
	 * bus and managers otherwise (calendar, user, session, register, offline), and take this
	 * test's events or give an earlier test's user and session.
	 */
	public static StubServer startServer() throws Exception {
		for (Class<?> type : new Class<?>[] {de.greenrobot.event.EventBus.class, BusManager.class, CalendarManager.class,
				UserManager.class, SessionManager.class, RegisterManager.class, OfflineModeManager.class}) {
			java.lang.reflect.Field instance = type.getDeclaredField(type == de.greenrobot.event.EventBus.class ? "defaultInstance" : "instance");
			instance.setAccessible(true);
			instance.set(null, null);
		}
		// The file provider's roots, kept from the first use, name an earlier test's folders.
		ReflectionHelpers.setStaticField(androidx.core.content.FileProvider.class, "sCache", new java.util.HashMap<>());
		return new StubServer().start(PORT);
	}

	/** Starts the launcher activity that the manifest declares and follows the app from there. */
	public static Activity launch() {
		Application app = RuntimeEnvironment.getApplication();
		// A device creates the manifest's content providers as the app starts, Robolectric only
		// when one is first asked: Picasso's hands Picasso.get() the app's context.
		Robolectric.setupContentProvider(PicassoProvider.class, app.getPackageName() + ".com.squareup.picasso");
		sent.clear();
		// ButterKnife takes no tap until a message on the main looper lets it; a test that ended
		// (or failed) before that message ran would leave every later test's taps unheard.
		ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		return start(intent);
	}

	/** The activities started here and not yet ended. */
	private static final List<ActivityController<? extends Activity>> running = new ArrayList<>();

	public static Activity start(Intent intent) {
		try {
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class);
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
			running.add(controller);
			return controller.get();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The intents that the app sent to other apps (a chooser, a picker ...), oldest first. */
	public static final List<Intent> sent = new ArrayList<>();

	/**
	 * Lets the app run, the main looper's clock and real time (for the server's answers) both,
	 * until the condition holds or the time is up; every activity of the app that is started on
	 * the way is started in turn. Gives the newest activity.
	 */
	public static Activity runUntil(Activity current, Predicate<Activity> done, long millis) {
		Application app = RuntimeEnvironment.getApplication();
		long end = System.currentTimeMillis() + millis;
		while (!done.test(current) && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			endFinished();
			Intent next = shadowOf(app).getNextStartedActivity();
			if (next != null && next.getComponent() != null
					&& next.getComponent().getPackageName().equals(app.getPackageName())) {
				current = start(next);
			} else if (next != null) {
				sent.add(next);
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		return current;
	}

	/**
	 * Ends the activities that have finished as Android does (pause, stop, destroy), so that they
	 * no longer take events; those of an earlier test are let go.
	 */
	private static void endFinished() {
		for (Iterator<ActivityController<? extends Activity>> i = running.iterator(); i.hasNext(); ) {
			ActivityController<? extends Activity> controller = i.next();
			if (controller.get().getApplication() != RuntimeEnvironment.getApplication()) {
				i.remove();
			} else if (controller.get().isFinishing()) {
				i.remove();
				controller.pause().stop().destroy();
			}
		}
	}

	/**
	 * Ends every activity still running, as Android does when the app is closed: with them go
	 * their timers and bus subscriptions, which would otherwise outlive the test.
	 */
	public static void endAll() {
		for (ActivityController<? extends Activity> controller : running) {
			controller.get().finish();
		}
		endFinished();
	}

	/**
	 * Back on an activity once the one it started has finished: Android pauses it when it starts
	 * another and resumes it on the way back.
	 */
	public static Activity resume(Activity activity) {
		for (ActivityController<? extends Activity> controller : running) {
			if (controller.get() == activity) controller.pause().resume();
		}
		return activity;
	}

	/**
	 * Back on an activity once the full-screen one that it started has finished: Android stops it
	 * when the other covers it and restarts it on the way back (onRestart, onStart, onResume).
	 */
	public static Activity restart(Activity activity) {
		for (ActivityController<? extends Activity> controller : running) {
			if (controller.get() == activity) controller.pause().stop().restart().resume();
		}
		return activity;
	}

	/**
	 * Installs a camera app on the device and, as on a device, puts the public folders in the
	 * external storage, which the FileProvider shares. Gives the public Pictures folder, made.
	 */
	public static File installCamera() {
		ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
		IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
		capture.addCategory(Intent.CATEGORY_DEFAULT);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(camera);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(camera, capture);
		ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
		File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		pictures.mkdirs();
		return pictures;
	}

	/** Turns the device: Android makes the activity anew from its saved state. Gives the new one. */
	public static Activity turn(Activity activity) {
		for (ActivityController<? extends Activity> controller : running) {
			if (controller.get() == activity) return controller.recreate().get();
		}
		return activity;
	}

	/**
	 * From the launcher, logs in on the stub server as the login screens lead a user: "I already
	 * know my school's address", the address localhost:PORT, username and password, then the
	 * teacher's validation and the alias (left empty, so the device's name) as the app shows them.
	 * Gives the home screen, or the screen the app stopped on when it never comes.
	 */
	public static Activity logIn(String username, String password) {
		// The device's push token, as Firebase hands it over: with it the push endpoint is made
		// at login, and the alias step does not wait for it.
		Robolectric.setupService(JalnorelMessagingService.class).onNewToken("device-token");
		return logIn(runUntil(launch(), a -> a instanceof LoginActivity, 5000), username, password);
	}

	/** As logIn(username, password), from the school search screen that is showing. */
	public static Activity logIn(Activity search, String username, String password) {
		Activity activity = signIn(search, "localhost:" + PORT, username, password);
		View validate = activity.findViewById(R.id.login_validate_teacher_button);
		if (validate != null) {
			activity = tap(activity, R.id.login_validate_teacher_button);
		}
		if (activity.findViewById(R.id.login_terms_button) == null) {
			return activity;
		}
		activity.findViewById(R.id.login_terms_button).performClick();
		return runUntil(activity, a -> a instanceof MainIndexActivity, 10000);
	}

	/**
	 * From the school search screen: "I already know my school's address", the school's address
	 * (the stub server's is localhost:PORT), username and password, log in. Gives the screen once
	 * the login's calls have ended: the next step, or the form again.
	 */
	public static Activity signIn(Activity search, String address, String username, String password) {
		search.findViewById(R.id.go_to_sign_in).performClick();
		Activity activity = runUntil(search, a -> a.findViewById(R.id.login_url_tv) != null, 5000);
		((TextView) activity.findViewById(R.id.login_url_tv)).setText(address);
		((TextView) activity.findViewById(R.id.login_username_tv)).setText(username);
		((TextView) activity.findViewById(R.id.login_password_tv)).setText(password);
		return tap(activity, R.id.login_button);
	}

	/**
	 * Taps the button and lets the app run until the button is gone (the next screen came) or
	 * enabled again (its calls ended).
	 */
	public static Activity tap(Activity activity, int button) {
		activity.findViewById(button).performClick();
		return runUntil(activity, a -> a.findViewById(button) == null || a.findViewById(button).isEnabled(), 10000);
	}

	/**
	 * Opens the drawer with the screen's menu icon. The drawer slides open on the frames that
	 * draw it, which are not drawn here, so each step of the slide is run as a frame runs it.
	 */
	public static Activity openDrawer(Activity activity) {
		activity.findViewById(R.id.toolbar_left_icon).performClick();
		androidx.drawerlayout.widget.DrawerLayout drawer = activity.findViewById(R.id.main_drawer);
		return runUntil(activity, a -> {
			drawer.computeScroll();
			return drawer.isDrawerOpen(android.view.Gravity.START);
		}, 3000);
	}

	/** Taps the home screen's section of that type (Section.TYPE_...) and follows the app. */
	public static Activity openSection(Activity home, int type, Predicate<Activity> done) {
		android.widget.GridView sections = home.findViewById(R.id.sections_gv);
		for (int i = 0; i < sections.getAdapter().getCount(); i++) {
			if (((org.jalnorel.Jalnorel.model.Section) sections.getAdapter().getItem(i)).getType() == type) {
				sections.performItemClick(sections.getChildAt(i), i, i);
			}
		}
		return runUntil(home, done, 10000);
	}

	/** Taps the home screen's section of that type; gives the section's screen. */
	public static Activity openSection(Activity home, int type) {
		android.widget.GridView grid = home.findViewById(R.id.sections_gv);
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			if (((org.jalnorel.Jalnorel.model.Section) grid.getAdapter().getItem(i)).getType() == type) {
				grid.performItemClick(null, i, i);
				return runUntil(home, a -> a != home, 5000);
			}
		}
		throw new AssertionError("No section " + type + " on " + screen(home));
	}

	/** The texts that the activity's screen shows, one a line, in layout order. */
	public static String screen(Activity activity) {
		return screen(activity.getWindow().getDecorView());
	}

	/** The texts that a view shows, one a line, in layout order. */
	public static String screen(View view) {
		StringBuilder text = new StringBuilder();
		collect(view, text);
		return text.toString();
	}

	private static void collect(View view, StringBuilder text) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			TextView textView = (TextView) view;
			CharSequence shown = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
			if (shown != null && shown.length() > 0) {
				text.append(shown).append('\n');
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), text);
			}
		}
	}
}
