package com.draronix.mobile.ui.consumable;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.draronix.mobile.service.consumable.transfer.NavigableItemMobile;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.ODIntent;

/**
 * Handles taps on the device-type list. It reads the tapped type from the adaptor and opens the
 * model list with the brand id, brand description and that type id. This is the same parameter
 * order the device task's getters read: brand id, then description, then type id.
 */
public class InkTonerDeviceListListener implements AdapterView.OnItemClickListener {

	private Context context;
	private InkTonerDeviceListAdaptor inkTonerDeviceListAdaptor;


	public InkTonerDeviceListListener(Context context,	InkTonerDeviceListAdaptor inkTonerDeviceListAdaptor) {
		super();
		this.context = context;
		this.inkTonerDeviceListAdaptor = inkTonerDeviceListAdaptor;
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position,	long id) {
		NavigableItemMobile inkTonerNavItem = inkTonerDeviceListAdaptor.getItem(position);
        ODIntent forwardIntent = new ODIntent("inkTonerModelList",inkTonerDeviceListAdaptor.getInkTonerModelInfo().getBrandId(),inkTonerDeviceListAdaptor.getInkTonerModelInfo().getBrandDescription(),inkTonerNavItem.getId());
		Executor.startActivity(context, forwardIntent);
	}
}
