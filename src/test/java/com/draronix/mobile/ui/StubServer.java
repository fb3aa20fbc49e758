package com.draronix.mobile.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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

	/** Runs the main looper until the condition holds, for at most 20 seconds. */
	public static void idleUntil(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(100);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}
}
