/*
 * Loads the saved tender list off the UI thread through the checkout service and returns it as a
 * TenderListJSON. Network and system failures are caught and turned into a failed result that
 * carries an error code and messages.
 */
package com.draronix.mobile.ui.checkout;

import android.content.Context;

import com.draronix.mobile.service.checkout.transfer.TenderListJSON;
import com.draronix.mobile.service.exceptions.ODNetworkException;
import com.draronix.mobile.service.exceptions.ODSystemException;
import com.draronix.mobile.service.factory.ServiceFactory;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseAsyncTask;
import com.draronix.mobile.ui.util.ODIntent;

public class TenderListAsyncTask extends BaseAsyncTask
{
    /**
     * Constructor
     * @param context
     */
    public TenderListAsyncTask(Context context)
    {
        // The one-argument form uses the "tenderList" key, which is also the key
        // SubmitOrderActivity starts from its payment section.
        super(context, new ODIntent("tenderList"));
    }

    public TenderListAsyncTask(Context context, ODIntent intent)
    {
        super(context, intent);
    }

    protected TenderListJSON doInBackground(Object... params)
    {
        TenderListJSON jsonInfo = null;
        
        try
        {
            // The service's result is returned as it is. No success flag is derived here from its
            // error messages.
            jsonInfo = ServiceFactory.getInstance().getCheckoutService().listTenders(this.getContext());
        }
        catch (ODNetworkException ne)
        {
            jsonInfo = new TenderListJSON();
            jsonInfo.setErrorCode("NO_NETWORK");
            jsonInfo.setSuccess(false);
            jsonInfo.setErrorMessages(new String[] { this.getContext().getString(R.string.network_error) });
        }
        catch (ODSystemException e)
        {
            jsonInfo = new TenderListJSON();
            // The system path pairs the generic system error with the exception's message. The
            // network path above carries only the localized network error.
            jsonInfo.setErrorCode("2");
            jsonInfo.setSuccess(false);
            jsonInfo.setErrorMessages(new String[] { getSystemError(), e.getMessage() });
        }
        
        return jsonInfo;
    }

    public String getStatusMessage()
    {
        return getStringResource(R.string.async_status_tender_list);
    }
}
