/*
 * Holds the saved printers as a list and edits it by position. addPrinter appends a copy of a
 * modify record. updatePrinter and deletePrinter build a new list that replaces or drops the entry
 * whose index equals the record's position, then swap it in. Because of that swap, a list taken
 * earlier from the getter keeps the old contents. A position outside the list, such as 999,
 * matches no index and leaves the contents unchanged.
 */
package com.draronix.mobile.ui.consumable;

import com.draronix.mobile.service.base.BaseJSON;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InkTonerSavedPrinterList extends BaseJSON implements Serializable {
	private static final long serialVersionUID = 4054008548586845510L;

	/**
	 * Both constructors overwrite this value, because the no-argument one delegates, so this
	 * default never survives construction.
	 */
	private List<InkTonerSavedPrinterInfo> inkTonerSavedPrinterModifyList =
	    new ArrayList<InkTonerSavedPrinterInfo>();

	/**
	 * The list is stored, not copied, so the adapter's deleteItem, which removes through the
	 * getter, changes this same list.
	 */
	public InkTonerSavedPrinterList(List<InkTonerSavedPrinterInfo> inkTonerSavedPrinterModifyList) {
		this.inkTonerSavedPrinterModifyList = inkTonerSavedPrinterModifyList;
	}

	public InkTonerSavedPrinterList() {
		this(new ArrayList<InkTonerSavedPrinterInfo>());
	}

	public List<InkTonerSavedPrinterInfo> getInkTonerSavedPrinterModifyList() {
		return this.inkTonerSavedPrinterModifyList;
	}

	public void setInkTonerSavedPrinterModifyList(List<InkTonerSavedPrinterInfo> inkTonerSavedPrinterModifyList) {
		this.inkTonerSavedPrinterModifyList = inkTonerSavedPrinterModifyList;
	}

	/**
	 * Add the printer to the saved list (ignore position)
	 * 
	 * @param inkTonerSavedPrinterModifyInfo
	 */

	public void addPrinter(InkTonerSavedPrinterModifyInfo inkTonerSavedPrinterModifyInfo) {
		// The copy keeps only the seven printer fields, not the record's position or link.
		this.inkTonerSavedPrinterModifyList.add(new InkTonerSavedPrinterInfo(inkTonerSavedPrinterModifyInfo));
	}

	/**
	 * Update the printer in the saved list (based on position)
	 * 
	 * @param inkTonerSavedPrinterModifyInfo
	 */

	public void updatePrinter(InkTonerSavedPrinterModifyInfo inkTonerSavedPrinterModifyInfo) {
		List<InkTonerSavedPrinterInfo> inkTonerSavedPrinterRevisedList = new ArrayList<InkTonerSavedPrinterInfo>();

		int pos = 0;
		for (InkTonerSavedPrinterInfo inkTonerSavedPrinterModifyInfoLocal : this.inkTonerSavedPrinterModifyList) {

			// With [A, B, C] and position 1, the result is [A, copy of record, C]. Other entries
			// keep their objects and order.
			if (pos == inkTonerSavedPrinterModifyInfo.getPosition()) {
				inkTonerSavedPrinterRevisedList.add(new InkTonerSavedPrinterInfo(inkTonerSavedPrinterModifyInfo));
			} else {
				inkTonerSavedPrinterRevisedList.add(inkTonerSavedPrinterModifyInfoLocal);
			}

			pos++;
		}

		this.inkTonerSavedPrinterModifyList = inkTonerSavedPrinterRevisedList;
	}

	/**
	 * Delete the printer from the saved list (based on position)
	 * 
	 * @param inkTonerSavedPrinterModifyInfo
	 */

	public void deletePrinter(InkTonerSavedPrinterModifyInfo inkTonerSavedPrinterModifyInfo) {
		List<InkTonerSavedPrinterInfo> inkTonerSavedPrinterRevisedList = new ArrayList<InkTonerSavedPrinterInfo>();

		int pos = 0;
		for (InkTonerSavedPrinterInfo inkTonerSavedPrinterModifyInfoLocal : this.inkTonerSavedPrinterModifyList) {

			// With [A, B, C] and position 1, the result is [A, C]. Later entries move down one
			// index, so positions held elsewhere go stale.
			if (pos != inkTonerSavedPrinterModifyInfo.getPosition()) {
				inkTonerSavedPrinterRevisedList.add(inkTonerSavedPrinterModifyInfoLocal);
			}

			pos++;
		}

		this.inkTonerSavedPrinterModifyList = inkTonerSavedPrinterRevisedList;
	}
}
