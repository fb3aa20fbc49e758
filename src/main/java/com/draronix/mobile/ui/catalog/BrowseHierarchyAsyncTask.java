/*
 * Loads one step of the category browse on a background thread and picks the next screen from the
 * type of result. onPreExecute checks the browse cache first; a successful cached result is reused
 * by doInBackground, with a cached SearchJSON wrapped into a SkuListInfo, and the status message
 * is blanked. On a miss, levels up to 3 load the hierarchy. More than one child returns a
 * HierarchyDisplayInfo for another browse screen. Otherwise the selected category is searched,
 * giving a sku detail when exactly one sku matches or a sku list otherwise. getSuccessIntent maps
 * those two results to the "skuDetail" and "skuList" screens.
 */
package com.draronix.mobile.ui.catalog;

import android.content.Context;

import com.draronix.mobile.service.base.BaseJSON;
import com.draronix.mobile.service.catalog.transfer.HierarchyDetailJSON;
import com.draronix.mobile.service.catalog.transfer.HierarchyJSON;
import com.draronix.mobile.service.catalog.transfer.SearchJSON;
import com.draronix.mobile.service.catalog.transfer.SearchRefinementsJSON;
import com.draronix.mobile.service.catalog.transfer.SearchSkuJSON;
import com.draronix.mobile.service.catalog.transfer.SkuPageJSON;
import com.draronix.mobile.service.util.CacheType;
import com.draronix.mobile.service.util.SafeConvert;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.home.BrowseHierarchyRequestInfo;
import com.draronix.mobile.ui.util.BaseAsyncTask;
import com.draronix.mobile.ui.util.ODIntent;

import java.util.ArrayList;

public class BrowseHierarchyAsyncTask extends BaseAsyncTask{

    // set in onPreExecute() from the cache and read in doInBackground()
    private BaseJSON baseJSON = new BaseJSON();
    /**
     * Set to the browse status text in the constructor and cleared on a cache hit, so
     * getStatusMessage returns an empty string when no loading happens.
     */
    private String statusMessage = "";

    public BrowseHierarchyAsyncTask(Context context, ODIntent odIntent) {
        super(context, odIntent);
        this.statusMessage = getStringResource(R.string.browseHierarchy_async_status);
    }

    public BrowseHierarchyAsyncTask(Context context) {
        this(context, new ODIntent("browseHierarchy"));
    }

    @Override
    protected void onPreExecute() {
        // The cache lookup runs on the UI thread before the background step, which reads its
        // result from baseJSON.
        baseJSON = ProductDelegate.getBrowseHierarchyCached( CacheType.BROWSE_HIERARCHY, getBrowseHierarchyRequestInfo() );
        if ( baseJSON.isSuccess() ) {
            statusMessage = "";
        }
        super.onPreExecute();
    }

    @Override
    protected BaseJSON doInBackground(Object... objectParams) {

        // Three outcomes: a cached SearchJSON is wrapped as a SkuListInfo, any other cached
        // success is returned as is, and a miss or cached failure loads fresh through
        // getHierarchyDisplayInfo.
        return baseJSON.isSuccess() ? (baseJSON instanceof SearchJSON ? getSkuListInfo(getBrowseHierarchyRequestInfo().getSelectedHierarchyDetails(), (SearchJSON)baseJSON) : baseJSON) : getHierarchyDisplayInfo();
    }

    private BrowseHierarchyRequestInfo getBrowseHierarchyRequestInfo(){

        // The first object param must be a BrowseHierarchyRequestInfo; with no params a new
        // default request is built on every call.
        return getIntent().getObjectParams().length>0?(BrowseHierarchyRequestInfo)getIntent().getObjectParams()[0]:new BrowseHierarchyRequestInfo();
    }

    private BaseJSON getHierarchyDisplayInfo(){

        BrowseHierarchyRequestInfo browseHierarchyRequestInfo = getBrowseHierarchyRequestInfo();
        // For levels above 3 this placeholder holds an empty HierarchyJSON, so the size check
        // below fails and the code goes straight to the search.
        HierarchyDisplayInfo hierarchyDisplayInfo = new HierarchyDisplayInfo(browseHierarchyRequestInfo.getLevel(),
                browseHierarchyRequestInfo.getSelectedHierarchyDetails(), new HierarchyJSON());

        if (browseHierarchyRequestInfo.getLevel() <= 3) {
            // levels 1 to 3 are loaded through the hierarchy service
            hierarchyDisplayInfo = ProductDelegate.getHiearchyDisplayInfo(getContext(), getSystemError(),
                    CacheType.BROWSE_HIERARCHY, browseHierarchyRequestInfo);
        }

        // For example, level 2 with five subcategories returns this display info for another
        // browse screen, while zero or one child continues to the search.
        if (hierarchyDisplayInfo.getHierarchyJSON().getHierarchy().size() > 1) {
            // we have more than one CATEGORY in the hierarchy, so we need to
            // browse deeper (we will call this search again with different
            // parameters).
            return hierarchyDisplayInfo;
        } else {
            // otherwise search down to the sku level
            return getHierarchy (browseHierarchyRequestInfo, hierarchyDisplayInfo);
        }
    }

    private BaseJSON getHierarchy (BrowseHierarchyRequestInfo browseHierarchyRequestInfo, HierarchyDisplayInfo hierarchyDisplayInfo) {

        SearchJSON searchJSON;
        // The search query is "N=" followed by the id of the last selected category.
        searchJSON = ProductDelegate.getSearchJSON(getContext(), getSystemError(),
                CacheType.BROWSE_HIERARCHY, "N=" + browseHierarchyRequestInfo.getSelectedHierarchyDetail().getId());
        // With exactly one child and no category description from the search, the parent
        // hierarchy's description is used as the title text.
        if(hierarchyDisplayInfo.getHierarchyJSON().getHierarchy().size() == 1 && SafeConvert.isEmpty(searchJSON.getCategoryDescription()))
            searchJSON.setCategoryDescription(hierarchyDisplayInfo.getHierarchyJSON().getParentHierarchy().getDescription());

        // A single matching sku skips the list and loads that sku's detail, passing the selected
        // category id and the sku.
        if(searchJSON.getSkus().size() == 1){
            return ProductDelegate.getSkuDetail(getContext(), getSystemError(),
                    CacheType.BROWSE_HIERARCHY, browseHierarchyRequestInfo.getSelectedHierarchyDetail().getId(),
                    ((SearchSkuJSON) searchJSON.getSkus().get(0)).getSku());
        } else {
            return getSkuListInfo(browseHierarchyRequestInfo.getSelectedHierarchyDetails(), searchJSON);
        }
    }

    private SkuListInfo getSkuListInfo(ArrayList<HierarchyDetailJSON> selectedHierarchyDetails,
            SearchJSON searchJSON) {
        // Create the search refinement information for display.
        SearchRefinementsJSON activeCategories = new SearchRefinementsJSON();
        // The refinements object is always empty here, so the list starts with no active
        // categories.
        SkuListInfo skuListInfo = new SkuListInfo(activeCategories, searchJSON, 0);
        return skuListInfo;
    }

    @Override
    public ODIntent getSuccessIntent(BaseJSON jsonInfo){
        ODIntent odIntent;
        // Both sku results mark the intent's processing as finished; a HierarchyDisplayInfo or
        // anything else falls back to the base class's choice.
        if(jsonInfo instanceof SkuListInfo){
            odIntent = new ODIntent("skuList");
            odIntent.setProcessingFinished(true);
        }else if(jsonInfo instanceof SkuPageJSON){
            odIntent = new ODIntent("skuDetail");
            odIntent.setProcessingFinished(true);
        }else{
            odIntent = super.getSuccessIntent(jsonInfo);
        }
        return odIntent;
    }

    @Override
    public String getStatusMessage() {
        return this.statusMessage;
    }
}
