/*
 * Shows the product detail screen. It takes the SkuPageJSON carried as the activity's payload,
 * lets SkuHelper set up the detail list and its listeners, and then sends a product-view tag with
 * the product's customer SKU and short description.
 */
package com.draronix.mobile.ui.catalog;

import android.os.Bundle;

import com.draronix.mobile.service.catalog.transfer.SkuPageJSON;
import com.draronix.mobile.service.util.CoremetricsService;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseActivity;

public class SkuDetailActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.skudetail);
		SkuPageJSON skuDetail = (SkuPageJSON) getPayLoad();

		SkuHelper.setupSkuDetailAdaptorAndListeners(this, skuDetail);
		CoremetricsService.getInstance().fireProductViewTag(this, "ANDROID_APP:SHOPPING:PRODUCT_DETAILS", 
			    skuDetail.getCustomerSku(), skuDetail.getCatalog().getShortDescription());

	}

}
