/*
 * Reply to listTenders: a list of tenders and a success flag. The no-argument constructor gives an
 * empty list and success false. The list constructor stores the given reference and leaves success
 * at Java's default of false, so neither path reports success unless the reply or setSuccess sets
 * it.
 */
package com.draronix.mobile.service.checkout.transfer;

import com.draronix.mobile.service.base.BaseJSON;

import java.util.ArrayList;
import java.util.List;

public class TenderListJSON extends BaseJSON {

	private static final long serialVersionUID = 486776587813795726L;

	private List<TenderInfoMobile> tenders;
	private boolean success;
	// --------------------------------------------------------------------------------------
	public TenderListJSON() {
		tenders = new ArrayList<TenderInfoMobile>();
		success = false;
	}
	// --------------------------------------------------------------------------------------
	public TenderListJSON(List<TenderInfoMobile> tenders) {
		super();
		this.tenders = tenders;
	}
	// --------------------------------------------------------------------------------------
	public List<TenderInfoMobile> getTenders() {
		return tenders;
	}
	// --------------------------------------------------------------------------------------
	public void setTenders(List<TenderInfoMobile> tenders) {
		this.tenders = tenders;
	}
	// --------------------------------------------------------------------------------------
	public boolean isSuccess() {
		return success;
	}
	// --------------------------------------------------------------------------------------
	public void setSuccess(boolean success) {
		this.success = success;
	}
}
