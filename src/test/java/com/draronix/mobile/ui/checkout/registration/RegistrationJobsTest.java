package com.draronix.mobile.ui.checkout.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.draronix.mobile.service.util.IOHelper;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.StubServer;

import org.junit.Before;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Registration step 1, as the login page's Register button opens it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationJobsTest {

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

	private RegistrationStep1Activity fill(String email, String password, String retyped) {
		RegistrationStep1Activity step1 = Robolectric.buildActivity(RegistrationStep1Activity.class,
				new Intent("register1")).setup().get();
		((EditText) step1.findViewById(R.id.first_name)).setText("Sam");
		((EditText) step1.findViewById(R.id.last_name)).setText("Lee");
		((EditText) step1.findViewById(R.id.email)).setText(email);
		((EditText) step1.findViewById(R.id.password)).setText(password);
		((EditText) step1.findViewById(R.id.retype_password)).setText(retyped);
		step1.findViewById(R.id.button_next).performClick();
		return step1;
	}

	@Test
	public void aNewLoginNameGoesOnToStepTwo() throws Exception {
		fill("sam@example.com", "secret9", "secret9");
		StubServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
		assertEquals("register2", shadowOf(app).getNextStartedActivity().getAction());
	}

	@Test
	public void passwordsThatDoNotMatchAreCaughtBeforeTheServer() throws Exception {
		fill("sam@example.com", "secret9", "secret8");
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(app.getString(R.string.checkout_password_doesnt_match), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(app).getNextStartedActivity());
	}
}
