/*
 * Adds an item to the cart on a background thread and reacts to the outcome on the UI thread.
 * doInBackground builds a query either from the intent's preformatted parameter data or from a sku
 * and quantity passed as object params. It then calls the cart service, and it turns network and
 * other exceptions into a failed CartAddMobile instead of throwing. onPostExecute then toasts and
 * vibrates, shows an error dialog, or hands off to the base task with both follow-up intents set
 * to the cart display.
 */
package com.draronix.mobile.ui.catalog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Vibrator;
import android.util.Log;

import com.draronix.mobile.service.base.BaseJSON;
import com.draronix.mobile.service.cart.transfer.CartAddMobile;
import com.draronix.mobile.service.exceptions.ODNetworkException;
import com.draronix.mobile.service.factory.ServiceFactory;
import com.draronix.mobile.service.util.UrlGen;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseAsyncTask;
import com.draronix.mobile.ui.util.FormattedParameters;
import com.draronix.mobile.ui.util.ODIntent;
import com.draronix.mobile.ui.util.PopupUtil;

public class AddToCartAsyncTask extends BaseAsyncTask {

    /**
     * Uses a fresh "cartDisplay" intent, so the task starts with no extras or parameters of its
     * own.
     */
    public AddToCartAsyncTask(Context context) {
		super(context, new ODIntent("cartDisplay"));
    }

    public AddToCartAsyncTask(Context context, ODIntent odIntent) {
		super(context, odIntent);
	}
    
    @Override
    public String getStatusMessage() {
        return getStringResource(R.string.async_status_adding_cart);
    }

    @Override
    protected BaseJSON doInBackground(Object... objectParams) {
        CartAddMobile jsonInfo = new CartAddMobile();
        try {
            UrlGen urlg = new  UrlGen("");;
            // Preformatted data takes priority; null, empty or whitespace-only data falls through
            // to the sku/quantity branch, and if neither applies the service is called with an
            // empty query.
            if(getIntent().getParameters()!=null && getIntent().getParameters().getData()!=null &&
                    getIntent().getParameters().getData().trim().length() > 0){
                urlg.addParams(getIntent().getParameters().getData());
            }else if (getIntent().getObjectParams().length>1){
                // Index 0 must be a String sku and index 1 an Integer quantity, as
                // AddToCartClickListener supplies; other types throw ClassCastException, which the
                // generic catch turns into error code "2".
                String skuId = (String) getIntent().getObjectParams()[0];
                int quantity = (Integer)getIntent().getObjectParams()[1];
                urlg.addParam("entryFormList[0].sku", skuId);
                urlg.addParam("entryFormList[0].qty", "" + quantity);
            }
            jsonInfo = ServiceFactory.getInstance().getCartService().addToCart(getContext(), urlg.toString());
            // Success is decided here: any error message from the service marks the result as
            // failed.
            jsonInfo.setSuccess( jsonInfo.getErrorMessages().length == 0 );
            // Stores the query that was sent back on the intent, so running the task again takes
            // the data branch and resends the same request.
            getIntent().setParameters(new FormattedParameters(urlg.toString()));
        } catch (ODNetworkException ex) {
            jsonInfo = new CartAddMobile();
            // The non-empty code keeps this failure out of the dialog branch in onPostExecute, so
            // it goes to the base task instead.
            jsonInfo.setErrorCode("NO_NETWORK");
            jsonInfo.setSuccess(false);
            jsonInfo.setErrorMessages(new String[]{getContext().getString(R.string.network_error)});
        }
        catch(Exception ex) {
            jsonInfo = new CartAddMobile();
            jsonInfo.setErrorCode("2");
            jsonInfo.setSuccess(false);
            // ex.getMessage() can be null, so the second entry may be null; String.valueOf keeps
            // the log call from failing on it.
            jsonInfo.setErrorMessages(new String[]{getSystemError(), ex.getMessage()});
            Log.e("UpdateCartAsyncTask failed", String.valueOf(ex.getMessage()));
        }

        return jsonInfo;
    }

    @Override
    protected void onPostExecute(BaseJSON baseJSON) {
        // The quick-feedback path runs only on success when the intent has neither a "_payload"
        // nor an "origin" extra; the base onPostExecute is not called, so no navigation follows.
        if ( baseJSON.isSuccess() == true && getIntent().hasExtra("_payload") == false && getIntent().hasExtra("origin") == false){
            dismissProgressBar();
            PopupUtil.toast(getContext(), getContext().getString(R.string.cart_item_added) );
            try {
                // The vibrator service may be absent, hence the null check; the vibration lasts
                // 500 ms.
                Vibrator vb = ((Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE)); 
                if ( vb != null ) {
                    vb.vibrate(500);
                }
            } catch (Exception e) {
                // Vibration failures are ignored
            }
        }else if (baseJSON.isSuccess()==false && baseJSON.getErrorMessages()[0].length()>0 && "".equals(baseJSON.getErrorCode())){
            // Reached on failure with an empty error code and a non-empty first message, which
            // fits service-reported errors; the catch blocks set "NO_NETWORK" or "2", so their
            // failures skip this branch.
            dismissProgressBar();
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            // The OK button adds nothing beyond the dialog's default dismissal.
            DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            };
            builder.setMessage(baseJSON.getErrorMessages()[0])
            .setPositiveButton(R.string.cart_ok, dialogClickListener)
            .show();
        }else{
            // Every remaining outcome goes to the base task with both follow-up intents replaced
            // by "cartDisplay", so success and failure both land on the cart screen.
            getIntent().setFailureIntent(new ODIntent("cartDisplay"));
            getIntent().setSuccessIntent(new ODIntent("cartDisplay"));
            super.onPostExecute(baseJSON);
        }
    }
}
