/*
 * Fetches one page of product reviews from the ProductService singleton and caches it in ODCache
 * under CacheType.PRODUCT_REVIEWS. getProductReviewsCached rebuilds the same sku:page key to read
 * the page back. Both methods hand back a ProductReviewsJSON whose isSuccess tells callers whether
 * it holds usable reviews.
 */
package com.draronix.mobile.ui.catalog;

import android.content.Context;
import android.util.Log;

import com.draronix.mobile.service.catalog.ProductService;
import com.draronix.mobile.service.catalog.transfer.ProductReviewsJSON;
import com.draronix.mobile.service.exceptions.ODSystemException;
import com.draronix.mobile.service.util.CacheEntry;
import com.draronix.mobile.service.util.CacheEntryJSON;
import com.draronix.mobile.service.util.CacheType;
import com.draronix.mobile.service.util.DebugHelper;
import com.draronix.mobile.service.util.ODCache;
import com.draronix.mobile.ui.R;

/**
 * This class delegates to the Catalog Service
 */
public class ProductReviewsDelegate {

    /**
     * Fetches one page and caches it under skuId + ":" + pageNumber, e.g. "12345" and "2" give the key
     * "12345:2".
     */
    public static ProductReviewsJSON getProductReviewsList(Context ctxt, String errMsg, String skuId, String pageNumber) {

        // the populate ProductReviewsJSON object here
        ProductReviewsJSON productReviewsJSON = new ProductReviewsJSON();

        try {

            // make the call out to get the data
            ProductService ps = ProductService.getInstance();
            productReviewsJSON = ps.getProductReviewsList(ctxt, skuId, pageNumber);
            // The sku and page are written onto the result so later readers, such as
            // ProductReviewsAdaptor's pagination, know which sku and page it holds.
            productReviewsJSON.setSkuId(skuId);
            productReviewsJSON.setPageNumber(pageNumber);

            // concatenating key parts here
            ODCache.getInstance().put(skuId + ":" + pageNumber, new CacheEntryJSON(CacheType.PRODUCT_REVIEWS, productReviewsJSON));

			// An empty page is turned into a not-found failure. This check comes after the cache
			// write above.
			if (productReviewsJSON.getReviews().size() == 0) {
				String errorMessage = ctxt.getResources().getString(R.string.product_reviews_not_found);
				productReviewsJSON.setSuccess(false);
				productReviewsJSON.setErrorMessages(new String[] { errorMessage });
			}

        } catch (ODSystemException sse) {
            Log.e(DebugHelper.getClassMethod(), "Error:" + sse.getMessage());

            // Only ODSystemException is caught here, so other exceptions leave the method. If the
            // service call throws, nothing is cached, and the fresh object gets error code "2" and
            // two messages: the caller's errMsg, then the exception's own message.
            productReviewsJSON.setErrorCode("2");
            productReviewsJSON.setSuccess(false);
            productReviewsJSON.setErrorMessages(new String[]{errMsg, sse.getMessage()});

        }

        return productReviewsJSON;
    }

    public static ProductReviewsJSON getProductReviewsCached(String skuId, String pageNumber) {
        CacheEntry cacheEntry = ODCache.getInstance().get(CacheType.PRODUCT_REVIEWS, skuId + ":" + pageNumber);
        // A miss returns a new ProductReviewsJSON, whose isSuccess the async task tests before
        // deciding to fetch.
        ProductReviewsJSON productReviewsJSON = cacheEntry.isValid() ? (ProductReviewsJSON) cacheEntry.getObject() : new ProductReviewsJSON();
        return productReviewsJSON;
    }

}
