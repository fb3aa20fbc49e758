package com.draronix.mobile.ui.checkout;

import android.content.Context;

import com.draronix.mobile.service.checkout.CheckoutService;
import com.draronix.mobile.service.checkout.transfer.AddShippingJSON;
import com.draronix.mobile.service.checkout.transfer.ShippingInfo;
import com.draronix.mobile.service.exceptions.ODNetworkException;
import com.draronix.mobile.service.exceptions.ODSystemException;
import com.draronix.mobile.service.util.UrlGen;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseAsyncTask;
import com.draronix.mobile.ui.util.FormattedParameters;
import com.draronix.mobile.ui.util.ODIntent;
import com.draronix.mobile.ui.util.StateHelper;

/**
 * CreateShippingAsyncTask is an extension of BaseAsyncTask which adds a
 * shipping address in the background.  Network and system errors are turned
 * into error results, and the inventory location is stored on success.
 * 
 * @see       BaseAsyncTask
 */
public class CreateShippingAsyncTask extends BaseAsyncTask {
	
	/**Constructs a CreateShippingAsyncTask Object.*/
	public CreateShippingAsyncTask(Context cxt){
		// The default intent uses the "submitOrder" action.
		super(cxt,new ODIntent("submitOrder"));
	}
	
	/**Constructs a CreateShippingAsyncTask Object.*/
	public CreateShippingAsyncTask(Context cxt,ODIntent odIntent){
		super(cxt,odIntent);
	}

	/**Implements the doInBackground method.  
	 * This method is invoked on the background thread immediately after 
	 * onPreExecute() finishes executing. This step is used to perform 
	 * background computation that can take a long time. The parameters of the 
	 * asynchronous task are passed to this step. 
	 * The result of the computation must be returned by this step and will be 
	 * passed back to the last step.
	 * It contains error handling for network and system failures.
	 * 
	 * @param params Object...
	 * @return AddShippingJSON
	 */
	@Override
	protected AddShippingJSON doInBackground(Object... params) {
		AddShippingJSON jsonInfo = null;
		ShippingInfo shippingInfo = new ShippingInfo();
		UrlGen urlg = new UrlGen("");
		// Preformatted parameter data takes precedence. Otherwise the address comes from the first
		// object parameter. With no object parameters, the request is sent with no address fields.
		if(getIntent().getParameters()!=null && getIntent().getParameters().getData()!=null && getIntent().getParameters().getData().trim().length()>0){
			urlg.addParams(getIntent().getParameters().getData());
		}
		else{
			if(getIntent().getObjectParams().length>0){
				// If the first object parameter is not a ShippingInfo, an empty ShippingInfo is
				// sent.
				if(getIntent().getObjectParams()[0] instanceof ShippingInfo){
					shippingInfo = (ShippingInfo)getIntent().getObjectParams()[0];
				}
		        urlg.addParam("firstName",shippingInfo.getFirstName());
		        urlg.addParam("middleInitial",shippingInfo.getInitial());
		        urlg.addParam("lastName",shippingInfo.getLastName());
		        urlg.addParam("shiptoName",shippingInfo.getShiptoName());
		        urlg.addParam("address1",shippingInfo.getAddress1());
		        urlg.addParam("address2",shippingInfo.getAddress2());			        
		        urlg.addParam("city",shippingInfo.getCity());
		        urlg.addParam("state",shippingInfo.getState());
		        urlg.addParam("postalCode1",shippingInfo.getPostalCode1());
		        urlg.addParam("postalCode2",shippingInfo.getPostalCode2());
		        urlg.addParam("phoneNumber1",shippingInfo.getPhoneNumber1());
		        urlg.addParam("phoneNumber2",shippingInfo.getPhoneNumber2());
		        urlg.addParam("phoneNumber3",shippingInfo.getPhoneNumber3());
		        urlg.addParam("phoneNumber4",shippingInfo.getPhoneNumber4());
		        urlg.addParam("email",shippingInfo.getEmail());
		        // The country is always sent as "USA". The two flags are sent as "1" or "0".
		        urlg.addParam("country","USA");
		        urlg.addParam("emailHtml",(shippingInfo.isSendHtml()?"1":"0"));
		        urlg.addParam("optInSelected",(shippingInfo.isSendOffers()?"1":"0"));
			}
		}
		// The intent's parameters are replaced with the encoded query. If it is non-blank, a later
		// run with this intent takes the first branch and resends the same data.
		getIntent().setParameters(new FormattedParameters(urlg.toString()));
		try{
			jsonInfo = CheckoutService.getInstance().addShipping(getContext(),urlg.toString());
		}catch(ODNetworkException e){
			//Network errors are handled here
			jsonInfo= new AddShippingJSON();
			// A network failure becomes a failed result with code "NO_NETWORK" and one localized
			// message.
			jsonInfo.setErrorCode("NO_NETWORK");
			jsonInfo.setSuccess(false);
			jsonInfo.setErrorMessages(new String[]{getContext().getString(R.string.network_error)});
		}catch(ODSystemException e){
			//System errors are handled here
			jsonInfo= new AddShippingJSON();
			// A system failure becomes a failed result with code "2" and two messages: the generic
			// system error, then the exception text.
			jsonInfo.setErrorCode("2");
			jsonInfo.setSuccess(false);
			String[] errors = {getSystemError(),e.getMessage()};
			jsonInfo.setErrorMessages(errors);
		}
		// The inventory location is stored only when the address was added successfully.
		if(jsonInfo.isSuccess()) StateHelper.getInstance().storeInvLoc(getContext(), jsonInfo.getInvLoc());
		return jsonInfo;
	}
	

	@Override
	public String getStatusMessage(){
		return getStringResource(R.string.async_status_adding_shipping);
	}
	
	
}
