package com.soltefen.mobile.external.plugins;

import android.graphics.Point;
import android.view.View;

import com.soltefen.mobile.Glassbox.ExternalPlatformEngine.Callback;

/**
 * Every method returns void. The render tree reaches the caller only through the supplied
 * Callback, so nothing about the result can be read from the call itself.
 */
public interface ExternalComposeEngine {

    /**
     * Retrieves the Jetpack Compose RenderTree based on the provided decorView.
     * <p>
     * The RenderTree describes the Compose UI hierarchy and is passed to the provided callback.
     *
     * @param decorView The DecorView of the Android activity.
     * @param callback The callback to receive the RenderTree.
     */
    void getComposeRenderTree(View decorView, Callback callback);
    /**
     * Calculates the Jetpack Compose RenderTree for a given dialog window.
     *
     * @param dialogWindowOffset The offset of the top-left corner of the dialog relative to the screen.
     * @param decorView The DecorView of the dialog window.
     * @param callback  The callback to receive the final RenderTree.
     */
    void getDialogComposeRenderTree(Point dialogWindowOffset, View decorView, Callback callback);

    /**
     * Retrieves a RenderTree containing only the masking elements of the Jetpack Compose UI.
     *
     * @param callback The callback to receive the RenderTree containing only the masking structure.
     */
    void getOnlyGlaMaskingRect(Callback callback);


}
