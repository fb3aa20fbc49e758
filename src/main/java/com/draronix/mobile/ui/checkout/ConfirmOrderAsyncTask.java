/*
 * Confirms the current order on a background thread through the checkout service and turns network
 * and system exceptions into failed CheckoutJSON results. When it finishes, onPostExecute checks
 * whether the error code is a card-acceptance code. If it is, an intent callback is installed that
 * asks the user to agree and, on agreement, starts a new confirmOrder intent. The base class then
 * handles the result.
 */
package com.draronix.mobile.ui.checkout;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.draronix.mobile.service.base.BaseJSON;
import com.draronix.mobile.service.checkout.transfer.CheckoutJSON;
import com.draronix.mobile.service.exceptions.ODNetworkException;
import com.draronix.mobile.service.exceptions.ODSystemException;
import com.draronix.mobile.service.factory.ServiceFactory;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseAsyncTask;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.ODIntent;
import com.draronix.mobile.ui.util.ODIntentCallback;

import java.util.regex.Pattern;

/**
 * ConfirmOrderAsyncTask is an extension of BaseAsyncTask which confirms the
 * current order in the background.  Network and system errors are turned into
 * error results.  When the service asks for card acceptance, the user is asked
 * to agree and the confirmation is run again with acceptance.
 * 
 * @see       BaseAsyncTask
 */
public class ConfirmOrderAsyncTask extends BaseAsyncTask {
	
	public ConfirmOrderAsyncTask(Context cxt){
		super(cxt,new ODIntent("confirmOrder"));
	}
	
	public ConfirmOrderAsyncTask(Context cxt, ODIntent odIntent){
		super(cxt,odIntent);
	}
	
	@Override
	protected CheckoutJSON doInBackground(Object... params) {
		CheckoutJSON jsonInfo = null;
		// Acceptance defaults to false. It only turns true when the intent's first object
		// parameter is a Boolean true.
		boolean acceptTnc = false;
		try{
			if(getIntent().getObjectParams().length>0 && 
					getIntent().getObjectParams()[0] instanceof Boolean){
				acceptTnc = ((Boolean)getIntent().getObjectParams()[0]).booleanValue();
			}				
			jsonInfo = ServiceFactory.getInstance().getCheckoutService().confirmOrder(getContext(),acceptTnc);				
		}catch(ODNetworkException e){
			//Network errors are handled here
			jsonInfo= new CheckoutJSON();
	  		// Network failure becomes a failed result with the NO_NETWORK code and the localized
	  		// network error text, so callers always get a non-null CheckoutJSON.
	  		jsonInfo.setErrorCode("NO_NETWORK");
	  		jsonInfo.setSuccess(false);
	  		jsonInfo.setErrorMessages(new String[]{getContext().getString(R.string.network_error)});
		}catch(ODSystemException e){
			//System errors are handled here
	  		jsonInfo= new CheckoutJSON();
	  		jsonInfo.setErrorCode("2");
	  		jsonInfo.setSuccess(false);
	  		// System failures carry two messages: the generic system error first, then the
	  		// exception's own message.
	  		String[] errors = {getSystemError(),e.getMessage()};
	  		jsonInfo.setErrorMessages(errors);
		}
		return jsonInfo;
	}
	
	@Override
	public String getStatusMessage(){
		return getStringResource(R.string.async_status_confirm_order);
	}
	
	@Override
	protected void onPostExecute(BaseJSON jsonInfo) {
		boolean acceptanceRequired = false;
		// The error code is compared case-insensitively with each ACCEPT_CREDIT entry, and the
		// loop stops at the first match. A null error code never matches, because
		// equalsIgnoreCase(null) is false.
		for(int i=0;i<BaseJSON.ACCEPT_CREDIT.length;i++){
			if(BaseJSON.ACCEPT_CREDIT[i].equalsIgnoreCase(jsonInfo.getErrorCode())){
				acceptanceRequired=true;
				break;
			}
		}		
		// The prompt needs a failed result, an acceptance code and at least one error message,
		// since the callback reads message zero.
		if(!jsonInfo.isSuccess() && 
				acceptanceRequired &&
				jsonInfo.getErrorMessages().length>0){
			getIntent().setAction("");
			getIntent().setCallbackEnabled(true);
			// The dialog is only built when the callback runs, and it uses the result passed to
			// asynCallback.
			getIntent().setOdIntentCallback(new ODIntentCallback(){
				@Override
				public void asynCallback(BaseJSON jsonInfo){
					AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
					// Add the buttons
					DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
					     @Override
					     public void onClick(DialogInterface dialog, int which) {
					         switch (which){
					         case DialogInterface.BUTTON_POSITIVE:
					        	 	// Agree starts a new confirmOrder intent built with true.
					        	 	// Disagree does nothing beyond the dialog closing.
					        	 	ODIntent intent = new ODIntent("confirmOrder", true);
					        	 	Executor.startActivity(getContext(), intent);
					             break;
					         case DialogInterface.BUTTON_NEGATIVE:
					             break;
					         }
					     }
					 };
					// Every run of whitespace, including newlines and tabs, collapses to one
					// space. For example "Please\n   accept" becomes "Please accept".
					Pattern p = Pattern.compile("\\s+");
					String errorMessage = p.matcher(jsonInfo.getErrorMessages()[0]).replaceAll(" ");
					builder.setMessage(errorMessage)
				           .setPositiveButton(R.string.checkout_choice_agree, dialogClickListener)
				           .setNegativeButton(R.string.checkout_choice_disagree, dialogClickListener)
				           .show();					
				}
			});
		}		
		// The intent's action, callback flag and callback are all set before the base handling
		// runs.
		super.onPostExecute(jsonInfo);
	}
}
