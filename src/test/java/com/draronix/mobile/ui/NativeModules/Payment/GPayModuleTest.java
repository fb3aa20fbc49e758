package com.draronix.mobile.ui.NativeModules.Payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;

import com.draronix.mobile.ui.MainActivity;
import com.draronix.mobile.ui.NativeModules.ModuleSteps;
import com.draronix.mobile.ui.NativeModules.ModuleSteps.RecordingCallback;
import com.draronix.mobile.ui.NativeModules.ModuleSteps.RecordingPromise;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** Google Pay as JavaScript calls it: eligibility by the Play services version, and a payment sheet the billing stand-in cancels. */
@RunWith(RobolectricTestRunner.class)
public class GPayModuleTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final ReactApplicationContext context = ModuleSteps.context();

	@Test
	public void onlyPlayServicesNewerThan14000000AreEligible() {
		GPayModule module = new GPayModule(context);
		RecordingCallback answers = new RecordingCallback();
		playServices(12451000);
		module.checkGPayEligible(answers);
		playServices(21000000);
		module.checkGPayEligible(answers);
		assertEquals(Arrays.asList((Object) "false", "true"), answers);
	}

	@Test
	public void showOnTheReactScreenIsCancelledByTheBillingService() {
		context.onHostResume(Robolectric.buildActivity(MainActivity.class).setup().get());
		RecordingPromise answer = new RecordingPromise();
		new GPayModule(context).show(true, "12.50", answer);
		assertEquals("canceled", answer.resolved);
	}

	@Test
	public void showWithoutAScreenResolvesNull() {
		RecordingPromise answer = new RecordingPromise();
		new GPayModule(context).show(false, "12.50", answer);
		assertTrue(answer.settled);
		assertNull(answer.resolved);
	}

	private void playServices(int versionCode) {
		PackageInfo info = new PackageInfo();
		info.packageName = "com.google.android.gms";
		info.versionCode = versionCode;
		shadowOf(app.getPackageManager()).installPackage(info);
	}
}
