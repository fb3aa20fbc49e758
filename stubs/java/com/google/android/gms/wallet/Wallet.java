// Stand-in for Play services' Wallet: hands out a PaymentsClient for the given options.
package com.google.android.gms.wallet;

import android.content.Context;

public final class Wallet {

	private Wallet() {
	}

	public static PaymentsClient getPaymentsClient(Context context, WalletOptions options) {
		return new PaymentsClient();
	}

	public static final class WalletOptions {

		public static final class Builder {

			public Builder setEnvironment(int environment) {
				return this;
			}

			public WalletOptions build() {
				return new WalletOptions();
			}
		}
	}
}
