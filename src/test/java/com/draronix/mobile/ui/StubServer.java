package com.draronix.mobile.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.draronix.mobile.ui.home.SplashScreenActivity;
import com.draronix.mobile.ui.util.StateHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Test helper: runs the stand-in shop server once per JVM (loaded by the system class loader, so
 * that every Robolectric sandbox shares it), and waits for the app's background tasks.
 */
public final class StubServer {

	private StubServer() {
	}

	public static void start() throws Exception {
		ClassLoader.getSystemClassLoader().loadClass("com.draronix.stubs.server.Main")
				.getMethod("start", int.class).invoke(null, 8443);
	}

	/** Stops the server, as when the network is gone; its data is new after the next start(). */
	public static void stop() throws Exception {
		ClassLoader.getSystemClassLoader().loadClass("com.draronix.stubs.server.Main").getMethod("stop").invoke(null);
	}

	/**
	 * Starts the app from its launcher and waits until its session is open and the home page is
	 * asked for; the started intents are then cleared. Returns the splash screen.
	 */
	public static Activity launchApp() throws InterruptedException {
		Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
		idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
				&& StateHelper.getInstance().getLoginJSON().isSuccess());
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		return splash;
	}

	/**
	 * Lets the background tasks a test left running (ads, images) finish on the main looper, so
	 * that they don't run into the next test.
	 */
	public static void settle() throws InterruptedException {
		for (int i = 0; i < 10; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(100);
		}
	}

	/** Runs the main looper until the condition holds, for at most 20 seconds. */
	public static void idleUntil(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(100);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}
}
