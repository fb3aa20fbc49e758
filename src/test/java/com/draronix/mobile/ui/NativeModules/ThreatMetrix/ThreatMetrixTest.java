package com.draronix.mobile.ui.NativeModules.ThreatMetrix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.draronix.mobile.ui.NativeModules.ModuleSteps;
import com.facebook.react.bridge.ReactApplicationContext;
import com.threatmetrix.TrustDefender.TrustDefender;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** ThreatMetrix as JavaScript calls it, through the TrustDefender stand-in that profiles nothing. */
@RunWith(RobolectricTestRunner.class)
public class ThreatMetrixTest {

	private static final String TAG = ThreatMetrixService.class.toString();

	private final ReactApplicationContext context = ModuleSteps.context();
	private final ThreatMetrix module = new ThreatMetrix(context);

	@Test
	public void startThreatMetrixSessionInitialisesTheSdkWithoutProfiling() {
		module.startThreatMetrixSession("session-start");
		assertTrue(ShadowLog.getLogsForTag(TAG).stream().anyMatch(log -> log.msg.startsWith("Successfully init-ed")));
		assertNotEquals("session-start", TrustDefender.getInstance().getResult().getSessionID());
	}

	@Test
	public void doProfileAsksTheSdkToProfileTheSessionAndLogsItsRefusal() {
		module.doProfile(true, "session-42");
		assertEquals("session-42", TrustDefender.getInstance().getResult().getSessionID());
		assertTrue(ShadowLog.getLogsForTag(TAG).stream()
				.anyMatch(log -> log.msg.equals("Set loginOkay to true... we errored out profiling")));
	}

	@Test
	public void doProfileWithoutLeaveToCallTheApiProfilesNothing() {
		module.doProfile(false, "session-off");
		assertNotEquals("session-off", TrustDefender.getInstance().getResult().getSessionID());
	}
}
