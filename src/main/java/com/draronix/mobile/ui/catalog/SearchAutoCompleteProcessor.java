/*
 * Fetches predictive-search suggestions for a typed term off the UI thread and installs them as
 * the drop-down adapter of an AutoCompleteTextView. Each task records its start time in
 * onPreExecute and publishes it to a static field, so the newest task is always known.
 * doInBackground waits if another fetch is flagged as running or the last one began under 100 ms
 * ago, and then drops itself if a newer task has started meanwhile. A surviving task calls the
 * product service and copies each result's text into an ArrayAdapter. onPostExecute sets that
 * adapter and opens the drop-down when the text is long enough to filter.
 */
package com.draronix.mobile.ui.catalog;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.draronix.mobile.service.catalog.transfer.PredictiveSearchDetailJSON;
import com.draronix.mobile.service.catalog.transfer.PredictiveSearchJSON;
import com.draronix.mobile.service.exceptions.ODSystemException;
import com.draronix.mobile.service.factory.ServiceFactory;
import com.draronix.mobile.service.util.DebugHelper;

public class SearchAutoCompleteProcessor extends
		AsyncTask<String, Integer, ArrayAdapter<String>> {

	private AutoCompleteTextView autoCompleteTextView;
	private BrowseHierarchySearchActivity browseHierarchySearchActivity;
	/**
	 * Set in onPreExecute on the UI thread; identifies this task when it is compared with
	 * latestThreadStartTime.
	 */
	private long currentThreadStartTime;
	/**
	 * Shared by every instance. It is set to true when processPredictiveSearch starts and back to
	 * false after the adapter is built, and doInBackground in other tasks reads it to decide
	 * whether to wait.
	 */
	private static boolean processing = false;
	/**
	 * Start time of the most recent fetch. Zero means no fetch has started yet, and sleepTime
	 * treats that as no wait.
	 */
	private static long lastProcessStartTime = 0;
	/**
	 * Start time of the newest task created. A waiting task whose own start time differs from this
	 * one has been superseded.
	 */
	private static long latestThreadStartTime;

	public SearchAutoCompleteProcessor(
			BrowseHierarchySearchActivity browseHierarchySearchActivity,
			AutoCompleteTextView autoCompleteTextView) {
		this.browseHierarchySearchActivity = browseHierarchySearchActivity;
		this.autoCompleteTextView = autoCompleteTextView;
	}

	@Override
	protected void onPreExecute() {
		currentThreadStartTime = System.nanoTime();
		latestThreadStartTime = currentThreadStartTime;
	}

	/**
	 * Returns null when the service throws ODSystemException, and onPostExecute treats null as
	 * nothing to show.
	 */
	protected synchronized ArrayAdapter<String> processPredictiveSearch(
			String filter) {
		processing = true;
		lastProcessStartTime = System.nanoTime();
		Log.d(DebugHelper.getClassMethod(),
				"predictiveSearch thread processing:" + currentThreadStartTime);
		PredictiveSearchJSON predictiveSearchJSON = new PredictiveSearchJSON();
		try {
			predictiveSearchJSON = ServiceFactory.getInstance()
					.getProductService()
					.getPredictiveSearchInfo(autoCompleteTextView.getContext(), filter);
		} catch (ODSystemException e) {
			return null;
		}
		// The array is sized from the result list and filled in list order, one entry per
		// suggestion's result text.
		String[] predictiveSearchArray = new String[predictiveSearchJSON
				.getPredictiveSearch().size()];
		int i = 0;
		for (PredictiveSearchDetailJSON predictiveSearchDetailJSON : predictiveSearchJSON
				.getPredictiveSearch()) {
			predictiveSearchArray[i] = predictiveSearchDetailJSON
					.getResultText();
			i++;
		}
		ArrayAdapter<String> predictiveSearchAdapter = new ArrayAdapter<String>(
				browseHierarchySearchActivity,
				android.R.layout.simple_dropdown_item_1line, predictiveSearchArray);
		processing = false;
		return predictiveSearchAdapter;
	}

	/**
	 * Returns what is left of the wait window since the last fetch started, clamped at zero. For a
	 * 100 ms window, a fetch that began 30 ms ago gives 70, and one that began 150 ms ago gives
	 * -50, which is returned as 0.
	 */
	private long sleepTime(int waitTimeMilliseconds) {
		long sleepTime = 0;
		if (lastProcessStartTime != 0) {
			// Dividing the nanoTime difference by 1,000,000 gives whole milliseconds.
			long elapsedTimeMilliseconds = (System.nanoTime() - lastProcessStartTime) / 1000000;
			sleepTime = (waitTimeMilliseconds - elapsedTimeMilliseconds);
		}
		if (sleepTime <= 0) {
			sleepTime = 0;
		}
		return sleepTime;
	}

	@Override
	protected ArrayAdapter<String> doInBackground(String... arg) {
		long sleepTime = sleepTime(100);
		// When only processing is true, sleepTime can be 0, so the task sleeps for no time and
		// goes straight to the superseded check.
		if (processing || sleepTime > 0) {
			try {
				Log.d(DebugHelper.getClassMethod(),
						"prdictiveSearch thread waiting:"
								+ currentThreadStartTime);
				Thread.sleep(sleepTime);
			} catch (InterruptedException e) {
			}
			// a newer request was started while waiting, so this one is dropped
			if (currentThreadStartTime != latestThreadStartTime) {
				Log.d(DebugHelper.getClassMethod(),
						"predictiveSearch thread dropped:"
								+ currentThreadStartTime);
				return null;
			}
		}
		// Only the first argument is used as the filter text.
		return processPredictiveSearch(arg[0]);
	}

	@Override
	protected void onPostExecute(ArrayAdapter<String> predictiveSearchAdapter) {
		// Null means the task was dropped or the fetch failed, and the current adapter is left in
		// place.
		if (predictiveSearchAdapter != null) {
			autoCompleteTextView.setAdapter(predictiveSearchAdapter);
			// The drop-down opens only when enoughToFilter is true, so it stays closed while the
			// text is below the view's threshold.
			if (autoCompleteTextView.enoughToFilter()) {
				autoCompleteTextView.showDropDown();
			}
		}
	}

}
