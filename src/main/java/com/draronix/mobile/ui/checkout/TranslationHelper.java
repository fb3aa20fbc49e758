/*
 * Turns translation lists from the server into spinner data, and caches the credit card options.
 * Each list is looked up by a code in the translations map and read as label/value pairs. The text
 * side fills spinners, and the value side is used to match selections. Credit card options are
 * read from the cache first, and are fetched from the translation service and stored only when the
 * cached entry is not valid.
 */
package com.draronix.mobile.ui.checkout;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.draronix.mobile.service.exceptions.ODSystemException;
import com.draronix.mobile.service.shared.TranslationService;
import com.draronix.mobile.service.shared.transfer.LabelValueMobile;
import com.draronix.mobile.service.shared.transfer.TranslationComboBoxInfoMobile;
import com.draronix.mobile.service.shared.transfer.TranslationJSON;
import com.draronix.mobile.service.util.CacheEntry;
import com.draronix.mobile.service.util.CacheEntryJSON;
import com.draronix.mobile.service.util.CacheType;
import com.draronix.mobile.service.util.ODCache;
import com.draronix.mobile.ui.util.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class TranslationHelper {

	public static String CREDIT_CARD_TYPES = "creditCardTypes";
	public static String EXPIRY_MONTHS = "expiryMonths";
	public static String EXPIRY_YEARS = "expiryYears";
	public static String STATES = "states";

	/**
	 * Returns the display texts in list order, which is the same order extractValueData uses for
	 * that code, so one index picks the same entry in both lists.
	 */
	public static List<String> extractTextData(TranslationJSON options, String code) {
		List<String> data = new ArrayList<String>();
		TranslationComboBoxInfoMobile comboInfo = (TranslationComboBoxInfoMobile) options.getTranslations().get(code);
		for (LabelValueMobile entry : comboInfo.getValues()) {
			data.add(entry.getText());
		}
		return data;
	}

	public static List<String> extractValueData(TranslationJSON options, String code) {
		List<String> data = new ArrayList<String>();
		TranslationComboBoxInfoMobile comboInfo = (TranslationComboBoxInfoMobile) options.getTranslations().get(code);
		for (LabelValueMobile entry : comboInfo.getValues()) {
			data.add(entry.getItemValue());
		}
		return data;
	}

	/**
	 * Spinner positions equal positions in the text list, so callers can map a selected position
	 * back through extractValueData for the same key.
	 */
	public static void populateOptions(BaseActivity activity, TranslationJSON options, String key, int resId) {
		List<String> data = extractTextData(options, key);
		Spinner spinner = (Spinner) activity.findViewById(resId);
		ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(activity, android.R.layout.simple_spinner_item, data.toArray(new String[]{}));
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
	}
	
	/**
	 * The lookup uses the CREDIT_CARD_OPTIONS type and its string id, which is the same key
	 * retrieveCreditCardOptions stores under.
	 */
	public static TranslationJSON getCreditCardOptionsCached(Context context) throws ODSystemException {
		ODCache odCache = ODCache.getInstance();
		CacheEntry cacheEntry = odCache.get(CacheType.CREDIT_CARD_OPTIONS, CacheType.CREDIT_CARD_OPTIONS.getStrId());
		if(cacheEntry.isValid()){
			return (TranslationJSON) cacheEntry.getObject();
		}
		
		return retrieveCreditCardOptions(context);
	}
	
	/**
	 * Caches the fresh result under the key the cached getter reads, so later calls are served
	 * from the cache while that entry stays valid.
	 */
	private static TranslationJSON retrieveCreditCardOptions(Context context) throws ODSystemException{
		TranslationJSON options = TranslationService.getInstance().getCreditCardOptions(context);
		ODCache odCache = ODCache.getInstance();
		odCache.put(CacheType.CREDIT_CARD_OPTIONS.getStrId(), new CacheEntryJSON(CacheType.CREDIT_CARD_OPTIONS, options));
	
		return options;
	}

	
}
