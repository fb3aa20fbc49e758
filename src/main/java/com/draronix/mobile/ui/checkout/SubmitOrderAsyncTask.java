/*
 * Submits the order off the UI thread by building a parameter string with UrlGen and passing it to
 * the checkout service's submitOrder. Parameters come from the intent's raw data string or, when
 * that is blank, from a tender or shipping object in the intent's first object parameter, as the
 * list listeners send. A stored rewards number then overrides any wlrNumber. The built string is
 * written back onto the intent, and a returned inventory location is saved through StateHelper.
 */
package com.draronix.mobile.ui.checkout;

import android.content.Context;

import com.draronix.mobile.service.checkout.transfer.CheckoutJSON;
import com.draronix.mobile.service.checkout.transfer.ShippingInfoMobile;
import com.draronix.mobile.service.checkout.transfer.TenderInfoMobile;
import com.draronix.mobile.service.exceptions.ODNetworkException;
import com.draronix.mobile.service.exceptions.ODSystemException;
import com.draronix.mobile.service.factory.ServiceFactory;
import com.draronix.mobile.service.util.UrlGen;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseAsyncTask;
import com.draronix.mobile.ui.util.FormattedParameters;
import com.draronix.mobile.ui.util.ODIntent;
import com.draronix.mobile.ui.util.StateHelper;

public class SubmitOrderAsyncTask extends BaseAsyncTask
{
    /**
     * Constructor
     * @param context
     */
    public SubmitOrderAsyncTask(Context context)
    {
        super(context, new ODIntent("submitOrder"));
    }

    public SubmitOrderAsyncTask(Context context, ODIntent intent)
    {
        super(context, intent);
    }

    protected CheckoutJSON doInBackground(Object... params)
    {
        CheckoutJSON jsonInfo = null;

        try
        {
            TenderInfoMobile tender = null;
            ShippingInfoMobile shipping = null;
            // The rewards number is read with "" as its default, so an absent value fails the
            // blank check further down and adds nothing.
            String wlrNumber = StateHelper.getInstance().loadTransient(this.getContext(), "wlrnumber", "");
            UrlGen urlg = new UrlGen("");

            // Raw parameter data takes precedence. Object parameters are read only when the data
            // string is null or blank, so the two sources are never combined.
            if (getIntent().getParameters() != null && getIntent().getParameters().getData() != null && getIntent().getParameters().getData().trim().length() > 0)
            {
                urlg.addParams(getIntent().getParameters().getData());
            }
            else if (getIntent().getObjectParams().length > 0)
            {
                // Only the first object parameter is examined. An object of any other type leaves
                // both tender and shipping null, and nothing is added.
                if (getIntent().getObjectParams()[0] instanceof TenderInfoMobile)
                {
                    tender = (TenderInfoMobile)getIntent().getObjectParams()[0];
                }
                else if (getIntent().getObjectParams()[0] instanceof ShippingInfoMobile)
                {
                    shipping = (ShippingInfoMobile)getIntent().getObjectParams()[0];
                }

                // A tender with no type adds no TTId at all.
                if (tender != null && tender.getTenderType() != null)
                {
                    // Tender type "AB" is sent as is; otherwise the card number identifies the tender
                    urlg.addParam("TTId", (tender.getTenderType().equals("AB") ? tender.getTenderType() : tender.getCardNumber()));
                }

                // A shipping object whose ship-to sequence is null or blank adds no shipToSeq.
                if (shipping != null && shipping.getShipToSeq() != null && shipping.getShipToSeq().trim().length() > 0)
                {
                    urlg.addParam("shipToSeq", shipping.getShipToSeq());
                }
            }

            // This runs after either source, so a stored rewards number replaces a wlrNumber that
            // arrived in the raw data string.
            if (wlrNumber != null && wlrNumber.trim().length() > 0)
            {
                // Remove any default newly set wlrNumber
                urlg.removeParam("wlrNumber");

                // Add user provided wlrNumber
                urlg.addParam("wlrNumber", wlrNumber);
            }

            // The parameters are stored on the intent before the service call, so the intent holds
            // what was sent even if submitOrder throws.
            getIntent().setParameters(new FormattedParameters(urlg.toString()));

            jsonInfo = ServiceFactory.getInstance().getCheckoutService().submitOrder(this.getContext(), urlg.toString());

            // The inventory location is stored only for a successful result with a non-blank
            // value. A failed or blank result leaves the stored value as it was.
            if (jsonInfo.isSuccess() && jsonInfo.getShipping() != null && jsonInfo.getShipping().getInvLoc() != null && jsonInfo.getShipping().getInvLoc().trim().length() > 0)
            {
                StateHelper.getInstance().storeInvLoc(getContext(), jsonInfo.getShipping().getInvLoc());
            }
        }
        catch (ODNetworkException ne)
        {
            jsonInfo = new CheckoutJSON();
            jsonInfo.setErrorCode("NO_NETWORK");
            jsonInfo.setSuccess(false);
            jsonInfo.setErrorMessages(new String[] { this.getContext().getString(R.string.network_error) });
        }
        catch (ODSystemException e)
        {
            jsonInfo = new CheckoutJSON();
            // Both failure paths mark the result unsuccessful. The system path adds the
            // exception's message after the generic system error.
            jsonInfo.setErrorCode("2");
            jsonInfo.setSuccess(false);
            jsonInfo.setErrorMessages(new String[] { getSystemError(), e.getMessage() });

        }

        return jsonInfo;
    }

    public String getStatusMessage()
    {
        return getStringResource(R.string.async_status_preparing_order);
    }
}
