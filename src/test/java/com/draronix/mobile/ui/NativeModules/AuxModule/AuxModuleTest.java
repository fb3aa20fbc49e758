package com.draronix.mobile.ui.NativeModules.AuxModule;

import static org.junit.Assert.assertTrue;

import com.draronix.mobile.ui.StubServer;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** AuxModule.sendRequest, called as React Native calls it: a GET to the stand-in server, its answer logged. */
@RunWith(RobolectricTestRunner.class)
public class AuxModuleTest {

	@BeforeClass
	public static void server() throws Exception {
		StubServer.start();
	}

	@After
	public void settle() throws Exception {
		StubServer.settle();
	}

	@Test
	public void sendRequestGetsTheUrlAndLogsTheAnswer() {
		AuxModule module = new AuxModule(new ReactApplicationContext(RuntimeEnvironment.getApplication()));
		module.sendRequest("http://localhost:8443/mobile/findStores.do?searchTerm=33431");
		assertTrue(ShadowLog.getLogsForTag("AuxModule").stream()
				.anyMatch(log -> log.msg.contains("100 Main Street")));
	}
}
