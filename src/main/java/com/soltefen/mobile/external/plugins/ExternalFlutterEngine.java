package com.soltefen.mobile.external.plugins;

import android.view.View;

import com.soltefen.mobile.Glassbox.ExternalPlatformEngine.Callback;

/**
 * As with the Compose engine, the render tree arrives only through the Callback passed to
 * getRenderTree.
 */
public interface ExternalFlutterEngine {

    /**
     * Extracts the render tree from a Flutter surface view.
     *
     * @param callback The callback to receive the render tree.
     */
    void getRenderTree(Callback callback);

    /**
     * Retrieves the Flutter surface view.
     *
     * @return The Flutter surface view.
     */
    View getFlutterSurfaceView();
}
