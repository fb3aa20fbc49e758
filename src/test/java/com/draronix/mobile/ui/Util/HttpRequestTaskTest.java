package com.draronix.mobile.ui.Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.draronix.mobile.ui.NativeModules.ModuleSteps;
import com.draronix.mobile.ui.ServerTestBase;
import com.draronix.mobile.ui.StubServer;

import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** HttpRequestTask's failure path: a refused request completes with no body; a request without a URL fails at once. */
public class HttpRequestTaskTest extends ServerTestBase {

	@Test
	public void aRequestTheServerRefusesCompletesWithNoBody() throws Exception {
		List<String> bodies = new ArrayList<String>();
		assertTrue(HttpRequestTask.sendRequest(ModuleSteps.context(), new JSONObject(),
				"http://localhost:8443/mobile/noSuchRequest.do", HttpRequestTask.REQUEST_TYPE_GET,
				bodies::add));
		StubServer.idleUntil(() -> !bodies.isEmpty());
		assertEquals(Arrays.asList((String) null), bodies);
	}

	@Test
	public void aRequestWithoutAUrlFailsOnceAndCompletesNever() throws Exception {
		List<Object> outcomes = new ArrayList<Object>();
		new HttpRequestTask(new HttpRequestTask.HttpRequestTaskCallback() {
			public void httpCallComplete(String responseData) {
				outcomes.add("complete " + responseData);
			}

			public void httpFailure(int httpResultCode) {
				outcomes.add(httpResultCode);
			}
		}).execute(null, HttpRequestTask.REQUEST_TYPE_GET);
		StubServer.idleUntil(() -> !outcomes.isEmpty());
		StubServer.settle();
		assertEquals(Arrays.asList((Object) (-1)), outcomes);
	}
}
