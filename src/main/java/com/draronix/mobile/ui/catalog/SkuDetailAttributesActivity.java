/*
 * Displays a product's attribute list. It rebuilds the SkuPageJSON from the intent extras through
 * ProductIntentFactory and binds it to the attributes ListView with a SkuDetailAttributesAdaptor,
 * which renders one row per name-value pair.
 */
package com.draronix.mobile.ui.catalog;

import android.os.Bundle;
import android.widget.ListView;

import com.draronix.mobile.service.catalog.transfer.SkuPageJSON;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.factory.ProductIntentFactory;
import com.draronix.mobile.ui.util.BaseActivity;

public class SkuDetailAttributesActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.skudetail_attributes);

		SkuPageJSON skuDetail = ProductIntentFactory
				.getSkuDetail(getIntent().getExtras());
		ListView attributeListView = (ListView) findViewById(R.id.skudetail_attributes_listview);

		SkuDetailAttributesAdaptor skuDetailAttributesAdaptor = new SkuDetailAttributesAdaptor(
				this, R.layout.skudetail_attributes_row, skuDetail);

		attributeListView.setAdapter(skuDetailAttributesAdaptor);
	}

}
