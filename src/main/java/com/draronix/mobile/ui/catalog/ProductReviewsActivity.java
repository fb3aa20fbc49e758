/*
 * Shows the customer reviews from the activity's payload, which must be a ProductReviewsJSON, in a
 * list backed by a ProductReviewsAdaptor over the product_reviews_row layout, then fires a
 * page-view tag.
 */
package com.draronix.mobile.ui.catalog;

import android.os.Bundle;
import android.widget.ListView;

import com.draronix.mobile.service.catalog.transfer.ProductReviewsJSON;
import com.draronix.mobile.service.util.CoremetricsService;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseActivity;

/**
 * Product Reviews BaseActivity
 */
public class ProductReviewsActivity extends BaseActivity  {

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// The layout must be set before findViewById, or the list lookup finds nothing.
		setContentView(R.layout.product_reviews);

		// find our ListView
		ListView productReviewsListView = (ListView) findViewById(R.id.product_reviews_listview);

		// put our ListView wrt Dynamic Data
		ProductReviewsAdaptor adaptor = new ProductReviewsAdaptor(this, R.layout.product_reviews_row, (ProductReviewsJSON) getPayLoad());
		productReviewsListView.setAdapter(adaptor);

		// fire Product Reviews View Coremetric
		CoremetricsService.getInstance().firePageViewTag(this, "ANDROID_APP:CONTENT:Product_Reviews_Customer");
	}
}
