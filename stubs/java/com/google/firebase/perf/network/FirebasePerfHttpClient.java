// Stand-in for Firebase Performance's FirebasePerfHttpClient: runs the request on the client
// without measuring it.
package com.google.firebase.perf.network;

import java.io.IOException;

import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpUriRequest;

public class FirebasePerfHttpClient {

	public static <T> T execute(HttpClient httpClient, HttpUriRequest request,
			ResponseHandler<? extends T> responseHandler) throws IOException {
		return httpClient.execute(request, responseHandler);
	}
}
