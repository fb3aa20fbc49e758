// Stand-in for Play services' PaymentData: no payment is ever made, so no intent carries one.
package com.google.android.gms.wallet;

import android.content.Intent;

public final class PaymentData {

	private final String mJson;

	private PaymentData(String json) {
		mJson = json;
	}

	public static PaymentData getFromIntent(Intent data) {
		return null;
	}

	public String toJson() {
		return mJson;
	}
}
