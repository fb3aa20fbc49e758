// Stand-in for Play services' PaymentsClient: no payment service is reachable, so every payment
// sheet ends cancelled and nothing is paid.
package com.google.android.gms.wallet;

import com.google.android.gms.tasks.Task;

public class PaymentsClient {

	public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
		return Task.canceled();
	}
}
