// Stand-in for Play services' PaymentDataRequest: built from the request JSON; nothing reads it back, as no payment
// service is reachable.
package com.google.android.gms.wallet;

public final class PaymentDataRequest {

	private PaymentDataRequest() {
	}

	public static PaymentDataRequest fromJson(String json) {
		return json == null ? null : new PaymentDataRequest();
	}
}
