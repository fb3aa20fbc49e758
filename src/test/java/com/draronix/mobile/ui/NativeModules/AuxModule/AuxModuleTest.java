package com.draronix.mobile.ui.NativeModules.AuxModule;

import static org.junit.Assert.assertTrue;

import com.draronix.mobile.ui.NativeModules.ModuleSteps;
import com.draronix.mobile.ui.ServerTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** AuxModule.sendRequest, called as React Native calls it: a GET to the stand-in server, its answer logged. */
public class AuxModuleTest extends ServerTestBase {

	@Test
	public void sendRequestGetsTheUrlAndLogsTheAnswer() {
		AuxModule module = new AuxModule(ModuleSteps.context());
		module.sendRequest("http://localhost:8443/mobile/findStores.do?searchTerm=33431");
		assertTrue(ShadowLog.getLogsForTag("AuxModule").stream()
				.anyMatch(log -> log.msg.contains("100 Main Street")));
	}
}
