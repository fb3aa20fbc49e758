package com.draronix.mobile.ui.checkout.registration;

import static com.draronix.mobile.ui.checkout.CheckoutSteps.type;
import static com.draronix.mobile.ui.checkout.registration.RegistrationSteps.stepOne;
import static com.draronix.mobile.ui.checkout.registration.RegistrationSteps.stepTwo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.draronix.mobile.service.checkout.transfer.RegistrationData;
import com.draronix.mobile.service.util.ODCache;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.ServerTestBase;
import com.draronix.mobile.ui.StubServer;
import com.draronix.mobile.ui.util.ODIntent;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The checks each registration step makes before it sends anything. */
public class RegistrationRulesTest extends ServerTestBase {

	private final Application app = app();

	@Before
	public void session() throws Exception {
		freshStart();
	}

	/** Presses the step's Next and returns the toast it shows. */
	private static String pressNext(Activity step) {
		step.findViewById(R.id.button_next).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void stepOneWantsEveryFieldAPasswordOfSixAndAnEmailAddress() {
		RegistrationStep1Activity step1 = stepOne(" ", "sam@example.com", "abc", "abc");
		assertEquals("First name " + app.getString(R.string.checkout_required_field), pressNext(step1));

		type(step1, R.id.first_name, "Sam");
		assertEquals(app.getString(R.string.checkout_password_too_short), pressNext(step1));

		type(step1, R.id.password, "secret9");
		type(step1, R.id.retype_password, "secret9");
		type(step1, R.id.email, "sam.example.com");
		assertEquals(app.getString(R.string.checkout_enter_valid_email), pressNext(step1));
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void stepTwoWantsACardNumberOfFifteenAndASecurityCodeOfThree() {
		RegistrationData reg = new RegistrationData();
		reg.setEmail("sam@example.com");
		RegistrationStep2Activity step2 = stepTwo(new ODIntent("register2", reg), "41111111111111", "12");
		assertEquals("ZIP code " + app.getString(R.string.checkout_required_field), pressNext(step2));

		type(step2, R.id.credit_card_zip, "33431");
		assertEquals("Card number " + app.getString(R.string.checkout_seems_invalid), pressNext(step2));

		type(step2, R.id.credit_card_number, "411111111111111");
		assertEquals("Security code " + app.getString(R.string.checkout_seems_invalid), pressNext(step2));
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void stepTwoWithoutItsCardOptionsSaysSoAndCloses() throws Exception {
		ODCache.getInstance().wipeoutCaches();
		StubServer.stop();
		RegistrationStep2Activity step2;
		try {
			step2 = stepTwo(new ODIntent("register2", new RegistrationData()), "4111111111111111", "123");
		} finally {
			StubServer.start();
		}
		assertEquals(app.getString(R.string.system_error), ShadowToast.getTextOfLatestToast());
		assertTrue(step2.isFinishing());
	}
}
