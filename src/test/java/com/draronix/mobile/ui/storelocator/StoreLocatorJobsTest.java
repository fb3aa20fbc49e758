package com.draronix.mobile.ui.storelocator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import java.util.Collections;
import java.util.List;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import java.util.Locale;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.ServerTestBase;
import com.draronix.mobile.ui.StubServer;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.ODIntent;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.draronix.mobile.ui.factory.StoreLocatorIntentFactory;

/** The store locator's jobs: find stores by zip or location, a store's detail, favourites, the map. */
public class StoreLocatorJobsTest extends ServerTestBase {

	/** Builds the activity that the manifest maps the intent to, as Android would. */
	static Activity open(Intent intent) throws Exception {
		String name = app().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
		return open(Class.forName(name).asSubclass(Activity.class), intent);
	}

	/** Runs the app's store search for the term and opens the list screen it starts. */
	static StoreLocatorListActivity search(String term) throws Exception {
		StubServer.launchApp();
		Activity home = home();
		ODIntent intent = new ODIntent("storeLocatorList", term);
		intent.setFailureIntent(new ODIntent("storeLocatorList"));
		Executor.startActivity(home, intent);
		Intent list = next();
		assertEquals("storeLocatorList", list.getAction());
		return open(StoreLocatorListActivity.class, list);
	}

	@Test
	public void zipSearchListsTheNearestStoreFirst() throws Exception {
		StoreLocatorListActivity screen = search("33431");
		ListView list = screen.findViewById(R.id.storelocator_list_view);
		assertEquals(5, list.getAdapter().getCount());
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("100 Main Street",
				((TextView) first.findViewById(R.id.storelocator_list_addressLine1)).getText().toString());
		assertEquals("0.0", text(list, 0, R.id.storelocator_list_distance));
		assertEquals("17.0", text(list, 1, R.id.storelocator_list_distance));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.storelocator_view_all_stores).getVisibility());
	}

	private static String text(ListView list, int row, int id) {
		return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
	}

	/** The device's geocoder, which gives the zip at the device's location: 33132 near Miami's store. */
	@Implements(Geocoder.class)
	public static class MiamiGeocoder {
		@Implementation
		protected static boolean isPresent() {
			return true;
		}

		@Implementation
		protected List<Address> getFromLocation(double latitude, double longitude, int max) {
			Address address = new Address(Locale.US);
			address.setPostalCode(Math.abs(latitude - 25.7743) < 0.01 ? "33132" : "");
			return Collections.singletonList(address);
		}
	}

	@Test
	@Config(shadows = MiamiGeocoder.class)
	public void currentLocationSearchListsTheStoresNearTheDevice() throws Exception {
		Application app = app();
		StoreLocatorListActivity screen = search("33431");
		LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		Location miami = new Location(LocationManager.GPS_PROVIDER);
		miami.setLatitude(25.7743);
		miami.setLongitude(-80.1937);
		miami.setTime(System.currentTimeMillis());
		shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, miami);
		screen.findViewById(R.id.storelocator_search_current_location).performClick();
		StoreLocatorListActivity near = (StoreLocatorListActivity) open(next());
		ListView list = near.findViewById(R.id.storelocator_list_view);
		assertEquals("45 Biscayne Boulevard", text(list, 0, R.id.storelocator_list_addressLine1));
	}

	@Test
	public void aZipTypedOnTheListIsSearchedByTheKeyboardAndByGo() throws Exception {
		EditText box = search("33431").findViewById(R.id.storelocator_search_term);
		box.setText("33301");
		box.onEditorAction(EditorInfo.IME_ACTION_GO);
		StoreLocatorListActivity byKey = open(StoreLocatorListActivity.class, next("storeLocatorList"));
		assertEquals("2200 Ocean Avenue", text(byKey.findViewById(R.id.storelocator_list_view), 0, R.id.storelocator_list_addressLine1));
		((EditText) byKey.findViewById(R.id.storelocator_search_term)).setText("33431");
		byKey.findViewById(R.id.storelocator_search_go).performClick();
		StoreLocatorListActivity byGo = open(StoreLocatorListActivity.class, next("storeLocatorList"));
		assertEquals("100 Main Street", text(byGo.findViewById(R.id.storelocator_list_view), 0, R.id.storelocator_list_addressLine1));
	}

	@Test
	public void anUnknownPlaceShowsTheNoStoresScreen() throws Exception {
		StoreLocatorListActivity screen = search("Nowhere");
		ListView list = screen.findViewById(R.id.storelocator_list_view);
		assertEquals(0, list.getAdapter().getCount());
		assertEquals(View.GONE, screen.findViewById(R.id.storelocator_view_all_stores).getVisibility());
		assertEquals("Nowhere", ((EditText) screen.findViewById(R.id.storelocator_search_term)).getText().toString());
	}

	/** Opens the store of the list's row by clicking that row, as the user does. */
	private static StoreLocatorDetailActivity detailOf(StoreLocatorListActivity screen, int row) throws Exception {
		ListView list = screen.findViewById(R.id.storelocator_list_view);
		list.getAdapter().getView(row, null, list).performClick();
		Intent detail = shadowOf(app()).getNextStartedActivity();
		assertEquals("storeLocatorDetail", detail.getAction());
		return (StoreLocatorDetailActivity) open(detail);
	}

	/** Saves the row's store as a favourite and answers yes to viewing the list: the favourites screen. */
	static Activity saveFavourite(StoreLocatorListActivity screen, int row) throws Exception {
		detailOf(screen, row).findViewById(R.id.storelocator_save_store).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent favourites = next();
		assertEquals("storeFavoritesList", favourites.getAction());
		return open(favourites);
	}

	@Test
	public void storeDetailShowsTheStoreAndDialsIt() throws Exception {
		StoreLocatorDetailActivity detail = detailOf(search("33431"), 0);
		assertEquals("100 Main Street",
				((TextView) detail.findViewById(R.id.storelocator_detail_addressLine1)).getText().toString());
		assertEquals("8:00 AM - 9:00 PM",
				((TextView) detail.findViewById(R.id.storelocator_detail_hours_monday)).getText().toString());
		detail.findViewById(R.id.storelocator_detail_phone).performClick();
		Intent dial = shadowOf(app()).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:561-555-0100", dial.getData().toString());
		detail.findViewById(R.id.storelocator_directions).performClick();
		Intent directions = shadowOf(app()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, directions.getAction());
		assertEquals("26.3683,-80.1289", directions.getData().getQueryParameter("daddr"));
	}

	@Test
	public void savedFavouritesAreListedAndOneIsDeletedInEditMode() throws Exception {
		Application app = app();
		StoreLocatorListActivity found = search("33431");
		saveFavourite(found, 0);
		Activity screen = saveFavourite(found, 1);
		ListView list = screen.findViewById(R.id.storefavorites_list_view);
		assertEquals(2, list.getAdapter().getCount());
		screen.findViewById(R.id.favorite_stores_edit).performClick();
		View row = list.getAdapter().getView(0, null, list);
		assertEquals(View.VISIBLE, row.findViewById(R.id.favorite_store_delete).getVisibility());
		row.findViewById(R.id.favorite_store_delete).performClick();
		Intent after = next();
		assertEquals("storeFavoritesList", after.getAction());
		ListView left = open(after).findViewById(R.id.storefavorites_list_view);
		assertEquals(1, left.getAdapter().getCount());
		left.getAdapter().getView(0, null, left).performClick();
		Intent detail = shadowOf(app).getNextStartedActivity();
		assertEquals("1002", StoreLocatorIntentFactory.getInstance()
				.getStoreLocatorDetailObject(detail.getExtras()).getStoreId());
	}

	@Test
	public void storesMapPinsEveryStoreAndATappedPinsBalloonOpensItsDetail() throws Exception {
		StoreLocatorListActivity screen = search("33431");
		screen.findViewById(R.id.storelocator_view_all_stores).performClick();
		Intent map = shadowOf(app()).getNextStartedActivity();
		assertEquals("storesMap", map.getAction());
		StoreMapActivity mapScreen = (StoreMapActivity) open(map);
		MapView mapView = mapScreen.findViewById(R.id.mapview);
		assertEquals(26368300, mapView.getMapCenter().getLatitudeE6());
		assertEquals(-80128900, mapView.getMapCenter().getLongitudeE6());
		assertEquals(1, mapView.getOverlays().size());
		StoreItemizedOverlay pins = (StoreItemizedOverlay) mapView.getOverlays().get(0);
		assertEquals(5, pins.size());
		assertTrue(pins.onTap(new GeoPoint(26122400, -80137300), mapView));
		View balloon = mapView.getChildAt(mapView.getChildCount() - 1);
		assertEquals(View.VISIBLE, balloon.getVisibility());
		assertEquals("2200 Ocean Avenue", ((TextView) ((ViewGroup) balloon).getChildAt(0)).getText().toString());
		balloon.performClick();
		Intent detail = shadowOf(app()).getNextStartedActivity();
		assertEquals("1002", StoreLocatorIntentFactory.getInstance()
				.getStoreLocatorDetailObject(detail.getExtras()).getStoreId());
	}
}
