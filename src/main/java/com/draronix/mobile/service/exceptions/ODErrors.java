package com.draronix.mobile.service.exceptions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Container of error objects.
 * 
 */
public class ODErrors implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Public and mutable, so entries added to it are visible to everything that refers to it.
	 */
	public static ODErrors NULL = new ODErrors();

	private ArrayList<ODError> errors = new ArrayList<ODError>();

	/**
	 * Empty object
	 */
	public ODErrors() {
		super();
	}

	/**
	 * Empty object with an added ODError.
	 * 
	 * @param aError
	 *            error to add. error is ignored if null.
	 */
	public ODErrors(final ODError aError) {
		add(aError);
	}

	/**
	 * return an ArrayList
	 * 
	 * @return ArrayList
	 */
	public ArrayList<ODError> getErrors() {
		// Returns the live list, and changes made through it alter this container.
		return errors;
	}

	/**
	 * Add an error to the collection
	 * 
	 * @param aError
	 *            error to add. error is ignored if null.
	 */
	public void add(final ODError aError) {
		// Null errors are skipped, so the list never holds null from this method.
		if (aError != null) {
			getErrors().add(aError);
		}
	}

	/**
	 * Get an iterator
	 * 
	 * @return iterator
	 */
	public Iterator<ODError> getIterator() {

		return getErrors().iterator();
	}

	/**
	 * Empty the collection
	 */
	public void empty() {
		getErrors().clear();
	}

	/**
	 * check for errors
	 * 
	 * @return boolean
	 */
	public boolean isEmpty() {
		return getErrors().isEmpty();
	}

	/**
	 * Add more errors to the errors collection.
	 * 
	 * @param aErrors
	 *            the errors to add.
	 */
	public void add(final ODErrors aErrors) {
		// Copies the other container's entries in, but the ODError objects themselves are shared.
		if (aErrors != null) {
			getErrors().addAll(aErrors.getErrors());
		}
	}

	/**
	 * Method used to add an ArrayList of ODError
	 * 
	 * @param aErrors
	 *            the errors to be added
	 */
	public void add(final ArrayList<ODError> aErrors) {
		if (aErrors != null) {
			getErrors().addAll(aErrors);
		}
	}

}
