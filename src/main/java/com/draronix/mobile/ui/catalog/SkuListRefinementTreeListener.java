package com.draronix.mobile.ui.catalog;

import android.content.Context;
import android.view.View;

import com.draronix.mobile.service.base.BaseJSON;
import com.draronix.mobile.service.catalog.transfer.SearchRefinementDetailJSON;
import com.draronix.mobile.ui.factory.ProductIntentFactory;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.ODIntent;
import com.draronix.mobile.ui.util.ODIntentCallback;

public class SkuListRefinementTreeListener implements View.OnClickListener,
    ODIntentCallback
{

  private SkuListInfo skuListInfo;

  private Context context;

  private SearchRefinementDetailJSON refinementDetail;


  public SkuListRefinementTreeListener(Context context,
      SkuListInfo skuListInfo, SearchRefinementDetailJSON refinementDetail)
  {
    this.context = context;
    this.skuListInfo = skuListInfo;
    this.refinementDetail = refinementDetail;
  }


  /**
   * This method is called back with the reloaded sku list info and launches
   * the refinements screen with it.
   */
  @Override
  public void asynCallback(BaseJSON baseJSONCallback)
  {
    // The cast assumes the skuList request calls back with a SkuListInfo.
    context.startActivity(ProductIntentFactory.launchSkuListRefinements((SkuListInfo) baseJSONCallback));
  }


  /**
   * Builds the query string from the refinement link and the original search
   * term and requests the refined sku list. A "moreid" link reopens the
   * refinements screen once the data is back.
   */
  @Override
  public void onClick(View v)
  {

    // get the search term and link and make the query string
    String originalSearchTerm = skuListInfo.getSearchJSON().getSearchTerm();

    // getLink must not be null, since contains is called on it below.
    String searchTerm = refinementDetail.getLink();

    // check if the link contains moreid
    if (refinementDetail.getLink().contains("moreid"))
    {
      String queryString =
          SearchHelper.getQueryStringSortOrRefinement(context, searchTerm,
              originalSearchTerm);

      // now repackage the data
      ODIntent forwardIntent = new ODIntent("skuList", queryString,skuListInfo );
      forwardIntent.setOdIntentCallback(this);
      Executor.startActivity(context, forwardIntent);
    }
    else
    {
      // if the link is empty, nothing is requested
      if (!searchTerm.equals(""))
      {
       
        // Same query building as the "moreid" branch, but the request is sent without a callback.
        String queryString = SearchHelper.getQueryStringSortOrRefinement(context, searchTerm, originalSearchTerm);

        ODIntent forwardIntent =
            new ODIntent("skuList", queryString,skuListInfo,Boolean.TRUE );
        Executor.startActivity(context, forwardIntent);
      }
    }

  }
}
