/*
 * Shows a product's long description and its bullet points. It rebuilds the SkuPageJSON from the
 * intent extras and binds it to the description ListView through a SkuDetailDescriptionAdaptor,
 * whose first row is the long description and whose later rows are the bullets.
 */
package com.draronix.mobile.ui.catalog;

import android.os.Bundle;
import android.widget.ListView;

import com.draronix.mobile.service.catalog.transfer.SkuPageJSON;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.factory.ProductIntentFactory;
import com.draronix.mobile.ui.util.BaseActivity;

public class SkuDetailDescriptionActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.skudetail_description);

		SkuPageJSON skuDetail = ProductIntentFactory.getSkuDetail(getIntent()
				.getExtras());
		ListView attributeListView = (ListView) findViewById(R.id.skudetail_description_listview);

		SkuDetailDescriptionAdaptor skuDetailDescriptionAdaptor = new SkuDetailDescriptionAdaptor(
				this, R.layout.skudetail_description_row, skuDetail);

		attributeListView.setAdapter(skuDetailDescriptionAdaptor);

	}

}
