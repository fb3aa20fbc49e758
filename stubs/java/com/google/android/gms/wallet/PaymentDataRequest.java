// Stand-in for Play services' PaymentDataRequest: keeps the request JSON it was built from.
package com.google.android.gms.wallet;

public final class PaymentDataRequest {

	private final String mJson;

	private PaymentDataRequest(String json) {
		mJson = json;
	}

	public static PaymentDataRequest fromJson(String json) {
		return json == null ? null : new PaymentDataRequest(json);
	}

	public String toJson() {
		return mJson;
	}
}
