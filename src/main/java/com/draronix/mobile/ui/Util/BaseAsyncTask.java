/*
 * Base class for background jobs that return a BaseJSON response and then decide, on the UI
 * thread, where the app goes next. onPreExecute may show a cancelable progress dialog, subclasses
 * do the work in doInBackground, and onPostExecute hands the result to routeLogin for the
 * "loginPage" action, to the intent's callback when callbacks are enabled, or to route otherwise.
 * The routing methods start follow-up screens or tasks through the context and ODIntent given at
 * construction, often via Executor. onPostExecute reads the intent, so a task that reaches it
 * needs the two-argument constructor.
 */
package com.draronix.mobile.ui.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.draronix.mobile.service.base.BaseJSON;
import com.draronix.mobile.service.util.DebugHelper;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.factory.GeneralIntentFactory;
import com.draronix.mobile.ui.factory.WLRIntentFactory;

public abstract class BaseAsyncTask extends AsyncTask<Object, Integer, BaseJSON> {
	/**
	 * Extra key under which a forwarded intent records the action that sent it there.
	 */
	public static final String ORIGIN = "origin";
	
	private Context context;
	private ProgressDialog myProgressDialog;
	private ODIntent intent;
	
	public BaseAsyncTask(Context context, ODIntent intent) {
		this(context);
		this.intent = intent;
	}

	public BaseAsyncTask(Context context) {
		this.context = context;
	}
	
	abstract public String getStatusMessage();
	
	/**
	 * A null or empty status message skips the dialog, so the task runs with no visible progress.
	 * Cancelling the dialog cancels the task with interruption. Any exception while building or
	 * showing the dialog is swallowed, so the task still runs.
	 */
	protected void onPreExecute() {
		if (getStatusMessage() == null || getStatusMessage().length() <= 0)
			return;
		try {
			myProgressDialog = new ProgressDialog(context, R.style.ProgressDialogStyle);
			myProgressDialog.setMessage(getStatusMessage());
			myProgressDialog.setCancelable(true);
			myProgressDialog.setIndeterminate(true);
			myProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				public void onCancel(DialogInterface dialog) {
					BaseAsyncTask.this.cancel(true);
				}
			});
			myProgressDialog.show();
		} catch (Exception e) {
		}
	}

	protected void onPostExecute(BaseJSON baseJSON) {
		// A null response is only logged and the dialog closed; no screen is started.
		if (baseJSON == null) {
			Log.e(DebugHelper.getClassMethod(), "No Data received in onPostExecute of " + this.getClass().getName());
			dismissProgressBar();
		} else {
			// An empty error code whose first message contains "need your zip code" in any letter
			// case is recoded to "7". For example, "We NEED YOUR ZIP CODE" lowercases to a match,
			// so route then sends the user to the postal login path.
			if ("".equals(baseJSON.getErrorCode())) {
				if(baseJSON.getErrorMessages().length > 0){
					if(baseJSON.getErrorMessages()[0] != null && baseJSON.getErrorMessages()[0].toLowerCase().indexOf("need your zip code")!=-1){
						baseJSON.setErrorCode("7");
					}
				}
			}
			// The "loginPage" action goes to routeLogin even when a callback is enabled.
			if ("loginPage".equals(getIntent().getAction())) {
				routeLogin(baseJSON);
			} else {
				if(intent.isCallbackEnabled()) {
					intent.getOdIntentCallback().asynCallback(baseJSON);
				} else {
					route(baseJSON);
				}	
			}
			// The dialog is dismissed after routing.
			dismissProgressBar();
		}
	}
	
	/**
	 * This is a no-op when onPreExecute never created a dialog. Exceptions from dismiss are
	 * ignored.
	 */
	public void dismissProgressBar() {
		if (myProgressDialog != null)
		{
			try
			{
				myProgressDialog.dismiss();
			}
			catch (Exception e)
			{
			}
		}
	}
	
	/**
	 * On successful login, forwards to the origin of the success intent, or to the home page.
	 * @param jsonInfo the response
	 */
	private void routeLogin(BaseJSON jsonInfo) {
		// determine if application has detected successful login
		boolean success = false;
		if (jsonInfo != null && jsonInfo.isSuccess()) {
			success = true;
		}
		
		// Forwarding needs both a successful response and a success intent. A successful login
		// with no success intent reaches the failure dialog in the else branch.
		if (success && intent.getSuccessIntent() != null) {
			// if the success intent has been set
			String origin = "";
			if(intent.getSuccessIntent().hasExtra("origin")){
				origin = intent.getSuccessIntent().getExtras().getString("origin");
			}
			// If the origin equals this task's own action ("loginPage"), forwarding would start
			// login again. Instead a loop message is shown and the home page is opened, with no
			// success toast. A missing origin extra leaves "" and goes to the else branch.
			if (getIntent().getAction().equals(origin)) {
				if(origin!=null&&origin.length()>0){
					PopupUtil.toast(context, getContext().getString(R.string.infinite_loop_detected));
					context.startActivity(GeneralIntentFactory.getInstance().launchHomePage());
				}
			} else {
				if(origin!=null&&origin.trim().length()!=0){
					// The parameters default to empty and are replaced by the "params" extra when
					// present.
					FormattedParameters parameters = new FormattedParameters("");
					if(intent.getSuccessIntent().hasExtra("params")){
						parameters =  (FormattedParameters)intent.getSuccessIntent().getExtras().get("params");
					}
	            	ODIntent forwardIntent = new ODIntent(origin, parameters);
	            	// A nested success intent is copied so the chain continues after the origin
	            	// action finishes.
	            	if(intent.getSuccessIntent().getSuccessIntent()!=null){
	            		forwardIntent.setSuccessIntent(intent.getSuccessIntent().getSuccessIntent());
	            	}
	            	forwardIntent.putExtra(ORIGIN, intent.getAction());
	            	// Executor runs the async task registered for the origin action, or starts it
	            	// as an activity.
	            	Executor.startActivity(context, forwardIntent);
				}else{
					context.startActivity(GeneralIntentFactory.getInstance().launchHomePage());
				}
				PopupUtil.toast(context, context.getString(R.string.login_successful_message));
			}
		} else {
			// fail
			AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext());
			builder
				.setMessage(context.getString(R.string.login_failure_message))
				.setPositiveButton("OK",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// no action
					}
				}).show();
		}
	}
	
	private void route(BaseJSON jsonInfo) {
		try {
			if (!jsonInfo.isSuccess()) {
				// A session counts as invalid on code "5" or when the first message contains
				// "Please acquire another session.". Because codes "6" and "7" are tested first,
				// they still go to login even with that message.
				boolean unavoidableErrorFlag = "5".equalsIgnoreCase(jsonInfo.getErrorCode());
				if(jsonInfo.getErrorMessages().length>0 &&
						jsonInfo.getErrorMessages()[0].indexOf("Please acquire another session.")>=0){
					unavoidableErrorFlag = true;
				}
				// Failure handling runs only when this task's intent has a non-empty action;
				// otherwise nothing is shown. The error-code checks below are tried in order: "6",
				// "7", session-invalid, "20", then any code other than NO_NETWORK.
				if (getIntent().getAction() != null && getIntent().getAction().length() > 0) {
					// this will occur when this async task is attempting to do work that actually
					// requires authentication
					if ("6".equalsIgnoreCase(jsonInfo.getErrorCode())) {
						// ErrorCode="6" => Login Error message
						Intent forwardIntent = GeneralIntentFactory.getInstance().launchLoginPage();
						// The login page receives this action as its origin, the parameters, and
						// the triggering code.
						forwardIntent.putExtra(ORIGIN, intent.getAction());
						forwardIntent.putExtra("params", intent.getParameters());
						forwardIntent.putExtra("trigger-code", jsonInfo.getErrorCode());
						context.startActivity(forwardIntent);
					} else if ("7".equalsIgnoreCase(jsonInfo.getErrorCode())) {
						// ErrorCode="7" => Postal Login Error message
						Intent forwardIntent = GeneralIntentFactory.getInstance().launchLoginPage();
						forwardIntent.putExtra(ORIGIN, intent.getAction());
						forwardIntent.putExtra("params", intent.getParameters());
						// The action of the success intent is passed on when one is set.
						if (intent.getSuccessIntent() != null) {
							// Only the action string of the success intent is passed on, not the
							// intent itself.
							forwardIntent.putExtra("success-intent", intent.getSuccessIntent().getAction());
						}
						forwardIntent.putExtra("trigger-code", jsonInfo.getErrorCode());
						context.startActivity(forwardIntent);
					}else if(unavoidableErrorFlag){
						// application session is invalid.  we need to re-initialize
						ODApplication application = (ODApplication) getContext().getApplicationContext(); 
						// After the app is re-initialised, the same intent goes through Executor
						// again, which retries the task.
						application.initApp();
						Executor.startActivity(context, intent);
					} else if ("20".equalsIgnoreCase(jsonInfo.getErrorCode())) {
						context.startActivity(WLRIntentFactory.getInstance().launchWLRLogin());
					} else if (!"NO_NETWORK".equalsIgnoreCase(jsonInfo.getErrorCode())) {
						// go to the failure intent, or back to the home page when coming from login
						String origin = "";
						// When there is no failure intent with a non-empty action, a task that
						// came from "loginPage" returns home; otherwise the current screen stays.
						if(intent.hasExtra("origin")){
							origin = intent.getExtras().getString("origin");
						}
						if(intent.getFailureIntent() != null && intent.getFailureIntent().getAction().trim().length() > 0){
 							intent.getFailureIntent().setPayLoad(jsonInfo);
 							context.startActivity(intent.getFailureIntent());
 						}else if("loginPage".equals(origin)){
 							context.startActivity(GeneralIntentFactory.getInstance().launchHomePage());
 						}
    					// Only this branch and the NO_NETWORK branch re-enable the screen; the
    					// login, session and "20" branches leave interaction as it was.
    					if(context instanceof BaseActivity){
    						BaseActivity activity = (BaseActivity)context;
    						activity.enableInteraction();
    					}
					} else if(context instanceof BaseActivity){
						((BaseActivity)context).enableInteraction();
					}
					// Every failure branch ends with a long toast showing the first server
					// message, or the generic error when there are none.
					if (jsonInfo.getErrorMessages().length > 0) {
						Toast.makeText(context, jsonInfo.getErrorMessages()[0], Toast.LENGTH_LONG).show();
					} else {
						Toast.makeText(context, context.getString(R.string.generic_error), Toast.LENGTH_LONG).show();
					}
				}
			} else {
				// On success, the first message is still toasted when present.
				if(jsonInfo.getErrorMessages().length>0){
					Toast.makeText(context, jsonInfo.getErrorMessages()[0], Toast.LENGTH_LONG).show();
				}
				ODIntent successIntent = getSuccessIntent(jsonInfo);
				if(successIntent != null){
					successIntent.setPayLoad(jsonInfo);
					if( successIntent.getAction().trim().length()>0){
			 			// A finished success intent starts as a plain activity. Otherwise it goes
			 			// through Executor, so a task registered for its action runs first. A
			 			// blank action starts nothing.
			 			if(successIntent.isProcessingFinished()){
						    context.startActivity(successIntent);
						}else{
						    Executor.startActivity(context, successIntent);
						}
					}
				}else{
					// With no success intent, this task's own intent is started as an activity
					// with the response attached, not re-run through Executor.
					intent.setPayLoad(jsonInfo);
					if( intent.getAction().trim().length()>0){
						context.startActivity(intent);
					}
				}
			}
		} catch (Throwable ex) {
			Log.e("ERROR", ex.getClass() + ":" + ex.getMessage());
		}
	}
	
	/**
	 * Returns the current intent's success intent, or null when none is set.
	 */
	public ODIntent getSuccessIntent(BaseJSON jsonInfo){
		ODIntent odIntent = null;
		if(intent.getSuccessIntent() != null){
			if(intent.getSuccessIntent() instanceof ODIntent){
				odIntent = intent.getSuccessIntent();
			}
		}
		return odIntent;
	}

	/** for subclass **/
	public Context getContext() {
		return context;
	}
	
	public ODIntent getIntent(){
		return this.intent;
	}

	public String getStringResource(int strId) {
		// Returns "" when there is no context.
		return (context != null) ? context.getResources().getString(strId) : "";
	}

	public String getSystemError() {
		return getStringResource(R.string.system_error);
	}
}
