package com.draronix.mobile.ui.NativeModules.InMobilePackage;

import static org.junit.Assert.assertEquals;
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

/**
 * InMobileModule's four methods as React Native calls them on a resumed activity: the SDK's
 * registration refuses, and the local checks end in what the project's RootPolicyChecker computes.
 */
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

	@Test
	public void sendLogsIsRefusedBecauseTheSdkIsNotRegistered() {
		InMobileModule module = module();
		module.initialize("guid", "app", "http://localhost:8443/register", "http://localhost:8443/log", new Answer());
		Answer answer = new Answer();
		module.sendLogs("event-1", answer);
		assertNull(answer.resolved);
		assertEquals("InMobile: SEND_LOGS_ERROR! - com.belnevio.SdkNotRegisteredException: "
				+ "stand-in: the SDK is not registered", answer.rejected);
	}

	/**
	 * RootPolicyChecker looks its probe class up by a hidden name; the decoder stand-in hands back
	 * the empty input, no class has that name, and the check's failure rejects the promise.
	 */
	@Test
	public void localChecksRejectBecauseTheProbeClassNameIsHidden() {
		InMobileModule module = module();
		module.initialize("guid", "app", "http://localhost:8443/register", "http://localhost:8443/log", new Answer());
		Answer root = new Answer();
		module.localRootCheck(root);
		Answer malware = new Answer();
		module.localMalwareCheck(malware);
		assertNull(root.resolved);
		assertEquals("InMobile: LOCAL_ROOT_CHECK_ERROR: {}", root.rejected);
		assertNull(malware.resolved);
		assertEquals("InMobile: LOCAL_MALWARE_CHECK_ERROR: {}", malware.rejected);
	}
}
