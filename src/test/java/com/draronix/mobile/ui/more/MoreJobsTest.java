package com.draronix.mobile.ui.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.StubServer;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.ODIntent;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The More page and contact us, as a signed-out user reaches them. */
@RunWith(RobolectricTestRunner.class)
public class MoreJobsTest {

	@BeforeClass
	public static void server() throws Exception {
		StubServer.start();
	}

	@After
	public void settle() throws Exception {
		StubServer.settle();
	}

	@Test
	public void contactUsCallButtonOpensTheDialerWithTheNumber() {
		Application app = RuntimeEnvironment.getApplication();
		ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class,
				new Intent("contactUs")).setup().get();
		contact.findViewById(R.id.storelocator_detail_phone).performClick();
		Intent dial = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:18004633768", dial.getDataString());
	}

	@Test
	public void moreInkFinderButtonOpensTheInkAndTonerLanding() {
		Application app = RuntimeEnvironment.getApplication();
		MoreDetailActivity more = Robolectric.buildActivity(MoreDetailActivity.class,
				new Intent("moreDetail")).setup().get();
		more.findViewById(R.id.more_inkfinder_button).performClick();
		assertEquals("inkTonerFinderLanding", shadowOf(app).getNextStartedActivity().getAction());
	}

	@Test
	public void orderHistoryWhileSignedOutAsksForTheLoginPage() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		StubServer.launchApp();
		MoreDetailActivity more = Robolectric.buildActivity(MoreDetailActivity.class,
				new Intent("moreDetail")).setup().get();
		// Sign out first, as the More page's logout does: the app's session outlives a single test.
		Executor.startActivity(more, new ODIntent("logout"));
		StubServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
		assertEquals("moreDetail", shadowOf(app).getNextStartedActivity().getAction());
		more.findViewById(R.id.more_orderhistory_button).performClick();
		StubServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
		Intent login = shadowOf(app).getNextStartedActivity();
		assertNotNull(login);
		assertEquals("loginPage", login.getAction());
		assertEquals("orderHistoryList", login.getStringExtra("origin"));
	}
}
