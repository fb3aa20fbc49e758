/*
 * Lists the saved shipping entries from the payload, with a header row that opens shipping
 * creation. If validateAsyncData accepts the payload, the header is inflated, given a click
 * listener from the nested CreateShippingListener and added to the list before the adapter is set.
 * The "select existing" label is hidden when the list is empty.
 */
package com.draronix.mobile.ui.checkout;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.draronix.mobile.service.account.transfer.ShippingListJSON;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseActivity;

public class ShippingListActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shipping_list);
		ShippingListJSON jsonInfo = (ShippingListJSON) getPayLoad();
		
		if (validateAsyncData(jsonInfo))
		{
			// Get the list
			ListView shippingListView = (ListView)findViewById(R.id.shipping_list);

			// Inflate the header, which launches shipping creation when clicked
			View headerView = getLayoutInflater().inflate(R.layout.shipping_list_header, null);
			// The header stays clickable but does not take focus or selection, so it acts as a
			// button inside the list.
			headerView.setFocusable(false);
			headerView.setSelected(false);
			headerView.setClickable(true);
			
			// This resolves to the nested one-argument class below, which only launches the
			// creation screen, not to the form-validating class of the same name in this package.
			CreateShippingListener createShipping = new CreateShippingListener(this);
			headerView.setOnClickListener(createShipping.listener);
			
			// Populate list with the existing shipping entries.
			ShippingListAdapter adapter = new ShippingListAdapter(this, R.layout.shipping_list_row, jsonInfo);

			// Add the header to the list.
			shippingListView.addHeaderView(headerView);
			// The header is added before setAdapter, the order ListView requires on older Android
			// versions.
			shippingListView.setAdapter(adapter);
			
			// Hide the label when there are no existing shipping entries
			TextView labelSelectExistingShiping = (TextView)findViewById(R.id.label_select_existing_shipping);
			// An empty list still shows the header, so the user can create an entry.
			if (jsonInfo.getShippingList().size() == 0)
			{
				labelSelectExistingShiping.setVisibility(View.GONE);
			}
		}
	}
	
	public class CreateShippingListener 
	{
		private BaseActivity activity;

		public CreateShippingListener(BaseActivity activity) 
		{
			this.activity = activity;
		}
		
		public View.OnClickListener listener = new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Starts whatever intent CheckoutIntentFactory builds for shipping creation, with
				// no data from this list.
				activity.startActivity(CheckoutIntentFactory.getInstance().launchCreateShipping());
			}
		};
	}

}
