package com.draronix.mobile.ui.catalog;

import android.view.View;

import com.draronix.mobile.ui.factory.ProductIntentFactory;
import com.draronix.mobile.ui.util.TabletHelper;

/**
 * The listener for skuListFragment narrow by view
 */
public class SkuListRefinementListener implements View.OnClickListener
{
  private SkuListActivity baseActivity;

  private SkuListInfo skuListInfo;


  public SkuListRefinementListener(SkuListActivity skuListActivity,
      SkuListInfo skuListInfo)
  {
    baseActivity = skuListActivity;
    this.skuListInfo = skuListInfo;
  }

  @Override
  public void onClick(View v)
  {
    /**
     * If the current mode is tablet landscape mode, then show the
     * refinements section in place
     */
    if (TabletHelper.isTabletLandscapeMode(baseActivity.getWindowManager(),
        baseActivity.getResources()))
    {
      // In tablet landscape the refinements are shown in place, no activity is started and
      // returningFromRefinement stays unchanged.
      SkuHelper.makeVisible(baseActivity, true, true, false);
    }
    else
    {
      // flag that the sku list is being left for the refinements screen
      baseActivity.returningFromRefinement = true;
      // Launched from the clicked view's context with the current sku list info.
      v.getContext().startActivity(
          ProductIntentFactory.launchSkuListRefinements(skuListInfo));
    }

  }


}
