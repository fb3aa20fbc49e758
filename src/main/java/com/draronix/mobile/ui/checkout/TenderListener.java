/*
 * Makes a list of radio buttons act as one choice of tender. Each click clears every button in the
 * list and checks the clicked one, or the tender check box inside a clicked row. It then starts
 * the "submitOrder" action with this listener's tender info.
 */
package com.draronix.mobile.ui.checkout;

import android.view.View;
import android.widget.RadioButton;

import com.draronix.mobile.service.checkout.transfer.TenderInfoMobile;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.ODIntent;

import java.util.ArrayList;

/**
 * Check box listener used with different tenders.
 * 
 */
public class TenderListener {
	private TenderInfoMobile tenderInfo;
	private ArrayList<RadioButton> radios;

	public TenderListener(TenderInfoMobile tenderInfo, ArrayList<RadioButton> radios) {
		this.tenderInfo = tenderInfo;
		this.radios = radios;
	}
	
	public View.OnClickListener listener = new View.OnClickListener() {
		public void onClick(View view) {
			// Unselect all radio buttons
			for (RadioButton rb : radios) {
				rb.setChecked(false);
			}
			// Select the one we want
			if (view instanceof RadioButton) {
				((RadioButton)view).setChecked(true);
			} else {
				// A clicked row that is not itself a radio button must hold a view with this id,
				// or the cast and setChecked fail.
				RadioButton radioButton = (RadioButton)view.findViewById(R.id.tender_check_box);
				radioButton.setChecked(true);
			}
			Executor.startActivity(view.getContext(), new ODIntent("submitOrder", tenderInfo));
		}
	};
}
