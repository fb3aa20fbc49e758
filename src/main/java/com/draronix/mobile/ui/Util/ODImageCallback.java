/*
 * Receives the bitmap produced by an asynchronous image load.
 */
package com.draronix.mobile.ui.util;

import android.graphics.Bitmap;

public interface ODImageCallback {
	public void asynImageCallback(Bitmap bitmap);
}
