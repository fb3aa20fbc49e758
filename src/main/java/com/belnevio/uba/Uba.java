/*
 * Declares a screen-tracking contract: callers mark screens with screenStart, optionally passing a
 * view group, and with screenEnd, manage session ids and a suspended flag, and request upload.
 */
package com.belnevio.uba;

import android.app.Activity;
import android.view.View;

public interface Uba {

    void screenStart(Activity topActivity, View screenViewGroup, String screenName, Integer screenType);

    void screenStart(Activity topActivity, String screenName, Integer screenType);

    void screenEnd(Activity topActivity);

    void upload();

    void setSessionId(String appSessionId);

    String getSessionId();

    boolean getSuspended();

    void setSuspended(boolean suspended);

    String getUbaSessionId();

    long randomLargeLong();

    long getPageId();
}
