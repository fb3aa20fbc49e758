// Stand-in for Play services' Status: a result code with a message.
package com.google.android.gms.common.api;

public final class Status {

	private String mStatusMessage;

	public String getStatusMessage() {
		return mStatusMessage;
	}
}
