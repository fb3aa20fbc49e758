/*
 * Holds the ordered list of value/text entries for one translated combo box, serializable and
 * carrying the shared BaseJSON state.
 */
package com.draronix.mobile.service.shared.transfer;

import com.draronix.mobile.service.base.BaseJSON;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 
 * The TranslationComboBoxInfoMobile Class contains the parameters needed by the Mobile UI
 * 
 * 
 */
public class TranslationComboBoxInfoMobile extends BaseJSON implements Serializable {
	private static final long			serialVersionUID	= -6112696993899857478L;
	private ArrayList<LabelValueMobile>	values				= new ArrayList<LabelValueMobile>();

	public TranslationComboBoxInfoMobile() {
		// Routes through the one-argument constructor, so a new instance starts with its own empty
		// list.
		this(new ArrayList<LabelValueMobile>());
	}

	public TranslationComboBoxInfoMobile(ArrayList<LabelValueMobile> values) {
		super();
		// Replaces the list made by the field initializer with the caller's list, stored by
		// reference; passing null leaves values null.
		this.values = values;
	}

	public ArrayList<LabelValueMobile> getValues() {
		return values;
	}

	public void setValues(ArrayList<LabelValueMobile> values) {
		this.values = values;
	}

}
