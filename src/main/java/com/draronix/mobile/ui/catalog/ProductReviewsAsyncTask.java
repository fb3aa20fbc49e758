/*
 * Loads one page of product reviews for the sku and page number carried in the intent's object
 * parameters at index 0 and 1. onPreExecute first looks the page up in ProductReviewsDelegate's
 * cache and keeps the result in a field. doInBackground then reuses it when it is successful, and
 * otherwise fetches through the delegate, which also caches it. A cache hit also clears the status
 * message.
 */
package com.draronix.mobile.ui.catalog;

import android.content.Context;

import com.draronix.mobile.service.catalog.transfer.ProductReviewsJSON;
import com.draronix.mobile.service.util.SafeConvert;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseAsyncTask;
import com.draronix.mobile.ui.util.ODIntent;

/**
 * This AsynchTask helps us to load Product Reviews List data
 */
public class ProductReviewsAsyncTask extends BaseAsyncTask {

    private ProductReviewsJSON productReviewsJSON;

    private String statusMessage = "";

    public ProductReviewsAsyncTask(Context ctxt, ODIntent intent) {
        super(ctxt, intent);
        statusMessage = getStringResource(R.string.product_reviews_async_status);
    }

    public ProductReviewsAsyncTask(Context ctxt) {
        this(ctxt, new ODIntent("productReviews"));
    }

    @Override
    protected void onPreExecute() {
        productReviewsJSON = ProductReviewsDelegate.getProductReviewsCached(getSkuId(), getPageNumber());

        // if we have cached data, show no status message
        if (productReviewsJSON.isSuccess()) {
            statusMessage = "";
        }

        super.onPreExecute();
    }

    // *************************************
    // This is always done on a background thread.
    // *************************************
    @Override
    protected ProductReviewsJSON doInBackground(Object... params) {

        // Relies on onPreExecute having already filled this.productReviewsJSON with the cached
        // page or an empty object.
        ProductReviewsJSON productReviewsJSON = this.productReviewsJSON.isSuccess() ? this.productReviewsJSON : ProductReviewsDelegate.getProductReviewsList(getContext(), getSystemError(), getSkuId(), getPageNumber());
        return productReviewsJSON;
    }

    private String getSkuId() {
        return SafeConvert.convertToStringFromObjNotNull(getIntent().getObjectParams()[0], "");
    }

    private String getPageNumber() {
        // Defaults to "1" when no page is given. This string joins the sku in the cache key, so
        // sku "12345" with page 2 reads "12345:2".
        return SafeConvert.convertToStringFromObjNotNull(getIntent().getObjectParams()[1], "1");
    }


    @Override
    public String getStatusMessage() {
        return statusMessage;
    }
}
