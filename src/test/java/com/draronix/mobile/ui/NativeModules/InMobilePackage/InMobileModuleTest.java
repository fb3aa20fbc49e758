package com.draronix.mobile.ui.NativeModules.InMobilePackage;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** InMobileModule.initialize as React Native calls it on a resumed activity: the SDK's registration refuses. */
@RunWith(RobolectricTestRunner.class)
public class InMobileModuleTest {

	/** What a promise was settled with. */
	static class Answer implements Promise {
		Object resolved;
		String rejected;

		public void resolve(Object value) {
			resolved = value;
		}

		public void reject(String message) {
			rejected = message;
		}

		public void reject(String code, String message, Throwable throwable) {
			rejected = code + " " + message;
		}
	}

	private static InMobileModule module() {
		ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
		context.onHostResume(Robolectric.buildActivity(Activity.class).setup().get());
		return new InMobileModule(context);
	}

	@Test
	public void initializeIsRefusedByTheSdkLicenceCheck() {
		Answer answer = new Answer();
		module().initialize("guid", "app", "http://localhost:8443/register", "http://localhost:8443/log", answer);
		ShadowLooper.idleMainLooper();
		assertNull(answer.resolved);
		assertNotNull(answer.rejected);
	}
}
