/*
 * Creates a shopper account in the background and acts on the result on the UI thread. Request
 * parameters come either from preformatted parameter data on the intent or from a RegistrationData
 * object, and the built query is written back to the intent. Network and system errors become
 * unsuccessful LoginJSON results instead of being thrown. A successful result whose cart changed
 * sends the user to the cart.
 */
package com.draronix.mobile.ui.checkout.registration;

import android.content.Context;
import android.content.Intent;

import com.draronix.mobile.service.account.transfer.LoginJSON;
import com.draronix.mobile.service.base.BaseJSON;
import com.draronix.mobile.service.checkout.CheckoutService;
import com.draronix.mobile.service.checkout.transfer.RegistrationData;
import com.draronix.mobile.service.exceptions.ODNetworkException;
import com.draronix.mobile.service.exceptions.ODSystemException;
import com.draronix.mobile.service.util.CoremetricsService;
import com.draronix.mobile.service.util.UrlGen;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseAsyncTask;
import com.draronix.mobile.ui.util.FormattedParameters;
import com.draronix.mobile.ui.util.ODApplication;
import com.draronix.mobile.ui.util.ODIntent;
import com.draronix.mobile.ui.util.PopupUtil;
import com.draronix.mobile.ui.util.StateHelper;

public class CreateAccountAsyncTask extends BaseAsyncTask {

	public CreateAccountAsyncTask(Context context) {
		super(context, new ODIntent("createAccount"));
	}
	
	public CreateAccountAsyncTask(Context context, ODIntent intent) {
		super(context, intent);
	}

	@Override
	public String getStatusMessage() {
		return getStringResource(R.string.async_status_create_account);
	}

	@Override
	protected BaseJSON doInBackground(Object... params) {
		LoginJSON jsonInfo = new LoginJSON();
		UrlGen urlg = new UrlGen("");
		// Preformatted parameter text wins; the first object parameter is read as RegistrationData
		// only when that text is null or blank.
		if (getIntent().getParameters() != null && getIntent().getParameters().getData() != null && getIntent().getParameters().getData().trim().length() > 0) {
			urlg.addParams(getIntent().getParameters().getData());
		} else if(getIntent().getObjectParams().length > 0) {
			RegistrationData regData = (RegistrationData) getIntent().getObjectParams()[0];
			urlg.addParam("email",regData.getEmail());
			urlg.addParam("password",regData.getPassword());
			urlg.addParam("firstName",regData.getFirstName());
			urlg.addParam("lastName",regData.getLastName());
			urlg.addParam("line1",regData.getLine1());
			urlg.addParam("line2",regData.getLine2());
			urlg.addParam("city",regData.getCity());
			urlg.addParam("state",regData.getState());
			urlg.addParam("zip",regData.getZip());
			urlg.addParam("country",regData.getCountry());
			urlg.addParam("cardHolderName",regData.getCardHolderName());
			urlg.addParam("cardNumber",regData.getCardNumber());
			urlg.addParam("cardExpMo",regData.getCardExpMo());
			urlg.addParam("cardExpYr",regData.getCardExpYr());
			urlg.addParam("pin",regData.getPin());
		}
		// The built query string replaces the intent's parameters, so later uses of the intent see
		// the same request.
		getIntent().setParameters(new FormattedParameters(urlg.toString()));
		try {
			// The email parameter serves as the login name, which is saved only when the call
			// succeeds and the email is not blank.
			String loginId = urlg.getParam("email");
			jsonInfo = CheckoutService.getInstance().createAccount(getContext(), urlg.toString());
			if(jsonInfo.isSuccess() && loginId.trim().length() > 0) {
				StateHelper.getInstance().save(getContext(), "loginName", loginId);
			}
		} catch (ODNetworkException e) {
			// A network error becomes a NO_NETWORK result with a localized message, so the caller
			// gets a result object instead of an exception.
			jsonInfo = new LoginJSON();
			jsonInfo.setErrorCode("NO_NETWORK");
			jsonInfo.setSuccess(false);
			jsonInfo.setErrorMessages(new String[]{ getContext().getString(R.string.network_error) });
		} catch (ODSystemException e) {
			// A system error carries code 2 and both the generic system error text and the
			// exception's message.
			jsonInfo = new LoginJSON();
			jsonInfo.setErrorCode("2");
			jsonInfo.setSuccess(false);
			jsonInfo.setErrorMessages(new String[]{ getSystemError(), e.getMessage() });
		}
		if (jsonInfo.isSuccess()) {
			CoremetricsService.getInstance().fireRegistrationTag(getContext(), jsonInfo);
		}
		return jsonInfo;
	}
	
	@Override
	protected void onPostExecute(BaseJSON baseJSON) {
		super.onPostExecute(baseJSON);
		
		if (baseJSON.isSuccess()){
			// On success, a changed cart invalidates the cached cart, opens the cart screen, then
			// shows the server's cart-change message.
			if (((LoginJSON)(baseJSON)).isCartChanged()){
				
				// Force to reload the shopping cart
				((ODApplication)(getContext().getApplicationContext())).invalidateCart();
				
				getContext().startActivity(new Intent("cartDisplay"));
				PopupUtil.toast(getContext(), ((LoginJSON)(baseJSON)).getCartChangedMsg());
			}
		}
	}

}
