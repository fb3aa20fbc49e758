/*
 * Builds the one-line text a checkout screen shows for a payment tender: for tender type "CR" in
 * any letter case, the card type, a localized "ending in" phrase and the masked number's suffix;
 * for any other type, the tender's own description.
 */
package com.draronix.mobile.ui.util;

import android.content.Context;

import com.draronix.mobile.service.checkout.transfer.TenderInfoMobile;
import com.draronix.mobile.ui.R;

public class TenderHelper {
	
	public static String formatTenderInfo(Context context, TenderInfoMobile tenderInfo) {
		String formattedTenderInfo;
		if ("CR".equalsIgnoreCase(tenderInfo.getTenderType())) {
			// Every asterisk is removed, so "************1234" yields "1234"; other characters are
			// kept.
			String lastFourDigits = tenderInfo.getCardNumber().replace("*", "");
			formattedTenderInfo = tenderInfo.getCardType() + " " + context.getResources().getString(R.string.checkout_credit_card_ending_in) + " " + lastFourDigits;
		} else {
			formattedTenderInfo = tenderInfo.getTenderTypeDescription();
		}
		return formattedTenderInfo;
	}
}
