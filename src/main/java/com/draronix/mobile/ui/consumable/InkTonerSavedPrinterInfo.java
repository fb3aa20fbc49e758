/*
 * Serializable record of one saved printer, holding a user name, notes, and brand, model and type
 * identifiers and descriptions, all as strings. The no-argument constructor sets every field to
 * empty. InkTonerSavedPrinterList builds its entries from modify records through the copy
 * constructor, so it keeps only the seven values returned by these getters.
 */
package com.draronix.mobile.ui.consumable;

import com.draronix.mobile.service.base.BaseJSON;

import java.io.Serializable;

public class InkTonerSavedPrinterInfo extends BaseJSON implements Serializable {
	/**
	 * Fixed at 1. Changing it makes objects serialized with the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	protected String userPrinterName = "";
	protected String userNotes = "";
	protected String brandId = "";
	protected String brandDescription = "";
	protected String modelId = "";
	protected String modelName = "";
	protected String typeId = "";

	public InkTonerSavedPrinterInfo() {
		this("", "", "", "", "", "", "");
	}

	/**
	 * Reads each value through the getters of the source, which must not be null. Strings are
	 * immutable, so the new record is independent of the source's later setter calls.
	 */
	public InkTonerSavedPrinterInfo(InkTonerSavedPrinterInfo inkTonerSavedPrinterInfo) {
		this.userPrinterName = inkTonerSavedPrinterInfo.getUserPrinterName();
		this.userNotes = inkTonerSavedPrinterInfo.getUserNotes();
		this.brandId = inkTonerSavedPrinterInfo.getBrandId();
		this.brandDescription = inkTonerSavedPrinterInfo.getBrandDescription();
		this.modelId = inkTonerSavedPrinterInfo.getModelId();
		this.modelName = inkTonerSavedPrinterInfo.getModelName();
		this.typeId = inkTonerSavedPrinterInfo.getTypeId();
	}

	/**
	 * Values are stored as given. A null argument stays null and does not fall back to the
	 * empty-string defaults.
	 */
	public InkTonerSavedPrinterInfo(String userPrinterName, String userNotes, String brandId, String brandDescription,
			String modelId, String modelName, String typeId) {
		this.userPrinterName = userPrinterName;
		this.userNotes = userNotes;
		this.brandId = brandId;
		this.brandDescription = brandDescription;
		this.modelId = modelId;
		this.modelName = modelName;
		this.typeId = typeId;
	}

	public String getUserPrinterName() {
		return this.userPrinterName;
	}

	public void setUserPrinterName(String userPrinterName) {
		this.userPrinterName = userPrinterName;
	}

	public String getUserNotes() {
		return this.userNotes;
	}

	public void setUserNotes(String userNotes) {
		this.userNotes = userNotes;
	}

	public String getBrandId() {
		return this.brandId;
	}

	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	public String getBrandDescription() {
		return this.brandDescription;
	}

	public void setBrandDescription(String brandDescription) {
		this.brandDescription = brandDescription;
	}

	public String getModelId() {
		return this.modelId;
	}

	public void setModelId(String modelId) {
		this.modelId = modelId;
	}

	public String getModelName() {
		return this.modelName;
	}

	public void setModelName(String modelName) {
		this.modelName = modelName;
	}

	public String getTypeId() {
		return this.typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}
}
