package com.draronix.mobile.ui.checkout.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.draronix.mobile.service.checkout.transfer.RegistrationData;
import com.draronix.mobile.service.util.IOHelper;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.StubServer;
import com.draronix.mobile.ui.util.ODIntent;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The checks each registration step makes before it sends anything. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationRulesTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@BeforeClass
	public static void server() throws Exception {
		StubServer.start();
	}

	@After
	public void settle() throws Exception {
		StubServer.settle();
	}

	@Before
	public void session() throws Exception {
		IOHelper.getInstance().deleteCookies(app);
		StubServer.launchApp();
	}

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	private String next(Activity step) {
		step.findViewById(R.id.button_next).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void stepOneWantsEveryFieldAPasswordOfSixAndAnEmailAddress() {
		RegistrationStep1Activity step1 = Robolectric.buildActivity(RegistrationStep1Activity.class,
				new Intent("register1")).setup().get();
		type(step1, R.id.first_name, " ");
		type(step1, R.id.last_name, "Lee");
		type(step1, R.id.email, "sam@example.com");
		type(step1, R.id.password, "abc");
		type(step1, R.id.retype_password, "abc");
		assertEquals("First name " + app.getString(R.string.checkout_required_field), next(step1));

		type(step1, R.id.first_name, "Sam");
		assertEquals(app.getString(R.string.checkout_password_too_short), next(step1));

		type(step1, R.id.password, "secret9");
		type(step1, R.id.retype_password, "secret9");
		type(step1, R.id.email, "sam.example.com");
		assertEquals(app.getString(R.string.checkout_enter_valid_email), next(step1));
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void stepTwoWantsACardNumberOfFifteenAndASecurityCodeOfThree() {
		RegistrationData reg = new RegistrationData();
		reg.setEmail("sam@example.com");
		RegistrationStep2Activity step2 = Robolectric.buildActivity(RegistrationStep2Activity.class,
				new ODIntent("register2", reg)).setup().get();
		type(step2, R.id.credit_card_holder, "Sam Lee");
		type(step2, R.id.credit_card_number, "41111111111111");
		type(step2, R.id.credit_card_cvv, "12");
		type(step2, R.id.credit_card_line1, "1 Main St");
		type(step2, R.id.credit_card_city, "Boca Raton");
		assertEquals("ZIP code " + app.getString(R.string.checkout_required_field), next(step2));

		type(step2, R.id.credit_card_zip, "33431");
		assertEquals("Card number " + app.getString(R.string.checkout_seems_invalid), next(step2));

		type(step2, R.id.credit_card_number, "411111111111111");
		assertEquals("Security code " + app.getString(R.string.checkout_seems_invalid), next(step2));
		assertNull(shadowOf(app).getNextStartedActivity());
	}
}
