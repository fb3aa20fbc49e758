/*
 * Runs the add-tender call in the background. It builds a query string with UrlGen, either from
 * preformatted intent parameters or from a TenderInfoMobile and CVV passed as object params, and
 * stores that string back on the intent. It then calls CheckoutService.addTender. Network and
 * system exceptions become unsuccessful AddTenderJSON results, and the conversion event fires only
 * when the result reports success.
 */
package com.draronix.mobile.ui.checkout;

import android.content.Context;

import com.draronix.mobile.service.checkout.CheckoutService;
import com.draronix.mobile.service.checkout.transfer.AddTenderJSON;
import com.draronix.mobile.service.checkout.transfer.TenderInfoMobile;
import com.draronix.mobile.service.exceptions.ODNetworkException;
import com.draronix.mobile.service.exceptions.ODSystemException;
import com.draronix.mobile.service.util.CoremetricsService;
import com.draronix.mobile.service.util.UrlGen;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseAsyncTask;
import com.draronix.mobile.ui.util.FormattedParameters;
import com.draronix.mobile.ui.util.ODIntent;

public class CreateTenderAsyncTask extends BaseAsyncTask {

	/**
	 * Without an explicit intent, the task is built with a "submitOrder" intent.
	 */
	public CreateTenderAsyncTask(Context context) {
		super(context, new ODIntent("submitOrder"));
	}

	public CreateTenderAsyncTask(Context context, ODIntent intent) {
		super(context, intent);
	}

	@Override
	protected AddTenderJSON doInBackground(Object... params) {
		AddTenderJSON jsonInfo;
		TenderInfoMobile tenderInfo = new TenderInfoMobile();
		String cvv = "";
		UrlGen urlg = new UrlGen("");
		
		// Non-blank preformatted data wins. Otherwise object params are read only when there are
		// at least two, so a single param leaves the query empty and the tender fields are not
		// sent.
		if (this.getIntent().getParameters() != null
				&& this.getIntent().getParameters().getData() != null
				&& this.getIntent().getParameters().getData().trim().length() > 0) {
			urlg.addParams(this.getIntent().getParameters().getData());
		} else if (this.getIntent().getObjectParams().length > 1) {
			if (this.getIntent().getObjectParams()[0] instanceof TenderInfoMobile)
				tenderInfo = (TenderInfoMobile) this.getIntent()
						.getObjectParams()[0];
			
			if (this.getIntent()
					.getObjectParams()[1] instanceof String)
				cvv = (String) this.getIntent()
						.getObjectParams()[1];
			
			// build the expiry date
			String[] expDate = tenderInfo.getExpDate().split("[/\\\\\\s]", 2);
			String expMonth = "";
			String expYear = "";
			if (expDate.length >= 2) {
				expMonth = expDate[0];
				expYear = expDate[1];
			}

			// These keys name the query parameters that addTender receives.
			urlg.addParam("ccHolderName", tenderInfo.getCardHolderName());
			urlg.addParam("ccNumber", tenderInfo.getCardNumber());
			urlg.addParam("ccExpMonth", expMonth);
			urlg.addParam("ccExpYear", expYear);
			urlg.addParam("ccCid", cvv);
			urlg.addParam("addressLine1", tenderInfo.getAddressInfo().getLine1());
			urlg.addParam("addressLine2", tenderInfo.getAddressInfo().getLine2());
			urlg.addParam("city", tenderInfo.getAddressInfo().getCity());
			urlg.addParam("state", tenderInfo.getAddressInfo().getState());
			urlg.addParam("postalCode", tenderInfo.getAddressInfo().getZipcode());
			urlg.addParam("country", tenderInfo.getAddressInfo().getCountry());
		}
		
		// The built string replaces the intent's parameters, so the intent afterwards carries the
		// formatted form.
		this.getIntent().setParameters(new FormattedParameters(
				urlg.toString()));

		try {
			jsonInfo = CheckoutService.getInstance().addTender(getContext(),
					urlg.toString());
		} catch (ODNetworkException e) {
			// A network failure becomes a result with code "NO_NETWORK" and the localized network
			// error as its only message.
			jsonInfo = new AddTenderJSON();
			jsonInfo.setErrorCode("NO_NETWORK");
			jsonInfo.setSuccess(false);
			jsonInfo.setErrorMessages(new String[] { getContext().getString(R.string.network_error)});
		} catch (ODSystemException e) {
			jsonInfo = new AddTenderJSON();
			// A system failure becomes code "2" with two messages: the generic system error and
			// the exception's own message.
			jsonInfo.setErrorCode("2");
			jsonInfo.setSuccess(false);
			jsonInfo.setErrorMessages(new String[] { getSystemError(), e.getMessage() });
		}

		//if the cc add was successful, fire conversion tag
		if (jsonInfo.isSuccess()) {
			CoremetricsService.getInstance().fireConversionEventTag(getContext(), "AddCreditCard", true);
		}
		
		return jsonInfo;
	}
	
	@Override
	public String getStatusMessage() {
		return getStringResource(R.string.async_status_adding_tender);
	}

}
