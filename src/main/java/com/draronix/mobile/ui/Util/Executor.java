/*
 * Runs an ODIntent by its action name. Actions listed in a static table get their BaseAsyncTask
 * subclass built by reflection and executed; any other non-blank action is started as an ordinary
 * activity. BaseAsyncTask calls this to continue flows after login, session resets and successful
 * results, so adding a screen that loads data means registering its action here. Some task classes
 * are mapped from two actions, such as the ink-toner device and model lists or the store list and
 * favourites; such a class then receives intents with either action.
 */
package com.draronix.mobile.ui.util;

import android.content.Context;
import android.util.Log;

import com.draronix.mobile.service.util.DebugHelper;
import com.draronix.mobile.ui.ads.AdsAsyncTask;
import com.draronix.mobile.ui.ads.DealsAsyncTask;
import com.draronix.mobile.ui.cart.DeleteInvalidCartEntryAsyncTask;
import com.draronix.mobile.ui.cart.EmptyCartAsyncTask;
import com.draronix.mobile.ui.cart.LoadCartAsyncTask;
import com.draronix.mobile.ui.cart.LoadInvalidCartAsyncTask;
import com.draronix.mobile.ui.cart.UpdateCartAsyncTask;
import com.draronix.mobile.ui.catalog.AddToCartAsyncTask;
import com.draronix.mobile.ui.catalog.BrowseHierarchyAsyncTask;
import com.draronix.mobile.ui.catalog.ProductReviewsAsyncTask;
import com.draronix.mobile.ui.catalog.SearchAsyncTask;
import com.draronix.mobile.ui.catalog.SkuDetailAsyncTask;
import com.draronix.mobile.ui.checkout.ConfirmOrderAsyncTask;
import com.draronix.mobile.ui.checkout.CreateShippingAsyncTask;
import com.draronix.mobile.ui.checkout.CreateTenderAsyncTask;
import com.draronix.mobile.ui.checkout.ShippingListAsyncTask;
import com.draronix.mobile.ui.checkout.SubmitOrderAsyncTask;
import com.draronix.mobile.ui.checkout.TenderListAsyncTask;
import com.draronix.mobile.ui.checkout.registration.CreateAccountAsyncTask;
import com.draronix.mobile.ui.checkout.registration.ValidateLoginNameAsyncTask;
import com.draronix.mobile.ui.consumable.InkTonerBrandAsyncTask;
import com.draronix.mobile.ui.consumable.InkTonerDeviceAsyncTask;
import com.draronix.mobile.ui.consumable.InkTonerManagePrinterAsyncTask;
import com.draronix.mobile.ui.consumable.InkTonerSavedPrinterAsyncTask;
import com.draronix.mobile.ui.home.DetermineZipLocationAsyncTask;
import com.draronix.mobile.ui.home.LoginAsyncTask;
import com.draronix.mobile.ui.home.PostalLoginAsyncTask;
import com.draronix.mobile.ui.more.LogoutAsyncTask;
import com.draronix.mobile.ui.order.OrderHistoryDetailAsyncTask;
import com.draronix.mobile.ui.order.OrderHistoryListAsyncTask;
import com.draronix.mobile.ui.storelocator.StoreLocatorListAsyncTask;
import com.draronix.mobile.ui.wlr.WLRDetailAsyncTask;

import java.lang.reflect.Constructor;
import java.util.HashMap;

public class Executor {
	
	/**
	 * Filled once in the static initializer and only read afterwards. A duplicate key would
	 * replace the earlier class.
	 */
	private static HashMap<String,Class<?>> lookup = new HashMap<String,Class<?>>();
	static{
		// action name to async task class; the classes are instantiated by reflection
		lookup.put("submitOrder", SubmitOrderAsyncTask.class);
		lookup.put("confirmOrder", ConfirmOrderAsyncTask.class);
		lookup.put("tenderList", TenderListAsyncTask.class);
		lookup.put("shippingList", ShippingListAsyncTask.class);
		lookup.put("createTender", CreateTenderAsyncTask.class);
		lookup.put("createShipping", CreateShippingAsyncTask.class);
		
		lookup.put("loginPage", LoginAsyncTask.class);
		lookup.put("logout", LogoutAsyncTask.class);
		
		lookup.put("wlrDetail", WLRDetailAsyncTask.class);
		lookup.put("validateLoginName", ValidateLoginNameAsyncTask.class);
		lookup.put("createAccount", CreateAccountAsyncTask.class);
		lookup.put("browseHierarchy", BrowseHierarchyAsyncTask.class);
		lookup.put("skuList", SearchAsyncTask.class);
		lookup.put("skuDetail", SkuDetailAsyncTask.class);
		lookup.put("deals", DealsAsyncTask.class);
		lookup.put("creditCardOptions", TranslationAsyncTask.class);
		lookup.put("ads", AdsAsyncTask.class);
		lookup.put("orderHistoryList", OrderHistoryListAsyncTask.class);
		lookup.put("updateCart", UpdateCartAsyncTask.class);
		lookup.put("emptyCart", EmptyCartAsyncTask.class);
		lookup.put("loadCart", LoadCartAsyncTask.class);
		lookup.put("loadInvalidCart", LoadInvalidCartAsyncTask.class);
		lookup.put("deleteInvalidCartEntry", DeleteInvalidCartEntryAsyncTask.class);
		lookup.put("orderHistoryDetail", OrderHistoryDetailAsyncTask.class);
		lookup.put("productReviews", ProductReviewsAsyncTask.class);
		lookup.put("inkTonerFinderBrandList", InkTonerBrandAsyncTask.class);
		lookup.put("inkTonerDeviceList", InkTonerDeviceAsyncTask.class);
		lookup.put("inkTonerModelList", InkTonerDeviceAsyncTask.class);
		lookup.put("inkTonerSavedPrinter", InkTonerSavedPrinterAsyncTask.class);
		lookup.put("addToCart", AddToCartAsyncTask.class);
		lookup.put("coremetrics",CoremetricsAsyncTask.class);
		lookup.put("inkTonerManagePrinter", InkTonerManagePrinterAsyncTask.class);
		lookup.put("doPostalLogin", PostalLoginAsyncTask.class);
		lookup.put("determineZipLocation", DetermineZipLocationAsyncTask.class);
		lookup.put("storeLocatorList", StoreLocatorListAsyncTask.class);
		lookup.put("storeFavoritesList", StoreLocatorListAsyncTask.class);
		
	}
	
	/**
	 * Executes the async task registered for the intent's action, or starts the intent
	 * as an activity when no task is registered.
	 * @param context context
	 * @param intent intent
	 */
	public static void startActivity(Context context, ODIntent intent) {
		// A blank action does nothing and logs nothing.
		if (intent.getAction().trim().length() > 0) {
			if(lookup.containsKey(intent.getAction())){
				Class<?> instanceClass = lookup.get(intent.getAction());
				try {
					// Each registered class must declare a (Context, ODIntent) constructor and be
					// a BaseAsyncTask. A missing constructor, a failed cast or a constructor
					// exception is caught and logged, and the action then neither runs nor falls
					// back to an activity.
					Constructor<?> c = instanceClass.getDeclaredConstructor(new Class[] {Context.class,ODIntent.class});
					BaseAsyncTask baseTask = (BaseAsyncTask)c.newInstance(context,intent);
		            // A new task instance is created on every call, and it is executed with no
		            // arguments, so it reads its input from the intent.
		            baseTask.execute();
				} catch (Exception e) {
					Log.e(DebugHelper.getClassMethod() + " failed to launch async " + intent.getAction(), String.valueOf(e.getMessage()));
				}
			} else {
				// Unregistered actions are treated as activity intents.
				context.startActivity(intent);
			}
		}
    }
}
