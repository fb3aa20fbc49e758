/*
 * Click handler that ends a WLR session: it clears the stored WLR state, shows a logout toast,
 * then opens the More page without history.
 */
package com.draronix.mobile.ui.wlr;

import android.content.Context;
import android.view.View;

import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.factory.GeneralIntentFactory;
import com.draronix.mobile.ui.util.PopupUtil;

public class WLRLogoutListener implements View.OnClickListener {

	private Context context;

	/**
	 * The stored context is used for clearing state and for the toast, while navigation uses the
	 * clicked view's own context.
	 */
	public WLRLogoutListener(Context context) {
		this.context = context;
	}

	@Override
	public void onClick(View v) {

		// The state is removed before the toast and the navigation.
		WLRHelper.deleteWLRState(context);

		PopupUtil.toast(
				context,
				context.getResources().getString(
						R.string.wlr_detail_logout_message));

		// throw back to the more page
		v.getContext().startActivity(GeneralIntentFactory.getInstance().launchMorePageNoHistory());
	}
}
