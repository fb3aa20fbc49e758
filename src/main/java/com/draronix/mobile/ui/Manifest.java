package com.draronix.mobile.ui;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
    /**
     * The permission name is the app package name followed by permission.C2D_MESSAGE.
     */
    public static final class permission {
        public static final String C2D_MESSAGE = "com.draronix.mobile.ui.permission.C2D_MESSAGE";
    }
}
