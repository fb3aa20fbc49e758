package com.draronix.mobile.ui.NativeModules.InMobilePackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.draronix.mobile.ui.NativeModules.ModuleSteps;
import com.draronix.mobile.ui.NativeModules.ModuleSteps.RecordingPromise;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * InMobileModule's four methods as React Native calls them on a resumed activity: the SDK's
 * registration refuses, and the local checks end in what the project's RootPolicyChecker computes.
 */
@RunWith(RobolectricTestRunner.class)
public class InMobileModuleTest {

	/** The module on a resumed screen, its initialize called with the stand-in's URLs, settling the promise given. */
	private static InMobileModule initialized(RecordingPromise registration) {
		InMobileModule module = new InMobileModule(ModuleSteps.resumed());
		module.initialize("guid", "app", "http://localhost:8443/register", "http://localhost:8443/log", registration);
		return module;
	}

	@Test
	public void initializeIsRefusedByTheSdkLicenceCheck() {
		RecordingPromise answer = new RecordingPromise();
		initialized(answer);
		ShadowLooper.idleMainLooper();
		assertNull(answer.resolved);
		assertNotNull(answer.rejected);
	}

	@Test
	public void sendLogsIsRefusedBecauseTheSdkIsNotRegistered() {
		InMobileModule module = initialized(new RecordingPromise());
		RecordingPromise answer = new RecordingPromise();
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
		InMobileModule module = initialized(new RecordingPromise());
		RecordingPromise root = new RecordingPromise();
		module.localRootCheck(root);
		RecordingPromise malware = new RecordingPromise();
		module.localMalwareCheck(malware);
		assertNull(root.resolved);
		assertEquals("InMobile: LOCAL_ROOT_CHECK_ERROR: {}", root.rejected);
		assertNull(malware.resolved);
		assertEquals("InMobile: LOCAL_MALWARE_CHECK_ERROR: {}", malware.rejected);
	}
}
