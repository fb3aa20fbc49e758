// Stand-in for Play services' GoogleApiClient: only named as a field type; never connected.
package com.google.android.gms.common.api;

public abstract class GoogleApiClient {
}
