package com.draronix.mobile.ui.catalog;

import android.os.Bundle;

import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.factory.ProductIntentFactory;
import com.draronix.mobile.ui.util.BaseActivity;

/**
 * This is the activity class for showing the list of refinements for a given
 * search term or category.
 */
public class SkuListRefinementActivity extends BaseActivity
{
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // The layout is set before the refinements are set up, so the views they fill already exist.
    setContentView(R.layout.skulist_refinement);

    // get the search JSON from the intent bundle
    SkuListInfo skuListInfo =
        ProductIntentFactory.getSearchJSON(getIntent().getExtras());

    // The refinements are built from the SkuListInfo carried in the launching intent's extras.
    SkuHelper.setupRefinements(this, skuListInfo);

  }




}
