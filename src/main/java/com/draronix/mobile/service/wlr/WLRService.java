/*
 * Fetches a member's rewards record over HTTP and turns the JSON reply into a
 * WLRMemberRewardsJSON. The single shared instance keeps one GsonBuilder that every call reuses.
 * The user name and password are URL-encoded and put into the query string of a URL built from the
 * base URL. The request goes through IOHelper, and the reply is parsed with Gson. An empty or null
 * reply gives back a default object with empty fields, and a parse failure is rethrown as
 * ODSystemException.
 */
package com.draronix.mobile.service.wlr;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.draronix.mobile.service.base.BaseService;
import com.draronix.mobile.service.exceptions.ODSystemException;
import com.draronix.mobile.service.util.DebugHelper;
import com.draronix.mobile.service.util.IOHelper;
import com.draronix.mobile.service.wlr.transfer.WLRMemberRewardsJSON;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

// this class makes HTTP calls to the WLR member rewards lookup
public class WLRService extends BaseService {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static WLRService instance = new WLRService();
    private GsonBuilder gsonb;

    private WLRService() {
        gsonb = new GsonBuilder();
    }

    public static WLRService getInstance() {
        return instance;
    }

    public WLRMemberRewardsJSON getWLRDetail(Context context, String userName, String password) throws ODSystemException {
        // Default result, returned as is when the service sends back nothing.
        WLRMemberRewardsJSON wlrMemberRewardsJSON = new WLRMemberRewardsJSON();

        // Encoding keeps characters such as & or = in the credentials from breaking the query
        // string, for example "a&b" becomes "a%26b".
        try {
            userName = URLEncoder.encode(userName, "UTF-8");
            password = URLEncoder.encode(password, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            // On failure the error is only logged, and the values that were not yet encoded are
            // sent.
            Log.e(getClass().toString(), e1.getMessage());
        }

        String data = IOHelper.getInstance().getData(context, getBaseURL(1, context.getResources()) + "WLRLookUpMemberRewards.do?userName=" + userName + "&password=" + password);

        if (data != null && data.length() > 0) {
            try {
                Gson gson = gsonb.create();
                // A malformed reply throws here, and the catch below wraps it so callers see a
                // single checked exception type.
                wlrMemberRewardsJSON = gson.fromJson(data, WLRMemberRewardsJSON.class);
            } catch (Exception e) {
                Log.e(DebugHelper.getClassMethod(), String.valueOf(e.getMessage()));
                throw new ODSystemException(e.getMessage(), e);
            }
        }

        return wlrMemberRewardsJSON;
    }
}
