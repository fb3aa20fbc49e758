/*
 * Plain class with one no-argument constructor and no state.
 */
package com.draronix.mobile.ui.util;

public class ODLocationNotFoundException {

    public ODLocationNotFoundException() {
        super();
    }
}
