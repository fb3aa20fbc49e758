package com.draronix.mobile.ui.NativeModules.ThreatMetrix;

import android.util.Log;

import com.facebook.react.bridge.ReactApplicationContext;
import com.draronix.mobile.ui.Util.BaseService;
import com.draronix.mobile.ui.Util.IOHelper;
import com.draronix.mobile.ui.Util.ODSystemException;
import com.threatmetrix.TrustDefender.Config;
import com.threatmetrix.TrustDefender.EndNotifier;
import com.threatmetrix.TrustDefender.ProfilingOptions;
import com.threatmetrix.TrustDefender.ProfilingResult;
import com.threatmetrix.TrustDefender.THMStatusCode;
import com.threatmetrix.TrustDefender.TrustDefender;

import java.util.Iterator;
import java.util.List;

import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Singleton that keeps the flag, session id and context from the last doProfile call.
 * CompletionNotifier reads these fields when a profile ends, so a later doProfile call changes
 * what an earlier profile's query uses.
 */
public class ThreatMetrixService extends BaseService {
    private String environment_THREATMETRIX_ORG_ID = "YOUR_THREATMETRIX_TEST_ORG_ID";
    private String environment_THREATMETRIX_API_KEY = "YOUR_THREATMETRIX_TEST_API_KEY";
    private String environment_THREATMETRIX_URL = "https://h-api.online-metrix.net/api/session-query?";

    /**
     * Any value other than 1 makes initThreatMetrix and doProfile return at once.
     */
    private int ISTHREATMETRIXENABLE = new Integer("1");
    private int ISPRODUCTION = new Integer("1");//1 selects the production org id and api key
    /**
     * Created when the class loads, so the constructor has already switched the credentials before
     * getInstance first returns.
     */
    private static ThreatMetrixService instance = new ThreatMetrixService(); //singleton
    public static volatile ReactApplicationContext mReactContext;
    private volatile boolean canCallApi;
    private volatile String sessionId;
    private String TAG = getClass().toString();


    private ThreatMetrixService(){

        getThreatMetrixServer();
    }


    public static ThreatMetrixService getInstance(){
        return instance;
    }

    /**
     * switch to the production org id and api key when ISPRODUCTION is set
     */
    public void getThreatMetrixServer(){
        if(ISPRODUCTION == 1){
            environment_THREATMETRIX_ORG_ID = "YOUR_THREATMETRIX_ORG_ID";
            environment_THREATMETRIX_API_KEY = "YOUR_THREATMETRIX_API_KEY";
        }
        Log.d("ThreatMetrix",environment_THREATMETRIX_ORG_ID);

    }

    public void initThreatMetrix(ReactApplicationContext ctx,String sessionId) {
        if (ISTHREATMETRIXENABLE!=1) {
            return;
        }

        // Config is being used by Threat Metrix SDK. It holds the org id and the Context.
        Config config = new Config().setOrgId(environment_THREATMETRIX_ORG_ID).setContext(ctx);

        // Initialize the Threat Metrix SDK to do profiling
        THMStatusCode initResult = TrustDefender.getInstance().init(config);

        if (initResult == THMStatusCode.THM_OK || initResult == THMStatusCode.THM_Already_Initialised) {
            Log.e(TAG, "Successfully init-ed " + initResult.getDesc());
            // Passing false only records the session id and clears the flag. Profiling waits for a
            // later doProfile call with true.
            doProfile(ctx,false,sessionId);
        } else {
            Log.e(TAG, "Init was not successful " + initResult.getDesc() + ". Can't perform profiling.");
        }
    }

    /**
     * store the flag and session id; profiling only starts when "canCallApi" is true,
     * and the session policy api is then queried once the profile completes
     */
    public void doProfile(ReactApplicationContext ctx,boolean canCallApi,String sessionId) {
        if (ISTHREATMETRIXENABLE!=1) {
            return;
        }

        // Stored even when canCallApi is false, so this call also turns off the query for any
        // profile still running.
        setCanCallApi(canCallApi);
        seSessionId(sessionId);
        if (canCallApi) {
            // Notifier is used to get an asynchronous indication when the profiling is complete.
            ProfilingOptions options = new ProfilingOptions().setSessionID(sessionId).setEndNotifier(new CompletionNotifier());

            // mReactContext, which CompletionNotifier uses for the query, is set here.
            setContext(ctx);

            // Start the profiling
            THMStatusCode startResult = TrustDefender.getInstance().doProfileRequest(options);

            if (startResult == THMStatusCode.THM_OK) {
                Log.d(TAG, "My session id is " + TrustDefender.getInstance().getResult().getSessionID());
            } else {
                Log.d(TAG, "Set loginOkay to true... we errored out profiling");
            }
        }
    }

    /**
     * return the JSESSIONID cookie value, or an empty string if there is none
     */
    public String getSessionId(ReactApplicationContext ctx){
        // Returns the empty string when the cookie store holds no JSESSIONID. The name match
        // ignores case, and the first match wins.
        String sessionId = "";

        // Access JESSIONID cookie from session for current context
        DefaultHttpClient client = (DefaultHttpClient) IOHelper.getInstance(ctx.getResources()).getHttpClient();
        List<Cookie> cookies = client.getCookieStore().getCookies();
        if (cookies.size() > 0) {
            for (Cookie cookie : cookies) {
                if (cookie.getName().equalsIgnoreCase("JSESSIONID")) {
                    sessionId = cookie.getValue();
                    return sessionId;
                }
            }
        }
        return sessionId;
    }

    /**
     * Completion Notifier logs the profiling status and queries the session policy api if enabled
     */
    private class CompletionNotifier implements EndNotifier {
        public void complete(ProfilingResult result) {
            Log.i(TAG, "Profile completed with: " + result.getStatus().toString() + " - " + result.getStatus().getDesc());

            // The query only runs with production credentials and when the last doProfile call
            // passed true.
            if(canCallApi && ISPRODUCTION==1){
                // Send session-id to policy backend

                StringBuffer urlQuery = new StringBuffer();
                urlQuery.append(environment_THREATMETRIX_URL);
                urlQuery.append("org_id=").append(environment_THREATMETRIX_ORG_ID);
                urlQuery.append("&api_key=").append(environment_THREATMETRIX_API_KEY);
                // For example, session id abc ends the URL with
                // &session_id=abc&service_type=session-policy&event_type=payment.
                urlQuery.append("&session_id=").append(sessionId);
                urlQuery.append("&service_type=session-policy");
                urlQuery.append("&event_type=payment");
                try {
                    String res = IOHelper.getInstance(mReactContext.getResources()).getExternalData(mReactContext, urlQuery.toString());
                    Log.d(TAG, res);
                }catch (ODSystemException ex){
                    ex.printStackTrace();
                }
            }//if api enabled
        }
    }

    private void setContext(ReactApplicationContext ctx) {
        mReactContext = ctx;
    }

    private void seSessionId(String sessionId){
        this.sessionId = sessionId;
    }

    //set flag for api call
    public void setCanCallApi(boolean canCallApi){
        this.canCallApi = canCallApi;
    }
}
