/*
 * Static helpers shared by activities. On create they save the intent action under a state key and
 * play a forward animation; on restart they play a matching back animation. They also inflate and
 * handle the shared main menu, check async results, and pull the payload and object parameters out
 * of an intent. The animation travels as the string extra "transition", written by setTransition
 * and turned back into a TransitionType by findByStrId. Payload and parameters are read from an
 * ODIntent first and from intent extras second.
 */
package com.draronix.mobile.ui.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Toast;

import com.draronix.mobile.service.base.BaseJSON;
import com.draronix.mobile.service.util.TransitionType;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.factory.CartIntentFactory;
import com.draronix.mobile.ui.factory.GeneralIntentFactory;

public class BaseActivityHelper {
    
    private static final String LAST_ACTIVITY = "lastActivity";
    
    public static void onCreate(Bundle savedInstanceState, Activity activity) {
        // setTransitionBack later reads this key and compares it with "skuListRefinement".
        StateHelper.getInstance().save(activity, LAST_ACTIVITY, activity.getIntent().getAction());
        setTransitionForward(activity);
        
        // Forces the onscreen keyboard to be hidden so that activity does not resize
        // when onscreen keyboard opens
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }
    
    public static boolean onCreateOptionsMenu(Menu menu, Activity activity) {
        MenuInflater inflater = activity.getMenuInflater();
        inflater.inflate(R.menu.main_menu, menu);
        return true;
    }
    
    private static void setTransitionBack(Activity activity) {
        String lastActivity = StateHelper.getInstance().load(activity, LAST_ACTIVITY, "");
        
        TransitionType transition = TransitionType.UNDEFINED;
        // A saved "skuListRefinement" action forces SLIDEUP and takes priority over any transition
        // extra on the intent.
        if (lastActivity.equals("skuListRefinement"))
        {
            //This is a special case for the skuListRefinement.class
            transition = TransitionType.SLIDEUP;
            
        }
        else if (activity.getIntent().hasExtra("transition"))
        {
            transition = TransitionType.findByStrId(activity.getIntent().getStringExtra("transition"));
        }
        
        // Back animations reverse the forward ones: SLIDEUP uses the slide-up pair, and every
        // other case uses the slide-right pair.
        switch (transition) {
            case SLIDELEFT:
                activity.overridePendingTransition(R.anim.activity_slide_right_in, R.anim.activity_slide_right_out);
                break;
                
            case SLIDEUP:
                activity.overridePendingTransition(R.anim.activity_slide_up_in, R.anim.activity_slide_up_out);
                break;
                    
            case FADE:
                activity.overridePendingTransition(R.anim.activity_slide_right_in, R.anim.activity_slide_right_out);
                break;
                    
            case UNDEFINED:
                activity.overridePendingTransition(R.anim.activity_slide_right_in, R.anim.activity_slide_right_out);
                break;
        }
    }
    
    private static void setTransitionForward(Activity activity) {
        
        // A missing extra becomes the empty string, which is passed to findByStrId. UNDEFINED
        // plays the same slide-left pair as SLIDELEFT.
        String transitionName = activity.getIntent().hasExtra("transition") ? activity.getIntent().getStringExtra("transition") : "";
        
        TransitionType transition = TransitionType.findByStrId(transitionName);
        switch (transition) {
            case SLIDELEFT:
                activity.overridePendingTransition(R.anim.activity_slide_left_in, R.anim.activity_slide_left_out);
                break;
                
            case SLIDEUP:
                activity.overridePendingTransition(R.anim.activity_slide_down_in, R.anim.activity_slide_down_out);
                break;
                    
            case FADE:
                activity.overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
                break;
                    
            case UNDEFINED:
                activity.overridePendingTransition(R.anim.activity_slide_left_in, R.anim.activity_slide_left_out);
                break;
        }
    }
    
    /**
     * Stores the string id that setTransitionForward and setTransitionBack read from the started
     * activity's intent. It must be set on the intent before that activity starts.
     */
    public static void setTransition(Intent intent, TransitionType transition) {
        intent.putExtra("transition", transition.getStrId());
    }
    
    /**
     * Returns true for the five menu ids handled here and false for any other id, so the caller's
     * default handling can run. Store locator and deals go through Executor with an ODIntent; the
     * other items start intents from the factories.
     */
    public static boolean onOptionsItemSelected(MenuItem item, Activity activity) {
        boolean consumed = true;
        switch (item.getItemId()) {
            case R.id.menu_search:
                activity.startActivity(GeneralIntentFactory.getInstance()
                    .launchHomePage());
                break;
            case R.id.menu_storelocator:
                // Opens the store list with no search term. The failure intent points to the same
                // screen.
                ODIntent forwardIntentStoreLocator = new ODIntent("storeLocatorList");
                forwardIntentStoreLocator.setFailureIntent(new ODIntent("storeLocatorList"));
                Executor.startActivity(activity, forwardIntentStoreLocator);
                break;
            case R.id.menu_cart:
                activity.startActivity(CartIntentFactory.getInstance()
                    .launchDisplayCart());
                break;
            case R.id.menu_deals:
           		// The deals screen gets the list type code from string resources.
           		ODIntent forwardIntent = new ODIntent("deals", activity.getString(R.string.environment_deals_listtype_code));
	            Executor.startActivity(activity, forwardIntent);
                break;
            case R.id.menu_more:                
                activity.startActivity(GeneralIntentFactory.getInstance()
					.launchMorePage());
                break;
            default:
                consumed = false;
        }
        return consumed;
    }
    
    /**
     * Returns false when the result is null, not successful, or carries any error message. In each
     * of those cases it sends the user to the home page and shows a short toast. The toast shows
     * the first error message if there is one, otherwise the generic critical error string.
     */
    public static boolean validateAsyncData(BaseJSON jsonInfo, Activity activity) {
        boolean isValid = true;
        if (jsonInfo == null) {
            activity.startActivity(new Intent(GeneralIntentFactory
                    .getInstance().launchHomePage()));
            Toast.makeText(activity,
                    activity.getString(R.string.critical_error),
                    Toast.LENGTH_SHORT).show();
            isValid = false;
        } else if (!jsonInfo.isSuccess()
                || jsonInfo.getErrorMessages().length > 0) {
            activity.startActivity(new Intent(GeneralIntentFactory
                    .getInstance().launchHomePage()));
            Toast.makeText(
                    activity,
                    (jsonInfo.getErrorMessages() != null && jsonInfo
                            .getErrorMessages().length > 0) ? jsonInfo
                            .getErrorMessages()[0] : activity
                            .getString(R.string.critical_error),
                    Toast.LENGTH_SHORT).show();
            isValid = false;
        } else {
            isValid = true;
        }
        return isValid;
    }

    /**
     * Uses the ODIntent's payload when there is one. If the intent is a plain Intent, or the
     * ODIntent's payload is null, it falls back to the "_payload" extra. Returns null when neither
     * is present.
     */
    public static BaseJSON getPayLoad(Activity activity) {
        BaseJSON payload = null;
        if (activity.getIntent() instanceof ODIntent) {
            ODIntent odi = (ODIntent) activity.getIntent();
            payload = odi.getPayLoad();
        }
        if (payload == null && activity.getIntent().getExtras() != null
                && activity.getIntent().getExtras().containsKey("_payload")) {
            payload = (BaseJSON) activity.getIntent().getExtras()
                    .get("_payload");
        }
        return payload;
    }
    
    public static Object[] getObjectParams(Activity activity) {
        Object[] objectParams = new Object[] {};
        if (activity.getIntent() instanceof ODIntent) {
            ODIntent odi = (ODIntent) activity.getIntent();
            objectParams = odi.getObjectParams();
        }
        // An empty array from an ODIntent also triggers the fallback to the "_object_params"
        // extra. If neither source has parameters, the empty array is returned, so callers can
        // check length without a null test.
        if (objectParams.length == 0
                && activity.getIntent().getExtras() != null
                && activity.getIntent().getExtras().containsKey("_object_params")) {
            objectParams = (Object[]) activity.getIntent().getExtras().get("_object_params");
        }
        return objectParams;
    }

    public static void onRestart(Activity activity) {
        setTransitionBack(activity);
    }
    
    
}
