/*
 * Shows the device types of a brand from the InkTonerModelInfo payload. The adaptor runs in device
 * mode (true), and a tap on an item opens that type's model list through
 * InkTonerDeviceListListener.
 */
package com.draronix.mobile.ui.consumable;

import android.os.Bundle;
import android.widget.ListView;

import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseActivity;

public class InkTonerDeviceListActivity extends BaseActivity {

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.inktoner_devicetypelist);

		ListView inkTonerDeshboardDeviceListView = (ListView) findViewById(R.id.inktoner_device_listView);
		InkTonerModelInfo inkTonerModelInfo = (InkTonerModelInfo)getPayLoad();

		InkTonerDeviceListAdaptor inkTonerDeviceListAdaptor = new InkTonerDeviceListAdaptor(this, R.layout.inktoner_row,inkTonerModelInfo,true);
		inkTonerDeshboardDeviceListView.setAdapter(inkTonerDeviceListAdaptor);
		inkTonerDeshboardDeviceListView.setOnItemClickListener(new InkTonerDeviceListListener(this,inkTonerDeviceListAdaptor));
	}
}
