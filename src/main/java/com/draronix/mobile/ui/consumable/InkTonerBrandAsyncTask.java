/*
 * Loads the ink and toner brand list, using a cached copy when one is available and fetching it
 * otherwise. onPreExecute asks the cache first and keeps the result in inkAndTonerJSON, which
 * doInBackground returns unchanged if it succeeded.
 */
package com.draronix.mobile.ui.consumable;

import android.content.Context;

import com.draronix.mobile.service.consumable.transfer.InkAndTonerJSON;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseAsyncTask;
import com.draronix.mobile.ui.util.ODIntent;

/**
 * Pulls all available ink and toner brands
 */
public class InkTonerBrandAsyncTask extends BaseAsyncTask {
  private InkAndTonerJSON inkAndTonerJSON;
  private String statusMessage = "";
  
  public InkTonerBrandAsyncTask(Context context, ODIntent intent) {
    super(context, intent);
    statusMessage = getStringResource(R.string.inktoner_brand_asyn_status);
  }
  
  public InkTonerBrandAsyncTask(Context context) {
    this(context, new ODIntent("inkTonerFinderBrandList"));
  }
  
  @Override
  protected void onPreExecute() {
    inkAndTonerJSON = InkTonerDelegate.getInkBrandsCached(getPopularBrands());
    if (inkAndTonerJSON.isSuccess()) {
      // A cache hit clears the status message, since no fetch will follow.
      statusMessage = "";
    }
    super.onPreExecute();
  }
  
  /**
   * Background thread work
   * 
   * @param params - params
   * @return task result
   */
  protected InkAndTonerJSON doInBackground(Object... params) {
    return inkAndTonerJSON.isSuccess()
      ? inkAndTonerJSON
      : InkTonerDelegate.getInkBrands(getContext(), getSystemError(), getPopularBrands());
  }
  
  private Boolean getPopularBrands() {
    // Precondition: the intent's first object parameter is a Boolean that selects popular brands,
    // and both the cache lookup and the fetch receive it.
    return (Boolean) getIntent().getObjectParams()[0];
  }
  
  /** {@inheritDoc} */
  @Override
  public String getStatusMessage() {
    return statusMessage;
  }
  
}
