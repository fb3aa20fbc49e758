/*
 * Holds process-wide state for the app: the current cart, the invalid cart, a string parameter map
 * and a visibility counter. onLowMemory and decreaseVisibility both drop cart data. initApp starts
 * an AppInitAsyncTask with a chained ODIntent that carries the location and postal code.
 */
package com.draronix.mobile.ui.util;

import android.app.Application;
import android.location.Location;

import com.draronix.mobile.service.cart.transfer.CartJSON;
import com.draronix.mobile.service.cart.transfer.InvalidCartJSON;
import com.draronix.mobile.service.exceptions.ODApplicationException;
import com.draronix.mobile.service.util.ODCache;

import java.util.HashMap;

public class ODApplication extends Application {


	private CartJSON currentCartState = new CartJSON();
	private InvalidCartJSON currentInvalidCartState = new InvalidCartJSON();
	private int visibilityFactor = 0;
	private HashMap<String,String> params = new HashMap<String,String>();

	/**
	 * Returns the live map, so a change made by any caller is seen by all others.
	 */
	public HashMap<String,String> getParams_2() {
		return params;
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		// Only the valid cart is reset here; the invalid cart state is kept.
		currentCartState = new CartJSON();
		ODCache.getInstance().wipeoutCaches();

	}

	public CartJSON getCurrentCartState() {
		return currentCartState;
	}
	public void setCurrentCartState(CartJSON currentCartState) {
		this.currentCartState = currentCartState;
	}
	public InvalidCartJSON getCurrentInvalidCartState() {
		return currentInvalidCartState;
	}
	public void setCurrentInvalidCartState(
			InvalidCartJSON currentInvalidCartState) {
		this.currentInvalidCartState = currentInvalidCartState;
	}


	public void invalidateCart() {

		this.setCurrentCartState(new CartJSON());
		this.setCurrentInvalidCartState(new InvalidCartJSON());
	}

	public void initApp() {
		// The chain runs from appInitIntent to CREDIT_CARD_OPTIONS and then to an empty-action
		// intent flagged as finished.
		ODIntent successIntent = new ODIntent(ODIntent.CREDIT_CARD_OPTIONS);
		ODIntent terminator = new ODIntent("");
		terminator.setProcessingFinished(true);
		successIntent.setSuccessIntent(terminator);


		String postalCode = StateHelper.getInstance().getPostalCode(this);
		Location location = null;
	      // Location stays null if the lookup fails, and the task is started anyway.
	      try {
	          location = LocationHelper.getLastKnownLocationOrLookup(this);
	      } catch (ODApplicationException odex) {
	          // location not available, initialization continues without it
	      }

	    ODIntent appInitIntent = new ODIntent("", location, postalCode);
		appInitIntent.setSuccessIntent(successIntent);
		AppInitAsyncTask appInitTask = new AppInitAsyncTask(this, appInitIntent);
		appInitTask.execute();


	}

	public void increaseVisibility() {
		visibilityFactor++;

	}

	public void decreaseVisibility() {
		visibilityFactor--;
		// Going below zero means there were more decreases than increases: from 0, one decrease
		// clears both carts and sets the counter back to 0.
		if (visibilityFactor < 0) {
			this.invalidateCart();
			visibilityFactor = 0;
		}


	}



}
