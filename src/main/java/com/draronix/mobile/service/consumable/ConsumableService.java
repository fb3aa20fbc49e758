/*
 * Fetches ink and toner catalog data from a server and manages the user's saved printers through
 * one shared instance. Each catalog method builds a query string, appends it to the base URL, and
 * reads the response text with IOHelper. A non-empty response is parsed into a transfer object,
 * whose success flag is set from its error messages. Any parsing failure is logged and rethrown as
 * ODSystemException. The saved-printer methods make no network call and pass straight through to
 * StateHelper.
 */
package com.draronix.mobile.service.consumable;

import android.content.Context;
import android.util.Log;

import com.draronix.mobile.service.base.BaseService;
import com.draronix.mobile.service.consumable.transfer.InkAndTonerJSON;
import com.draronix.mobile.service.consumable.transfer.InkTypeModelInfoMobile;
import com.draronix.mobile.service.exceptions.ODSystemException;
import com.draronix.mobile.service.util.DebugHelper;
import com.draronix.mobile.service.util.IOHelper;
import com.draronix.mobile.ui.consumable.InkTonerSavedPrinterList;
import com.draronix.mobile.ui.consumable.InkTonerSavedPrinterModifyInfo;
import com.draronix.mobile.ui.Util.ParserHelper;
import com.draronix.mobile.ui.util.StateHelper;

public class ConsumableService extends BaseService{
	
	/**
	 * Created eagerly when the class loads; the private constructor keeps this the only instance.
	 */
	private static ConsumableService instance = new ConsumableService();
	
	public static ConsumableService getInstance() {
		return instance;
	}

	private ConsumableService() {}
	
	public InkAndTonerJSON getInkBrandsAll(Context context) throws ODSystemException{
		String queryString = "";
		
		// Builds the path "inkAndToner.do?brands=all", which is then appended to the base URL.
		queryString = "inkAndToner.do" + "?brands=all";
		
		return getInkBrands(context, queryString);
	}
	
	public InkAndTonerJSON getInkBrandsPopular(Context context) throws ODSystemException{
		String queryString = "";

		// The popular list uses the bare endpoint with no query parameters.
		queryString = "inkAndToner.do" + "";
		
		return getInkBrands(context, queryString);
	}
	
	/**
	 * Shared by both brand lookups, which differ only in the query string they pass.
	 */
	private InkAndTonerJSON getInkBrands(Context context, String queryString) throws ODSystemException{
		InkAndTonerJSON allBrands = new InkAndTonerJSON();
		
		String json = IOHelper.getInstance().getData(context, getBaseURL(2, context.getResources()) + queryString);

		// A null or empty response skips parsing, so the caller gets a fresh InkAndTonerJSON with
		// empty lists and no success flag set here.
		if(json!=null && json.length()>0){
			try{
				allBrands = ParserHelper.getMapper().readValue(json, InkAndTonerJSON.class);
				// Success is true only when the parsed error-message array has length zero; one
				// server message makes it false.
				allBrands.setSuccess(allBrands.getErrorMessages().length == 0);
		    }catch(Exception e){
		    	Log.e(DebugHelper.getClassMethod(), String.valueOf(e.getMessage()));
		    	// Every exception from parsing is logged and wrapped, with the original kept as
		    	// the cause, so callers handle a single checked type.
		    	throw new ODSystemException(e.getMessage(), e);
		    }
		}
		
		return allBrands;
	}
	
	public InkTypeModelInfoMobile getModelSearch(Context context, String brandId, String typeId) throws ODSystemException{
		String queryString = "";
		
		// The brand and type IDs are concatenated into the query exactly as given.
		queryString = "inkAndTonerModelSearch.do?brandId=" + brandId + "&typeId=" + typeId;
		
		InkTypeModelInfoMobile model = new InkTypeModelInfoMobile();
		String json = IOHelper.getInstance().getData(context, getBaseURL(2, context.getResources()) + queryString);

		// As with brands, an empty or null response returns the default object unparsed.
		if(json!=null && json.length()>0){
			try{
				model = ParserHelper.getMapper().readValue(json, InkTypeModelInfoMobile.class);
				model.setSuccess(model.getErrorMessages().length == 0);
		    }catch(Exception e){
		    	Log.e(DebugHelper.getClassMethod(), String.valueOf(e.getMessage()));
		    	throw new ODSystemException(e.getMessage(), e);
		    }
		}
		
		return model;
	}
	
	public InkTonerSavedPrinterList getSavedPrinters(Context context) throws ODSystemException{
		// Saved printers come from locally held state through StateHelper, not from the server.
		InkTonerSavedPrinterList savedPrinters = StateHelper.getInstance().getUserPrinters(context);
		savedPrinters.setSuccess(savedPrinters.getErrorMessages().length == 0);
		
		return savedPrinters;
	}
	
	/**
	 * Add, update and delete each hand the whole modify-info object to StateHelper and return
	 * nothing.
	 */
	public void addPrinter(Context context, InkTonerSavedPrinterModifyInfo printerInfo) throws ODSystemException{
		StateHelper.getInstance().addUserPrinter(context, printerInfo);
	}
	
	public void updatePrinter(Context context, InkTonerSavedPrinterModifyInfo printerInfo) throws ODSystemException{
		StateHelper.getInstance().updateUserPrinter(context, printerInfo);
	}
	
	public void deletePrinter(Context context, InkTonerSavedPrinterModifyInfo printerInfo) throws ODSystemException{
		StateHelper.getInstance().deleteUserPrinter(context, printerInfo);
	}
}
