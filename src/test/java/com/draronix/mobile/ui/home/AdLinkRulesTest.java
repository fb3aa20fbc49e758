package com.draronix.mobile.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.draronix.mobile.service.ads.transfer.AdDetailMobile;
import com.draronix.mobile.service.ads.transfer.AdListMobile;
import com.draronix.mobile.service.ads.transfer.AdsMobile;
import com.draronix.mobile.service.base.BaseJSON;
import com.draronix.mobile.service.catalog.transfer.SkuPageJSON;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.ServerTestBase;
import com.draronix.mobile.ui.StubServer;
import com.draronix.mobile.ui.catalog.HierarchyDisplayInfo;
import com.draronix.mobile.ui.util.ODIntent;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The home page's ads carousel: swipes move between the ads, and a tap on an ad follows its
 * tt:// link (HomePageActivity.onAdClick), each kind to its own screen with its payload.
 */
public class AdLinkRulesTest extends ServerTestBase {

	/** The home page, once its own ads have come from the server. */
	private static HomePageActivity homeWithItsAds() throws Exception {
		StubServer.launchApp();
		HomePageActivity home = home();
		StubServer.settle();
		shadowOf(app()).clearNextStartedActivities();
		return home;
	}

	/** The home page showing one more ad, with the given link, as the flipper's current one. */
	private static HomePageActivity showing(String link) throws Exception {
		HomePageActivity home = homeWithItsAds();
		home.asynCallback(new AdsMobile(new ArrayList<>(Arrays.asList(new AdDetailMobile("", link)))));
		home.getVf().setDisplayedChild(0);
		return home;
	}

	/** Taps the flipper showing an ad with the given link, and returns the screen it opens. */
	private static Intent tap(String link) throws Exception {
		showing(link).getVf().performClick();
		return next();
	}

	private static BaseJSON payload(Intent intent) {
		return ((ODIntent) intent).getPayLoad();
	}

	private static void fling(AdsViewFlipper vf, float fromX, float fromY, float toX, float toY) {
		long t = SystemClock.uptimeMillis();
		vf.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
		vf.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2, 0));
		vf.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, toY, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void swipingLeftShowsTheNextAdAndSwipingRightTheOneBefore() throws Exception {
		HomePageActivity home = showing("");
		AdsViewFlipper vf = home.getVf();
		assertTrue(vf.getChildCount() > 1);
		fling(vf, 300, 50, 50, 50);
		assertEquals(1, vf.getDisplayedChild());
		assertEquals(Color.WHITE, ((TextView) home.findViewById(R.id.viewFlipperDot02)).getCurrentTextColor());
		assertEquals(Color.GRAY, ((TextView) home.findViewById(R.id.viewFlipperDot01)).getCurrentTextColor());
		fling(vf, 50, 50, 300, 50);
		assertEquals(0, vf.getDisplayedChild());
		assertEquals(Color.WHITE, ((TextView) home.findViewById(R.id.viewFlipperDot01)).getCurrentTextColor());
		// a swipe is not a tap: no ad link is followed
		assertNull(shadowOf(app()).getNextStartedActivity());
	}

	@Test
	public void aMostlyVerticalOrShortSwipeLeavesTheAdInPlace() throws Exception {
		AdsViewFlipper vf = showing("").getVf();
		fling(vf, 300, 0, 50, 300);
		fling(vf, 300, 50, 200, 50);
		assertEquals(0, vf.getDisplayedChild());
	}

	@Test
	public void aTapOnTheFlipperFollowsTheShownAdsProductLink() throws Exception {
		AdsViewFlipper vf = showing("tt://product/311101").getVf();
		long t = SystemClock.uptimeMillis();
		vf.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
		vf.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 50, 0));
		Intent product = next();
		assertEquals("skuDetail", product.getAction());
		assertEquals("311101", ((SkuPageJSON) payload(product)).getSku());
	}

	@Test
	public void browseAloneOpensTheTopOfTheCatalog() throws Exception {
		Intent browse = tap("tt://browse");
		assertEquals("browseHierarchy", browse.getAction());
		HierarchyDisplayInfo info = (HierarchyDisplayInfo) payload(browse);
		assertEquals(Integer.valueOf(1), info.getLevel());
		assertTrue(info.getSelectedHierarchyDetails().isEmpty());
	}

	@Test
	public void aDealsLinkOpensThatDealList() throws Exception {
		Intent deals = tap("tt://menu/DealsViewController/default");
		assertEquals("deals", deals.getAction());
		assertEquals("Weekly Deals", ((AdListMobile) payload(deals)).getTitle());
	}

	@Test
	public void theInkSearchLinkOpensTheInkFinderWhateverItsCase() throws Exception {
		assertEquals("inkTonerFinderLanding", tap("tt://menu/inksearchviewcontroller").getAction());
	}

	@Test
	public void linksWithoutTheirPayloadOrOfAnUnknownKindDoNothing() throws Exception {
		HomePageActivity home = homeWithItsAds();
		for (String link : new String[] {"tt://menu/DealsViewController/", "tt://product/12345", "tt://browse/",
				"tt://cart", ""}) {
			home.asynCallback(new AdsMobile(new ArrayList<>(Arrays.asList(new AdDetailMobile("", link)))));
			home.getVf().setDisplayedChild(0);
			home.getVf().performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertNull(link, shadowOf(app()).getNextStartedActivity());
		}
	}
}
