package com.draronix.mobile.ui.checkout.registration;

import static com.draronix.mobile.ui.checkout.CheckoutSteps.type;
import static com.draronix.mobile.ui.checkout.registration.RegistrationSteps.stepOne;
import static com.draronix.mobile.ui.checkout.registration.RegistrationSteps.stepTwo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.ServerTestBase;
import com.draronix.mobile.ui.StubServer;
import com.draronix.mobile.ui.checkout.CheckoutSteps;
import com.draronix.mobile.ui.checkout.SubmitOrderActivity;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.ODIntent;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Registration through both steps with a cart that holds products, and a login name already taken. */
public class RegistrationAccountJobsTest extends ServerTestBase {

	private final Application app = app();
	private Activity splash;

	@Before
	public void cart() throws Exception {
		splash = fillCart("33431", "100101", 2);
	}

	/** Step 1 filled for the email and Next pressed. */
	private static void stepOneFor(String email) {
		stepOne("Sam", email, "secret9", "secret9").findViewById(R.id.button_next).performClick();
	}

	@Test
	public void bothStepsMakeTheAccountAndOpenTheReviewOfTheCart() throws Exception {
		stepOneFor("sam" + System.nanoTime() + "@example.com");
		RegistrationStep2Activity step2 = stepTwo(next(), "4111111111111111", "123");
		((Spinner) step2.findViewById(R.id.spinner_credit_card_exp_year)).setSelection(1);
		((Spinner) step2.findViewById(R.id.spinner_credit_card_state)).setSelection(5);
		type(step2, R.id.credit_card_zip, "33431");
		step2.findViewById(R.id.button_next).performClick();

		Intent review = next();
		assertEquals("submitOrder", review.getAction());
		SubmitOrderActivity screen = open(SubmitOrderActivity.class, review);
		assertEquals("Sam Lee", ((TextView) screen.findViewById(R.id.shipping_name)).getText().toString());
		assertEquals("Boca Raton, FL 33431", ((TextView) screen.findViewById(R.id.shipping_citystatezip)).getText().toString());
	}

	@Test
	public void aLoginNameAlreadyTakenStaysOnStepOne() throws Exception {
		String email = "taken" + System.nanoTime() + "@example.com";
		Executor.startActivity(splash, new ODIntent("createAccount", CheckoutSteps.registration(email)));
		next();
		shadowOf(app).clearNextStartedActivities();

		stepOneFor(email);
		String taken = "This email address is already in use. Please try a different one.";
		StubServer.idleUntil(() -> taken.equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(taken, ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(app).getNextStartedActivity());
	}
}
