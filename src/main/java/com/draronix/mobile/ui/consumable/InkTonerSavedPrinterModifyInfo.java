package com.draronix.mobile.ui.consumable;

import java.io.Serializable;

/**
 * A saved printer on its way to being shown, added, updated or deleted: the printer's details plus
 * whether it is edited, its position in the saved list and the link to its cartridges.
 */
public class InkTonerSavedPrinterModifyInfo extends InkTonerSavedPrinterInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private boolean editMode = false;
	private int position = 0;
	private String link = "";

	public InkTonerSavedPrinterModifyInfo() {
		super();
	}

	public InkTonerSavedPrinterModifyInfo(InkTonerSavedPrinterInfo inkTonerSavedPrinterInfo, boolean editMode,
			int position, String link) {
		super(inkTonerSavedPrinterInfo);
		this.editMode = editMode;
		this.position = position;
		this.link = link;
	}

	public boolean isEditMode() {
		return this.editMode;
	}

	public int getPosition() {
		return this.position;
	}

	public String getLink() {
		return this.link;
	}

	public void setLink(String link) {
		this.link = link;
	}
}
