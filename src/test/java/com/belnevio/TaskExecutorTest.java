package com.belnevio;

import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.draronix.mobile.ui.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.function.BooleanSupplier;

/** A task that fails on the executor's thread is reported by the handler that the thread carries. */
@RunWith(RobolectricTestRunner.class)
public class TaskExecutorTest {

	@Test
	public void aTaskThatThrowsIsLoggedByItsThreadsHandler() throws Exception {
		TaskExecutor.execute(() -> {
			throw new IllegalStateException("task failed");
		});
		BooleanSupplier logged = () -> ShadowLog.getLogs().stream()
				.anyMatch(item -> item.type == Log.ERROR && String.valueOf(item.msg).endsWith("task failed"));
		StubServer.idleUntil(logged);
		assertTrue(logged.getAsBoolean());
	}
}
