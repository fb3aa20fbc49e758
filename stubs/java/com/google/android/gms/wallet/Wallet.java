// Stand-in for Play services' Wallet: hands out a PaymentsClient for the given options.
package com.google.android.gms.wallet;

import android.content.Context;

public final class Wallet {

	private Wallet() {
	}

	public static PaymentsClient getPaymentsClient(Context context, WalletOptions options) {
		return new PaymentsClient(options.getEnvironment());
	}

	public static final class WalletOptions {

		private final int mEnvironment;

		private WalletOptions(int environment) {
			mEnvironment = environment;
		}

		public int getEnvironment() {
			return mEnvironment;
		}

		public static final class Builder {

			private int mEnvironment = WalletConstants.ENVIRONMENT_PRODUCTION;

			public Builder setEnvironment(int environment) {
				mEnvironment = environment;
				return this;
			}

			public WalletOptions build() {
				return new WalletOptions(mEnvironment);
			}
		}
	}
}
