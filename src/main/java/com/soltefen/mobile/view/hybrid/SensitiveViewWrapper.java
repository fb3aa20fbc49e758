/*
 * Wraps child views so that they show on screen but not in captured frames. Each child's draw call
 * checks the canvas type: a CaptureCanvas gets nothing drawn, and any other canvas gets the usual
 * FrameLayout drawing. The constructor is protected, so instances come from subclasses or from
 * this package.
 */
package com.soltefen.mobile.view.hybrid;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;

import com.soltefen.mobile.Glassbox;
import com.soltefen.mobile.capture.CaptureCanvas;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

public class SensitiveViewWrapper extends FrameLayout {

    public static final Logger logger = LogFactory.getLogger(Glassbox.class);

    protected SensitiveViewWrapper(Context context) {
        super(context);
    }

    // children are not drawn onto the capture canvas
    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if (canvas instanceof CaptureCanvas) {
            return true;
        }
        return super.drawChild(canvas, child, drawingTime);
    }
}
