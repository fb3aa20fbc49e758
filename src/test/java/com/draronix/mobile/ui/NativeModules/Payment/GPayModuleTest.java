package com.draronix.mobile.ui.NativeModules.Payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;

import com.draronix.mobile.ui.MainActivity;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Google Pay as JavaScript calls it: eligibility by the Play services version, and a payment sheet the billing stand-in cancels. */
@RunWith(RobolectricTestRunner.class)
public class GPayModuleTest {

	/** What a promise was settled with. */
	static class Answer implements Promise {
		boolean settled;
		Object resolved;

		public void resolve(Object value) {
			settled = true;
			resolved = value;
		}

		public void reject(String message) {
			settled = true;
		}

		public void reject(String code, String message, Throwable throwable) {
			settled = true;
		}
	}

	private final Application app = RuntimeEnvironment.getApplication();
	private final ReactApplicationContext context = new ReactApplicationContext(app);

	@Test
	public void onlyPlayServicesNewerThan14000000AreEligible() {
		GPayModule module = new GPayModule(context);
		List<Object> answers = new ArrayList<Object>();
		playServices(12451000);
		module.checkGPayEligible(args -> answers.add(args[0]));
		playServices(21000000);
		module.checkGPayEligible(args -> answers.add(args[0]));
		assertEquals(Arrays.asList((Object) "false", "true"), answers);
	}

	@Test
	public void showOnTheReactScreenIsCancelledByTheBillingService() {
		context.onHostResume(Robolectric.buildActivity(MainActivity.class).setup().get());
		Answer answer = new Answer();
		new GPayModule(context).show(true, "12.50", answer);
		assertEquals("canceled", answer.resolved);
	}

	@Test
	public void showWithoutAScreenResolvesNull() {
		Answer answer = new Answer();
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
