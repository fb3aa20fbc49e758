// Stand-in for Play services' Status: a result code with a message.
package com.google.android.gms.common.api;

public final class Status {

	private final int mStatusCode;
	private final String mStatusMessage;

	public Status(int statusCode, String statusMessage) {
		mStatusCode = statusCode;
		mStatusMessage = statusMessage;
	}

	public int getStatusCode() {
		return mStatusCode;
	}

	public String getStatusMessage() {
		return mStatusMessage;
	}
}
