package com.draronix.mobile.ui.more;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.ServerTestBase;

import org.junit.Test;

/** The More page and contact us, as a signed-out user reaches them. */
public class MoreJobsTest extends ServerTestBase {

	@Test
	public void contactUsCallButtonOpensTheDialerWithTheNumber() {
		Application app = app();
		ContactUsActivity contact = open(ContactUsActivity.class, new Intent("contactUs"));
		contact.findViewById(R.id.storelocator_detail_phone).performClick();
		Intent dial = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:18004633768", dial.getDataString());
	}

	@Test
	public void moreInkFinderButtonOpensTheInkAndTonerLanding() {
		Application app = app();
		MoreDetailActivity more = MoreSteps.moreScreen();
		more.findViewById(R.id.more_inkfinder_button).performClick();
		assertEquals("inkTonerFinderLanding", shadowOf(app).getNextStartedActivity().getAction());
	}
}
