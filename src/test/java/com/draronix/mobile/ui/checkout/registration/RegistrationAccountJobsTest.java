package com.draronix.mobile.ui.checkout.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.draronix.mobile.service.util.IOHelper;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.StubServer;
import com.draronix.mobile.ui.checkout.CheckoutFormsJobsTest;
import com.draronix.mobile.ui.checkout.SubmitOrderActivity;
import com.draronix.mobile.ui.util.Executor;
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

/** Registration through both steps with a cart that holds products, and a login name already taken. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationAccountJobsTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private Activity splash;

	@BeforeClass
	public static void server() throws Exception {
		StubServer.start();
	}

	@After
	public void settle() throws Exception {
		StubServer.settle();
	}

	@Before
	public void cart() throws Exception {
		IOHelper.getInstance().deleteCookies(app);
		splash = StubServer.launchApp();
		Executor.startActivity(splash, new ODIntent("doPostalLogin", null, "33431"));
		StubServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
		Executor.startActivity(splash, new ODIntent("addToCart", "100101", Integer.valueOf(2)));
		StubServer.idleUntil(() -> ShadowToast.getLatestToast() != null);
		shadowOf(app).clearNextStartedActivities();
	}

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	private RegistrationStep1Activity stepOne(String email) {
		RegistrationStep1Activity step1 = Robolectric.buildActivity(RegistrationStep1Activity.class,
				new Intent("register1")).setup().get();
		type(step1, R.id.first_name, "Sam");
		type(step1, R.id.last_name, "Lee");
		type(step1, R.id.email, email);
		type(step1, R.id.password, "secret9");
		type(step1, R.id.retype_password, "secret9");
		step1.findViewById(R.id.button_next).performClick();
		return step1;
	}

	@Test
	public void bothStepsMakeTheAccountAndOpenTheReviewOfTheCart() throws Exception {
		stepOne("sam" + System.nanoTime() + "@example.com");
		StubServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
		RegistrationStep2Activity step2 = Robolectric.buildActivity(RegistrationStep2Activity.class,
				shadowOf(app).getNextStartedActivity()).setup().get();
		type(step2, R.id.credit_card_holder, "Sam Lee");
		type(step2, R.id.credit_card_number, "4111111111111111");
		type(step2, R.id.credit_card_cvv, "123");
		((Spinner) step2.findViewById(R.id.spinner_credit_card_exp_year)).setSelection(1);
		type(step2, R.id.credit_card_line1, "1 Main St");
		type(step2, R.id.credit_card_city, "Boca Raton");
		((Spinner) step2.findViewById(R.id.spinner_credit_card_state)).setSelection(5);
		type(step2, R.id.credit_card_zip, "33431");
		step2.findViewById(R.id.button_next).performClick();

		StubServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
		Intent review = shadowOf(app).getNextStartedActivity();
		assertEquals("submitOrder", review.getAction());
		SubmitOrderActivity screen = Robolectric.buildActivity(SubmitOrderActivity.class, review).setup().get();
		assertEquals("Sam Lee", ((TextView) screen.findViewById(R.id.shipping_name)).getText().toString());
		assertEquals("Boca Raton, FL 33431", ((TextView) screen.findViewById(R.id.shipping_citystatezip)).getText().toString());
	}

	@Test
	public void aLoginNameAlreadyTakenStaysOnStepOne() throws Exception {
		String email = "taken" + System.nanoTime() + "@example.com";
		Executor.startActivity(splash, new ODIntent("createAccount", CheckoutFormsJobsTest.registration(email)));
		StubServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
		shadowOf(app).clearNextStartedActivities();

		stepOne(email);
		String taken = "This email address is already in use. Please try a different one.";
		StubServer.idleUntil(() -> taken.equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(taken, ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(app).getNextStartedActivity());
	}
}
