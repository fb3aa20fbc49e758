package com.draronix.mobile.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;

import com.draronix.mobile.service.base.BaseJSON;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.ServerTestBase;
import com.draronix.mobile.ui.StubServer;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.ODIntent;
import com.draronix.mobile.ui.util.StateHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** Postal login, the zip found from the device's location, and the options menu. */
public class CoreJobsTest extends ServerTestBase {

	/** The device's geocoder: every place is in 33431. */
	@Implements(Geocoder.class)
	public static class GeocoderIn33431 {
		@Implementation
		protected static boolean isPresent() {
			return true;
		}

		@Implementation
		protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
			Address address = new Address(Locale.US);
			address.setPostalCode("33431");
			return Collections.singletonList(address);
		}
	}

	/** A new visitor: no login, no zip code, a new session with the server. */
	@Before
	public void newVisitor() throws Exception {
		freshStart();
	}

	/** Whether a task's progress dialog is still up. */
	private static boolean progressShowing() {
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog instanceof ProgressDialog && dialog.isShowing()) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void postalLoginOfferedWhenAddingToCartNeedsAZipThenAddsTheItem() throws Exception {
		Executor.startActivity(home(), new ODIntent("addToCart", "100101", Integer.valueOf(1)));
		Intent loginPage = next("loginPage");
		assertEquals("7", loginPage.getStringExtra("trigger-code"));
		LoginActivity login = open(LoginActivity.class, loginPage);
		assertEquals(View.VISIBLE, login.findViewById(R.id.panel_postal).getVisibility());
		login.findViewById(R.id.postal_button).performClick();

		PostalLoginActivity postal = open(PostalLoginActivity.class, next("postalLogin"));
		StubServer.idleUntil(() -> !progressShowing());
		((EditText) postal.findViewById(R.id.postal_code)).setText("33431");
		postal.findViewById(R.id.continue_button).performClick();

		Intent cart = next("cartDisplay");
		assertTrue(((BaseJSON) cart.getExtras().get("_payload")).isSuccess());
		assertEquals("33431", StateHelper.getInstance().getLoginJSON().getPostalCode());
		assertEquals("33431", StateHelper.getInstance().getPostalCode(app()));
	}

	@Test
	@Config(shadows = GeocoderIn33431.class)
	public void postalLoginScreenFillsTheZipOfTheDevicesLocation() throws Exception {
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(26.3683);
		here.setLongitude(-80.1289);
		here.setTime(System.currentTimeMillis());
		shadowOf(app().getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		shadowOf(app().getSystemService(LocationManager.class)).simulateLocation(here);

		PostalLoginActivity postal = open(PostalLoginActivity.class, new ODIntent("postalLogin"));
		StubServer.idleUntil(() -> !progressShowing());
		assertEquals("33431", ((EditText) postal.findViewById(R.id.postal_code)).getText().toString());
		assertEquals(26.3683, postal.getLocation().getLatitude(), 1e-6);
		assertEquals("33431", StateHelper.getInstance().getPostalCode(app()));
	}

	@Test
	public void optionsMenuCartItemOpensTheCart() throws Exception {
		HomePageActivity home = home();
		assertTrue(shadowOf(home).clickMenuItem(R.id.menu_cart));
		assertEquals("cartDisplay", next("cartDisplay").getAction());
	}
}
