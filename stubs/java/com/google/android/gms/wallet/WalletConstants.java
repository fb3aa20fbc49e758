// Stand-in for Play services' WalletConstants: the environment constant the app names.
package com.google.android.gms.wallet;

public final class WalletConstants {

	public static final int ENVIRONMENT_TEST = 3;

	private WalletConstants() {
	}
}
