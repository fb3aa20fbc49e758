package com.draronix.mobile.ui.catalog;

import android.view.View;
import android.widget.AdapterView;

import com.draronix.mobile.service.base.BaseJSON;
import com.draronix.mobile.service.catalog.transfer.SearchSkuJSON;
import com.draronix.mobile.service.catalog.transfer.SkuPageJSON;
import com.draronix.mobile.ui.util.BaseActivity;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.ODIntent;
import com.draronix.mobile.ui.util.ODIntentCallback;

/**
 * The listener for the skuList. When a listItem is clicked this
 * class will ask the SkuListAdaptor for the searchSkuJSON backing
 * the clicked item. To view the details for a picked item, use the
 * clicked searchSkuJSON to populate a parameter to the
 * skuDetail request.
 */
public class SkuListListener implements AdapterView.OnItemClickListener, ODIntentCallback
{
  private SkuListAdaptor skuListAdaptor;

  private BaseActivity baseActivity;

  private boolean tabletMode;

  public SkuListListener(BaseActivity baseActivity,
      SkuListAdaptor skuListAdaptor, boolean tabletMode)
  {
    this.baseActivity = baseActivity;
    this.skuListAdaptor = skuListAdaptor;
    this.tabletMode=tabletMode;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View v, int position, long id)
  {
    // Rows the adaptor reports as not clickable do nothing, so getItem is only reached for
    // positions it accepts.
    if (skuListAdaptor.isClickableRow(position))
    {
      SearchSkuJSON skuListRow = skuListAdaptor.getItem(position);
      ODIntent forwardIntent =
          new ODIntent("skuDetail", skuListRow.getSku());
      // The callback is registered only in tablet mode, so asynCallback runs only for tablet
      // clicks; on phones the skuDetail request starts without one.
      if (tabletMode)
      {
        forwardIntent.setOdIntentCallback(this);
      }
      Executor.startActivity(baseActivity, forwardIntent);
    }

  }


  /**
   * In tablet mode the row click registers this callback. Instead of
   * launching a new activity the sku detail is set up and shown in the
   * current activity.
   */
  @Override
  public void asynCallback(BaseJSON baseJSON)
  {
    // The cast assumes the skuDetail request answers with a SkuPageJSON; any other BaseJSON throws
    // a ClassCastException.
    SkuPageJSON skuPageJSON=(SkuPageJSON)baseJSON;
    SkuHelper.setupSkuDetailAdaptorAndListeners(baseActivity, skuPageJSON);
    SkuHelper.makeVisible(baseActivity, false, true, true);
  }

}
