/*
 * Eager singleton that fetches catalog data: the browse hierarchy, search results, SKU details,
 * predictive search and product reviews. Each method appends a relative endpoint to getBaseURL(2,
 * ...), fetches the text through IOHelper, and parses it with the shared mapper only when the text
 * is non-null and non-empty. Otherwise it returns a default-constructed result whose success flag
 * this class never sets. Parse failures are logged and rethrown as ODSystemException.
 */
package com.draronix.mobile.service.catalog;

import android.content.Context;
import android.util.Log;

import com.draronix.mobile.service.base.BaseService;
import com.draronix.mobile.service.catalog.transfer.HierarchyJSON;
import com.draronix.mobile.service.catalog.transfer.PredictiveSearchJSON;
import com.draronix.mobile.service.catalog.transfer.ProductReviewsJSON;
import com.draronix.mobile.service.catalog.transfer.SearchJSON;
import com.draronix.mobile.service.catalog.transfer.SkuPageJSON;
import com.draronix.mobile.service.exceptions.ODSystemException;
import com.draronix.mobile.service.util.DebugHelper;
import com.draronix.mobile.service.util.IOHelper;
import com.draronix.mobile.ui.Util.ParserHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ProductService extends BaseService {
    /**
     * Created when the class loads; together with the private constructor, this makes getInstance
     * the only access point.
     */
    private static ProductService instance = new ProductService();

    public static ProductService getInstance() {
        return instance;
    }

    private ProductService() {
    }

    public HierarchyJSON getBrowseHierarchy(Context context, String dimensionID) throws ODSystemException {
        HierarchyJSON dto = new HierarchyJSON();
        // An empty ID calls "browseHierarchy.do" with no query, and "123" gives
        // "browseHierarchy.do?N=123". A null ID throws NullPointerException from equals.
        String call = "browseHierarchy.do" + (dimensionID.equals("") ? "" : ("?N=" + dimensionID));
        String data = IOHelper.getInstance().getData(context, getBaseURL(2, context.getResources()) + call);
        if (data != null && data.length() > 0) {
            try {
                dto = ParserHelper.getMapper().readValue(data, HierarchyJSON.class);
                // Success means the parsed response carried zero error messages.
                dto.setSuccess(dto.getErrorMessages().length == 0);
            } catch (Exception e) {
                Log.e(DebugHelper.getClassMethod(), String.valueOf(e.getMessage()));
                // This is the only method here that passes the original exception as the cause;
                // the others keep only its message.
                throw new ODSystemException(e.getMessage(), e);
            }
        }
        // Runs whether or not the response was parsed, so it also logs the size for the default
        // object.
        Log.d(getClass().getName(), "Browse Hierarchy Records found:" + dto.getHierarchy().size());
        return dto;
    }

    public SearchJSON getSkuList(Context context, String searchTerm) throws ODSystemException {
        // The term is appended as the whole query string without encoding, so the caller must
        // supply ready-made, encoded parameters.
        String call = "search.do?" + searchTerm;
        SearchJSON dto = new SearchJSON();
        Log.d(DebugHelper.getClassMethod(), call);
        String data = IOHelper.getInstance().getData(context, getBaseURL(2, context.getResources()) + call);
        if (data != null && data.length() > 0) {
            try {
                dto = ParserHelper.getMapper().readValue(data, SearchJSON.class);
                dto.setSuccess(dto.getErrorMessages().length == 0);
            } catch (Exception e) {
                Log.e(DebugHelper.getClassMethod(), String.valueOf(e.getMessage()));
                throw new ODSystemException(e.getMessage());
            }
        }
        Log.d(DebugHelper.getClassMethod(), "Skus found:" + dto.getSkus().size());
        return dto;
    }

    public SkuPageJSON getSkuDetail(Context context, String skuRequested) throws ODSystemException {
        // The SKU is appended without URL encoding.
        String call = "skuPage.do?sku=" + skuRequested;
        SkuPageJSON dto = new SkuPageJSON();
        Log.d(DebugHelper.getClassMethod(), call);
        String data = IOHelper.getInstance().getData(context, getBaseURL(2, context.getResources()) + call);
        if (data != null && data.length() > 0) {
            try {
                dto = ParserHelper.getMapper().readValue(data, SkuPageJSON.class);
                dto.setSuccess(dto.getErrorMessages().length == 0);
            } catch (Exception e) {
                // Unlike the other methods, this one logs the raw response body, which helps show
                // what failed to parse.
                Log.e(DebugHelper.getClassMethod(), e.getMessage() + " Data:" + data);
                throw new ODSystemException(e.getMessage());
            }
        }
        return dto;
    }

    public PredictiveSearchJSON getPredictiveSearchInfo(Context context, String searchString) throws ODSystemException {
        try {
            // Only this method encodes its input, so spaces and reserved characters can be sent
            // safely in the searchTerm parameter.
            searchString = URLEncoder.encode(searchString, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            // UTF-8 is a charset every Java platform must support, so this catch exists to satisfy
            // the checked exception. If it did run, the term would be sent unencoded.
            Log.e(getClass().toString(), e1.getMessage());
        }

        String data = IOHelper.getInstance().getData(context, getBaseURL(2, context.getResources()) + "predictiveSearch.do?searchTerm=" + searchString);
        PredictiveSearchJSON dto = new PredictiveSearchJSON();
        if (data != null && data.length() > 0) {
            try {
                // This method never calls setSuccess, so the flag keeps whatever value parsing or
                // the default left in it.
                dto = ParserHelper.getMapper().readValue(data, PredictiveSearchJSON.class);

            } catch (Exception e) {
                Log.e(DebugHelper.getClassMethod(), String.valueOf(e.getMessage()));
                throw new ODSystemException(e.getMessage());
            }
        }
        return dto;
    }

    public ProductReviewsJSON getProductReviewsList(Context context, String skuRequested, String pageNumber) throws ODSystemException {
        // For example, SKU "12345" and page "2" give "productReviews.do?sku=12345&page=2", with
        // neither value encoded.
        String call = "productReviews.do?sku=" + skuRequested + "&page=" + pageNumber;
        ProductReviewsJSON dto = new ProductReviewsJSON();
        Log.d(DebugHelper.getClassMethod(), call);
        String data = IOHelper.getInstance().getData(context, getBaseURL(2, context.getResources()) + call);
        if (data != null && data.length() > 0) {
            try {
                dto = ParserHelper.getMapper().readValue(data, ProductReviewsJSON.class);
                // As in the other methods, an empty error list marks success.
                dto.setSuccess(dto.getErrorMessages().length == 0);
            } catch (Exception e) {
                Log.e(DebugHelper.getClassMethod(), String.valueOf(e.getMessage()));
                throw new ODSystemException(e.getMessage());
            }
        }
        Log.d(DebugHelper.getClassMethod(), "Product reviews found:" + dto.getReviews().size());
        return dto;
    }
}
