/*
 * Builds Intents for the store locator screens and reads their payloads back. The list and map
 * intents carry a StoreLocatorJSON under one key, and the detail intent carries a StoreJSON under
 * another. Each getter casts the extra stored by its matching launch method, so a screen must read
 * with the getter paired to the intent that started it. Callers share the instance from
 * getInstance.
 */
package com.draronix.mobile.ui.factory;

import android.content.Intent;
import android.os.Bundle;

import com.draronix.mobile.service.storelocator.transfer.StoreJSON;
import com.draronix.mobile.service.storelocator.transfer.StoreLocatorJSON;

public class StoreLocatorIntentFactory {

	/**
	 * Both the list and the map use this key, so getStoreLocatorListObject and getStoresMapObject
	 * read the same extra.
	 */
	private static final String STORELOCATOR = "storeLocatorJSON";
	private static final String STORE = "storeJSON";
		
	/**
	 * Holds an instance of the StoreLocatorIntentFactory to be shared by all.
	 */
	private static StoreLocatorIntentFactory instance = new StoreLocatorIntentFactory();
	
	/**
	 * Get an instance of StoreLocatorIntentFactory class.
	 * 
	 * @return StoreLocatorIntentFactory instance.
	 */
	static public StoreLocatorIntentFactory getInstance() {
		return instance;
	}
	
	/**
	 * @return Intent
	 */
	public Intent launchTerms() {
		return new Intent("terms");
	}
	
	public StoreLocatorJSON getStoreLocatorListObject(Bundle extras) {
		// This returns null when the key is absent, and a value of another type under this key
		// fails the cast.
		return (StoreLocatorJSON) extras.get(STORELOCATOR);
	}
	
	/**
	 * @param storeLocatorJSON
	 * @return
	 */
	public Intent launchStoreLocatorList(StoreLocatorJSON storeLocatorJSON) {
		Intent intent = new Intent("storeLocatorList");
		intent.putExtra(STORELOCATOR, storeLocatorJSON);
		return intent;
	}
	
	/**
	 * @param storeJSON
	 * @return
	 */
	public Intent launchStoreLocatorDetail(StoreJSON storeJSON) {
		Intent intent = new Intent("storeLocatorDetail");
		intent.putExtra(STORE, storeJSON);
		return intent;
	}

	public StoreJSON getStoreLocatorDetailObject(Bundle extras) {
		return (StoreJSON) extras.get(STORE);
	}

	/**
	 * @param storeId
	 * @return always true
	 */
	public boolean saveToFavorites(String storeId) {
		return true;
	}
	
	/**
	 * @param storeLocatorJSON
	 * @return
	 */
	public Intent launchStoresMap(StoreLocatorJSON storeLocatorJSON) {
		Intent returnIntent = new Intent("storesMap");
		returnIntent.putExtra(STORELOCATOR, storeLocatorJSON);
		return returnIntent;
	}

	/**
	 * @param extras
	 * @return
	 */
	public StoreLocatorJSON getStoresMapObject(Bundle extras) {
		return (StoreLocatorJSON) extras.get(STORELOCATOR);
	}

	public Intent launchFavoriteStoresList() {
		// No extras are added, so the favorites screen gets no store data from this intent.
		Intent intent = new Intent("favoriteStoresList");
		return intent;
	}
}
