/*
 * Groups the translated combo box lists under string keys, so a caller can fetch any box's entries
 * by its key from one serializable object.
 */
package com.draronix.mobile.service.shared.transfer;

import com.draronix.mobile.service.base.BaseJSON;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 
 * TranslationJSON: A map used to contain a TranslationComboBoxInfoMobile for each combo box key.
 * 
 * 
 */
public class TranslationJSON extends BaseJSON implements Serializable {
	private static final long							serialVersionUID	= -4031981591065205618L;

	private Map<String, TranslationComboBoxInfoMobile>	translations		= new HashMap<String, TranslationComboBoxInfoMobile>();

	public void addTranslation(String key, TranslationComboBoxInfoMobile translationComboBoxJSON) {
		// HashMap.put replaces any entry already stored under the same key, so the last call for a
		// key wins.
		translations.put(key, translationComboBoxJSON);
	}

	public Map<String, TranslationComboBoxInfoMobile> getTranslations() {
		// Returns the live map, so changes a caller makes to it go straight into this object.
		return translations;
	}

	public void setTranslations(Map<String, TranslationComboBoxInfoMobile> translations) {
		this.translations = translations;
	}

}
