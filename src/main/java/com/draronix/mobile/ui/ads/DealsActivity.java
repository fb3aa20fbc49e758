/*
 * Shows the deals screen from an AdListMobile handed to the activity as its payload. If the
 * payload has at least one tab, only the first tab's SKUs are wrapped in a SearchJSON and shown
 * through a DealListAdaptor. A SkuListListener that shares that same adapter handles item taps. A
 * Coremetrics page view fires every time, whether or not anything was shown.
 */
package com.draronix.mobile.ui.ads;

import android.os.Bundle;
import android.widget.ListView;

import com.draronix.mobile.service.ads.DealListAdaptor;
import com.draronix.mobile.service.ads.transfer.AdListMobile;
import com.draronix.mobile.service.ads.transfer.AdListTabMobile;
import com.draronix.mobile.service.catalog.transfer.SearchJSON;
import com.draronix.mobile.service.catalog.transfer.SearchSkuJSON;
import com.draronix.mobile.service.util.CoremetricsService;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.catalog.SkuListListener;
import com.draronix.mobile.ui.util.BaseActivity;

import java.util.ArrayList;

public class DealsActivity extends BaseActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.deals);
		
		// The payload is cast directly, so the activity expects to be started with an
		// AdListMobile.
		AdListMobile adListMobile = (AdListMobile)getPayLoad();
		// Skipping an empty list keeps get(0) in populateView from failing.
		if (adListMobile.getAdListTab().size() > 0) populateView(adListMobile);
		
		CoremetricsService.getInstance().firePageViewTag(this, "ANDROID_APP:SHOPPING:Product_Promotion_Deals");
	}
	
	private void populateView(AdListMobile adListMobile) {
		ListView skuListView = (ListView)findViewById(R.id.deallist);
		ArrayList<SearchSkuJSON> skuList = ((AdListTabMobile)adListMobile.getAdListTab().get(0)).getSkus();
		SearchJSON searchJSON = new SearchJSON();
		searchJSON.setSkus(skuList);
		// The total is set to the first tab's SKU count, for example 12 SKUs gives totalRecords
		// 12.
		searchJSON.setTotalRecords(skuList.size());
		DealListAdaptor dealListAdaptor = new DealListAdaptor(DealsActivity.this, R.layout.skulist_row, searchJSON, skuListView, adListMobile);
		skuListView.setAdapter(dealListAdaptor);
		// The listener receives the same adapter that backs the list, so a tap resolves against
		// the rows being shown.
		skuListView.setOnItemClickListener(new SkuListListener(DealsActivity.this, dealListAdaptor, false));
	}
}
