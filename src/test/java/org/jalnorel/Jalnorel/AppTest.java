package org.jalnorel.Jalnorel;

import org.jalnorel.stub.StubServer;
import org.junit.After;
import org.junit.Before;

/**
 * A test of the app against the stub server: each test has a fresh server (and app, see
 * AppRun.startServer), and what it started is ended after it.
 */
public abstract class AppTest {
	protected StubServer server;

	@Before
	public void startServer() throws Exception {
		server = AppRun.startServer();
	}

	@After
	public void endApp() {
		AppRun.endAll();
		server.stop();
	}
}
