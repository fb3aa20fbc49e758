package com.draronix.mobile.ui.Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.draronix.mobile.ui.StubServer;
import com.facebook.react.bridge.ReactApplicationContext;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** HttpRequestTask's failure path: a refused request completes with no body; a request without a URL fails at once. */
@RunWith(RobolectricTestRunner.class)
public class HttpRequestTaskTest {

	@BeforeClass
	public static void server() throws Exception {
		StubServer.start();
	}

	@After
	public void settle() throws Exception {
		StubServer.settle();
	}

	@Test
	public void aRequestTheServerRefusesCompletesWithNoBody() throws Exception {
		List<String> bodies = new ArrayList<String>();
		assertTrue(HttpRequestTask.sendRequest(new ReactApplicationContext(RuntimeEnvironment.getApplication()),
				new JSONObject(), "http://localhost:8443/mobile/noSuchRequest.do", HttpRequestTask.REQUEST_TYPE_GET,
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
