package com.draronix.mobile.ui.checkout.registration;

import static com.draronix.mobile.ui.checkout.registration.RegistrationSteps.stepOne;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.draronix.mobile.service.checkout.transfer.RegistrationData;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.ServerTestBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Registration step 1, as the login page's Register button opens it, against the stand-in server. */
public class RegistrationJobsTest extends ServerTestBase {

	private final Application app = app();

	@Before
	public void session() throws Exception {
		freshStart();
	}

	/** Step 1 filled with these and Next pressed. */
	private static void fill(String email, String password, String retyped) {
		stepOne("Sam", email, password, retyped).findViewById(R.id.button_next).performClick();
	}

	@Test
	public void passwordsThatDoNotMatchAreCaughtBeforeTheServer() throws Exception {
		fill("sam@example.com", "secret9", "secret8");
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(app.getString(R.string.checkout_password_doesnt_match), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void anEmailWithACapitalDomainGoesOnWithoutItsTrailingSpace() throws Exception {
		fill("sam" + System.nanoTime() + "@Example.COM ", "secret9", "secret9");
		Intent step2 = next();
		assertEquals("register2", step2.getAction());
		RegistrationData reg = (RegistrationData) ((Object[]) step2.getExtras().get("_object_params"))[0];
		assertTrue(reg.getEmail().endsWith("@Example.COM"));
	}
}
