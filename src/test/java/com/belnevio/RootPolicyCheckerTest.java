package com.belnevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Why InMobileModule's local checks reject: the root and malware policies look their probe class up
 * by a hidden name, which the decoder stand-in leaves as the empty input it was given.
 */
@RunWith(RobolectricTestRunner.class)
public class RootPolicyCheckerTest {

	@Test
	public void rootAndMalwarePoliciesStopAtTheHiddenProbeClassName() {
		Application app = RuntimeEnvironment.getApplication();
		ClassNotFoundException root = assertThrows(ClassNotFoundException.class,
				() -> RootPolicyChecker.runRootChecks(app, "", null, WhiteboxPolicy.ROOT));
		ClassNotFoundException malware = assertThrows(ClassNotFoundException.class,
				() -> RootPolicyChecker.runRootChecks(app, "", null, WhiteboxPolicy.MALWARE));
		assertEquals("", root.getMessage());
		assertEquals("", malware.getMessage());
	}
}
