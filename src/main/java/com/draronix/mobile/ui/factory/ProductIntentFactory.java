package com.draronix.mobile.ui.factory;

import android.content.Intent;
import android.os.Bundle;

import com.draronix.mobile.service.catalog.transfer.SkuPageJSON;
import com.draronix.mobile.service.util.TransitionType;
import com.draronix.mobile.ui.catalog.SkuListInfo;
import com.draronix.mobile.ui.util.BaseActivityHelper;

/**
 * Unlike the other factories, this one exposes only static methods and no instance.
 */
public class ProductIntentFactory {
	
	/**
	 * Shared by all three sku detail intents, so getSkuDetail reads the sku for the attributes,
	 * description and image screens alike.
	 */
	private static final String SKUDETAIL = "skuDetail";
	
	private static final String SEARCHJSON = "searchJSON";

	/**
	 * Used by the sku detail components to get their data to display.
	 * @param bundle 
	 * @return a SkuPageJSON object
	 */
	public static SkuPageJSON getSkuDetail(Bundle bundle) {
		// Returns null when the extra is absent. The cast fails if something other than a
		// SkuPageJSON was stored under this key.
		return (SkuPageJSON) bundle.get(SKUDETAIL);
	}

	/**
	 * Constructs an intent that shows the attributes of the passed sku.
	 * 
	 * @param skuDetailJSON
	 * @return
	 */
	public static Intent launchSkuDetailAttributes(SkuPageJSON skuDetailJSON) {
		Intent intent = new Intent("skuDetailAttributes");
		intent.putExtra(SKUDETAIL, skuDetailJSON);
		return intent;
	}

	/**
	 * Constructs an intent that shows the description of the passed sku.
	 * 
	 * @param skuDetailJSON
	 * @return
	 */
	public static Intent launchSkuDetailDescription(SkuPageJSON skuDetailJSON) {
		Intent intent = new Intent("skuDetailDescription");
		intent.putExtra(SKUDETAIL, skuDetailJSON);
		return intent;
	}

	/**
	 * Constructs an intent that shows the images of the passed sku.
	 * 
	 * @param skuDetailJSON
	 * @return
	 */
	public static Intent launchSkuDetailImage(SkuPageJSON skuDetailJSON) {
		Intent intent = new Intent("skuDetailImage");
		intent.putExtra(SKUDETAIL, skuDetailJSON);
		return intent;
	}

	/**
	 * @param bundle
	 * @return SkuListInfo object
	 */
	public static SkuListInfo getSearchJSON(Bundle bundle) {
		// Pairs with launchSkuListRefinements, which stores the list under the same key.
		return (SkuListInfo) bundle.get(SEARCHJSON);
	}

	/**
	 * Constructs an intent that shows the refinements for the passed sku list.
	 * 
	 * @param skuListInfo
	 * @return
	 */
	public static Intent launchSkuListRefinements(SkuListInfo skuListInfo) {
		Intent returnIntent = new Intent("skuListRefinement");
		// The slide-up transition is recorded on the intent itself, so it stays with the intent
		// wherever it is started.
		BaseActivityHelper.setTransition(returnIntent, TransitionType.SLIDEUP);
		returnIntent.putExtra(SEARCHJSON, skuListInfo);
		return returnIntent;
	}
}
