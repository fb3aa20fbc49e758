/*
 * Wraps a list of ODError values so exceptions can carry several messages at once. Each
 * constructor creates the list, adds skip null input, and getErrors hands out the live list, so
 * changes made through it show up here.
 */
package com.draronix.mobile.ui.Util;

import com.draronix.mobile.service.exceptions.ODError;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

public class ODErrors implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Replaced by a new empty list in every constructor, so it is never null after construction.
	 */
	private ArrayList<ODError> errors = null;
	
	/**
	 * One shared mutable instance. Adding to it affects everything that refers to it.
	 */
	public static ODErrors NULL = new ODErrors();
	
	public ODErrors() {
		this.errors =  new ArrayList<ODError>();
	}

	/**
	 * A null argument leaves the list empty, because add ignores null.
	 */
	public ODErrors(ODError aError) {
		this();
		this.add(aError);
	}
	
	
	public  ArrayList<ODError> getErrors() {
		return errors;
	}

	/**
	 * Null errors are dropped rather than stored.
	 */
	public void add(ODError aError) {
		if(aError != null) {
			this.getErrors().add(aError);
		}
	}

	public Iterator<ODError>  getIterator() {
	
		return this.getErrors().iterator();
	}

	public void empty() {
		this.getErrors().clear();
	}

	public boolean isEmpty() {
		return this.getErrors().isEmpty();

	}

	/**
	 * Appends every error from the other holder in order; duplicates are kept and a null holder is
	 * ignored.
	 */
	public void add(ODErrors aErrors) {
		if (aErrors != null) {
			this.getErrors().addAll(aErrors.getErrors());
		}
	}

	public void add(ArrayList<ODError> aErrors) {
		if (aErrors != null) {
			this.getErrors().addAll(aErrors);
		}
	}

}
