/*
 * Asks the checkout service in the background whether a login name is free, and returns a
 * ValidateLoginJSON whose success flag is false when the name is taken or the call fails. The
 * query comes either from the intent's text parameters or from the email of a RegistrationData
 * passed as the first object parameter.
 */
package com.draronix.mobile.ui.checkout.registration;

import android.content.Context;

import com.draronix.mobile.service.base.BaseJSON;
import com.draronix.mobile.service.checkout.CheckoutService;
import com.draronix.mobile.service.checkout.transfer.RegistrationData;
import com.draronix.mobile.service.checkout.transfer.ValidateLoginJSON;
import com.draronix.mobile.service.exceptions.ODNetworkException;
import com.draronix.mobile.service.exceptions.ODSystemException;
import com.draronix.mobile.service.util.UrlGen;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseAsyncTask;
import com.draronix.mobile.ui.util.FormattedParameters;
import com.draronix.mobile.ui.util.ODIntent;

/**.
 * Async task for validate login name
 */
public class ValidateLoginNameAsyncTask extends BaseAsyncTask {

    public ValidateLoginNameAsyncTask(Context context) {
        
         // Without an intent argument, the task runs under a "validateLoginName" intent.
         super(context, new ODIntent("validateLoginName"));
    }
    
    public ValidateLoginNameAsyncTask(Context context,  ODIntent intent) {
        
        super(context, intent);
    }
    
    /** {@inheritDoc} */
    public String getStatusMessage()
    {
        return getStringResource(R.string.async_status_validate_login_name);
    }
    
    /** {@inheritDoc} */
    protected BaseJSON doInBackground(Object... arg0) 
    {
        ValidateLoginJSON jsonInfo = new ValidateLoginJSON();
        
        UrlGen urlg = new UrlGen("");
		// Non-blank parameter text takes priority. Otherwise the first object parameter must be a
		// RegistrationData, whose email is sent as loginName. With neither, an empty query is
		// sent.
		if(getIntent().getParameters()!=null && getIntent().getParameters().getData()!=null &&getIntent().getParameters().getData().trim().length()>0) {
	        urlg.addParams(getIntent().getParameters().getData());
		}else if(getIntent().getObjectParams().length >0){
			urlg.addParam("loginName", ((RegistrationData) getIntent().getObjectParams()[0]).getEmail());
		}   
		// The built query is written back onto the intent as its parameters.
		getIntent().setParameters(new FormattedParameters(urlg.toString()));		
		
		try {
		    jsonInfo = CheckoutService.getInstance().validateLoginName(getContext(), urlg.toString());
		    
	    } catch (ODNetworkException e) {
            // A network failure becomes error code "NO_NETWORK" with the network error text; a
            // system failure becomes code "2" with the system error followed by the exception
            // message.
            jsonInfo = new ValidateLoginJSON();
            jsonInfo.setErrorCode("NO_NETWORK");
			jsonInfo.setSuccess(false);
			jsonInfo.setErrorMessages(new String[]{getContext().getString(R.string.network_error)});
		} catch (ODSystemException e) {
		    jsonInfo = new ValidateLoginJSON();
            jsonInfo.setErrorCode("2");
            jsonInfo.setSuccess(false);
            jsonInfo.setErrorMessages(new String[] {getSystemError(), e.getMessage()});
        }
		
		// This check also runs after the error paths, so whenever isLoginNameAvailable is false it
		// overwrites any earlier messages with the in-use message.
		if(!jsonInfo.isLoginNameAvailable()) {
		    jsonInfo.setSuccess(false);
            jsonInfo.setErrorMessages(new String[]{"This email address is already in use. Please try a different one."});
		}
		
        return jsonInfo;
    }

}
