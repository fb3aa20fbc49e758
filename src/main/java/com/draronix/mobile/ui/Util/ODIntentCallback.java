/*
 * Callback that receives a BaseJSON payload from asynchronous processing.
 */
package com.draronix.mobile.ui.util;

import com.draronix.mobile.service.base.BaseJSON;

public interface ODIntentCallback {
    public void asynCallback(BaseJSON payload);

}
