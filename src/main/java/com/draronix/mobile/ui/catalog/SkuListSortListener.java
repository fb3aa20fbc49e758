package com.draronix.mobile.ui.catalog;

import android.view.View;
import android.widget.AdapterView;

import com.draronix.mobile.service.catalog.transfer.SearchSortJSON;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.ODIntent;

import java.util.List;

/**
 * This is the listener attached to the Sort drop-down selector in the SkuList
 * activity. 
 *
 * When the user selects a sort ordering, the selected sort position is stored
 * in the SkuListInfo and the sorted sku list is requested.
 */
public class SkuListSortListener implements AdapterView.OnItemSelectedListener
{

  /**
   * the available sort orderings
   */
  private List<SearchSortJSON> sort;

  /**
   * the adaptor of the sku list, used to build the request
   * and to receive its callback
   */
  private SkuListAdaptor skuListAdaptor;

  /**
   * @param sort the sort orderings contained in the SearchJSON.
   * @param skuListAdaptor the adaptor of the sku list being sorted.
   */
  public SkuListSortListener(List<SearchSortJSON> sort, SkuListAdaptor skuListAdaptor)
  {
    this.sort = sort;
    this.skuListAdaptor = skuListAdaptor;
  }

  // the first onItemSelected call is ignored
  private boolean firstCall = true;


  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int pos, long id)
  {
    // A Spinner reports its initial selection once after layout. Skipping that first call keeps
    // setting up the spinner from requesting a sorted list.
    if (firstCall)
    {
      firstCall = false;
    }
    else
    {
      // build the query string for the selected sort direction
      String queryString =
          SearchHelper.getQueryStringSortOrRefinement(skuListAdaptor.getBaseActivity(),
              sort.get(pos).getDirection(), skuListAdaptor.getSearchJSON().getSearchTerm());

      // remember the position that the user touched
      SkuListInfo skuListInfo = skuListAdaptor.getSkuListInfo();
      // The position is stored in the SkuListInfo that is passed along with the request.
      skuListInfo.setSortPositionSelected(pos);
      
      
      //make the new intent and use it for the refresh
      ODIntent forwardIntent=new ODIntent("skuList",queryString,skuListInfo);
      // The adaptor receives the reloaded sku list when the request completes.
      forwardIntent.setOdIntentCallback(skuListAdaptor);
      Executor.startActivity(skuListAdaptor.getBaseActivity(), forwardIntent);
    }


  }

  /**
   * Clearing the selection requests nothing.
   */
  @Override
  public void onNothingSelected(AdapterView<?> parent)
  {
  }
}
