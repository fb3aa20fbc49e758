// Stand-in for com.soltefen.mobile.capture.CaptureCanvas (outside session-capture SDK code, not in the repo, not served by any registry).
// The canvas the SDK draws captured frames on.
package com.soltefen.mobile.capture;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class CaptureCanvas extends Canvas {

	public CaptureCanvas(Bitmap bitmap) {
		super(bitmap);
	}
}
