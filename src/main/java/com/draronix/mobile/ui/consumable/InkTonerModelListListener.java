/*
 * Opens the SKU list for one model when its row is tapped.
 */
package com.draronix.mobile.ui.consumable;

import android.content.Context;
import android.view.View;

import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.ODIntent;

public class InkTonerModelListListener  implements View.OnClickListener {

	private Context context;
	/**
	 * The adaptor passes the model's link here, and it is forwarded unchanged as the parameter of
	 * the "skuList" intent.
	 */
	private String searchTerm;

	public InkTonerModelListListener(Context context,String searchTerm) {
		super();
		this.context = context;
		this.searchTerm =searchTerm;
	}

	@Override
	public void onClick(View v) {
        ODIntent forwardIntent = new ODIntent("skuList",this.searchTerm);
        Executor.startActivity(context, forwardIntent);
	}
}
