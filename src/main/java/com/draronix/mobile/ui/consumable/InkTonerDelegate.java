/*
 * Wraps the consumable service for the ink and toner screens, and keeps brand lists and model
 * lists in the shared ODCache. The cached getters never call the service. If there is no valid
 * entry they return an empty object, so callers check isSuccess and then fall back to the matching
 * fetch method, which stores what it gets. managePrinters sends add, update and delete requests,
 * and for get or edit it fills in the model link from the brand's model list. Every fetch catches
 * its exceptions and passes the partly built result to ExceptionHandler, so callers always get an
 * object back, never a thrown error.
 */
package com.draronix.mobile.ui.consumable;

import android.content.Context;

import com.draronix.mobile.service.consumable.transfer.InkAndTonerJSON;
import com.draronix.mobile.service.consumable.transfer.InkTypeModelInfoMobile;
import com.draronix.mobile.service.consumable.transfer.NavigableItemMobile;
import com.draronix.mobile.service.factory.ServiceFactory;
import com.draronix.mobile.service.util.ActionType;
import com.draronix.mobile.service.util.CacheEntry;
import com.draronix.mobile.service.util.CacheEntryJSON;
import com.draronix.mobile.service.util.CacheType;
import com.draronix.mobile.service.util.DebugHelper;
import com.draronix.mobile.service.util.ODCache;

public class InkTonerDelegate {

	public static int DELETE_ACTION = 1;

	/**
	 * Returns the cached brand list for the popular or full variant, or a new empty
	 * InkAndTonerJSON when the entry is not valid.
	 */
	public static InkAndTonerJSON getInkBrandsCached(Boolean getPopular) {

		CacheEntry cacheEntry = ODCache.getInstance().get(CacheType.INK_BRANDS, getCacheKeyInkBrands(getPopular));

		if (cacheEntry.isValid()) {

			return (InkAndTonerJSON) cacheEntry.getObject();
		}

		return new InkAndTonerJSON();
	}

	/**
	 * Gives each variant its own cache slot: "P" for popular and "A" for all. getPopular is
	 * unboxed, so a null value throws here.
	 */
	private static String getCacheKeyInkBrands(Boolean getPopular) {
		return getPopular ? "P" : "A";
	}

	/**
	 * Calls the popular or full brand service and caches the result under the same key that
	 * getInkBrandsCached reads.
	 */
	public static InkAndTonerJSON getInkBrands(Context context, String systemError, Boolean getPopular) {

		InkAndTonerJSON inkTonerDeshboard = new InkAndTonerJSON();

		try {

			if (getPopular) {

				inkTonerDeshboard = ServiceFactory.getInstance().getConsumableService().getInkBrandsPopular(context);

			} else {

				inkTonerDeshboard = ServiceFactory.getInstance().getConsumableService().getInkBrandsAll(context);
			}

			// This runs only after the service call has returned, so a call that throws leaves the
			// cache unchanged.
			ODCache.getInstance().put(getCacheKeyInkBrands(getPopular), new CacheEntryJSON(CacheType.INK_BRANDS, inkTonerDeshboard));

		} catch (Exception e) {

			// On failure, the object passed on is the empty one made above if the service threw,
			// or the fetched one if only the cache put failed.
			ExceptionHandler.handleException(e, DebugHelper.getClassMethod(), inkTonerDeshboard, systemError);
		}

		return inkTonerDeshboard;
	}

	/**
	 * The key joins the brand and type ids with an underscore, so brand "12" with type "0" gives
	 * "12_0".
	 */
	private static String getInkTypeModelCacheKey(String brandId, String typeId) {

		return brandId + "_" + typeId;
	}

	public static InkTypeModelInfoMobile getInkModelsCached(String brandId, String typeId) {

		CacheEntry cacheEntry = ODCache.getInstance().get(CacheType.INK_MODELS, getInkTypeModelCacheKey(brandId, typeId));

		if (cacheEntry.isValid()) {

			return (InkTypeModelInfoMobile) cacheEntry.getObject();
		}

		return new InkTypeModelInfoMobile();
	}

	/**
	 * Fetches the models for one brand and type from the service, then caches them under the same
	 * key getInkModelsCached uses.
	 */
	public static InkTypeModelInfoMobile getInkModels(Context context, String systemError, String brandId, String typeId) {

		InkTypeModelInfoMobile inkTypeModelInfo = new InkTypeModelInfoMobile();

		try {

			inkTypeModelInfo = ServiceFactory.getInstance().getConsumableService().getModelSearch(context, brandId, typeId);

			ODCache.getInstance().put(getInkTypeModelCacheKey(brandId, typeId), new CacheEntryJSON(CacheType.INK_MODELS, inkTypeModelInfo));

		} catch (Exception e) {

			ExceptionHandler.handleException(e, DebugHelper.getClassMethod(), inkTypeModelInfo, systemError);
		}

		return inkTypeModelInfo;
	}

	/**
	 * Dispatches on action. DELETE, UPDATE and ADD call the service and then set success from
	 * whether any error messages were recorded. GET and EDIT instead look up the printer's model
	 * link and always report success. Any other action reaches the error-message check without a
	 * service call.
	 */
	public static InkTonerSavedPrinterModifyInfo managePrinters(Context context, String systemError, ActionType action, InkTonerSavedPrinterModifyInfo modifiedPrinterInfo) {

		try {

			if (action.equals(ActionType.DELETE)) {

				ServiceFactory.getInstance().getConsumableService().deletePrinter(context, modifiedPrinterInfo);

			} else if (action.equals(ActionType.UPDATE)) {

				ServiceFactory.getInstance().getConsumableService().updatePrinter(context, modifiedPrinterInfo);

			} else if (action.equals(ActionType.ADD)) {

				ServiceFactory.getInstance().getConsumableService().addPrinter(context, modifiedPrinterInfo);

			} else if (action.equals(ActionType.GET) || action.equals(ActionType.EDIT)) {

				// Uses type id "0", the same default the device task uses, so this shares the
				// "brandId_0" cache entry and fetches only on a miss.
				InkTypeModelInfoMobile inkBrandModels = getInkModelsCached(modifiedPrinterInfo.getBrandId(), "0");

				if (!inkBrandModels.isSuccess()) {

					inkBrandModels = getInkModels(context, systemError, modifiedPrinterInfo.getBrandId(), "0");
				}

				// Scans for the first model whose id matches the printer's model id. If none
				// matches, the link is left as it was.
				for (NavigableItemMobile inkModel : inkBrandModels.getModels()) {

					if (inkModel.getId().equals(modifiedPrinterInfo.getModelId())) {

						modifiedPrinterInfo.setLink(inkModel.getLink());
						break;
					}
				}

				// Bypass Success check for Get Printer
				modifiedPrinterInfo.setSuccess(true);
				return modifiedPrinterInfo;
			}

			modifiedPrinterInfo.setSuccess(modifiedPrinterInfo.getErrorMessages().length == 0);

		} catch (Exception e) {

			ExceptionHandler.handleException(e, DebugHelper.getClassMethod(), modifiedPrinterInfo, systemError);
		}

		return modifiedPrinterInfo;
	}

	public static InkTonerSavedPrinterList getSavedPrinters(Context context, String systemError) {

		InkTonerSavedPrinterList savedPrinters = new InkTonerSavedPrinterList();

		try {

			savedPrinters = ServiceFactory.getInstance().getConsumableService().getSavedPrinters(context);

		} catch (Exception e) {

			ExceptionHandler.handleException(e, DebugHelper.getClassMethod(), savedPrinters, systemError);
		}

		return savedPrinters;
	}
}
