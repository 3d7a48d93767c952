package org.jalnorel.Jalnorel;

import android.app.Activity;

import org.jalnorel.stub.StubServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: brings the stub server up, starts the app from its launcher
 * activity under Robolectric and prints what the screen shows once the app has settled.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		StubServer server = AppRun.startServer();
		try {
			Activity activity = AppRun.launch();
			activity = AppRun.runUntil(activity, a -> false, 3000);
			System.out.println("== " + activity.getClass().getSimpleName() + " ==");
			System.out.print(AppRun.screen(activity));
		} finally {
			server.stop();
		}
	}
}
