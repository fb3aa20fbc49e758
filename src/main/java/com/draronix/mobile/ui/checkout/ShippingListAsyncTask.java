/*
 * Fetches the shipping address list off the UI thread through the checkout service from
 * ServiceFactory, and returns a ShippingListJSON. When either caught exception is thrown, it
 * builds a failed result with an error code and messages, so whoever consumes the task gets a
 * result object rather than an exception.
 */
package com.draronix.mobile.ui.checkout;

import android.content.Context;

import com.draronix.mobile.service.account.transfer.ShippingListJSON;
import com.draronix.mobile.service.exceptions.ODNetworkException;
import com.draronix.mobile.service.exceptions.ODSystemException;
import com.draronix.mobile.service.factory.ServiceFactory;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseAsyncTask;
import com.draronix.mobile.ui.util.ODIntent;

public class ShippingListAsyncTask extends BaseAsyncTask
{
    /**
     * Constructor
     * @param context
     */
    public ShippingListAsyncTask(Context context)
    {
        // The one-argument form uses the "shippingList" key, which is also the key
        // SubmitOrderActivity starts from its shipping section.
        super(context, new ODIntent("shippingList"));
    }
    
    public ShippingListAsyncTask(Context context, ODIntent intent)
    {
        super(context, intent);
    }

    protected ShippingListJSON doInBackground(Object... params)
    {
        ShippingListJSON jsonInfo = null;

        try
        {
            jsonInfo = ServiceFactory.getInstance().getCheckoutService().listShippings(getContext());
            // Success is worked out from the returned messages. An empty error-message array marks
            // success, and any message marks failure.
            jsonInfo.setSuccess(jsonInfo.getErrorMessages().length == 0);
        }
        catch (ODNetworkException ne)
        {
            jsonInfo = new ShippingListJSON();
            jsonInfo.setErrorCode("NO_NETWORK");
            jsonInfo.setSuccess(false);
            // The network path carries one localized message. The system path below carries the
            // generic system error followed by the exception's own message.
            jsonInfo.setErrorMessages(new String[] { this.getContext().getString(R.string.network_error) });
        }
        catch (ODSystemException e)
        {
            jsonInfo = new ShippingListJSON();
            jsonInfo.setErrorCode("2");
            jsonInfo.setSuccess(false);
            jsonInfo.setErrorMessages(new String[] { getSystemError(), e.getMessage() });
        }

        return jsonInfo;
    }

    public String getStatusMessage()
    {
        return getStringResource(R.string.async_status_shipping_list);
    }
}
