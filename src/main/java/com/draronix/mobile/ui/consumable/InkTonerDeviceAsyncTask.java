/*
 * Background task that loads a brand's device types and models before the device-type list opens.
 * onPreExecute looks in the delegate's cache first. doInBackground uses that cached result or
 * fetches, and wraps it with the brand id, description and type id in an InkTonerModelInfo.
 * getSuccessIntent then goes straight to the model list when the brand has no device types.
 */
package com.draronix.mobile.ui.consumable;

import android.content.Context;

import com.draronix.mobile.service.base.BaseJSON;
import com.draronix.mobile.service.consumable.transfer.InkTypeModelInfoMobile;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseAsyncTask;
import com.draronix.mobile.ui.util.ODIntent;

public class InkTonerDeviceAsyncTask extends BaseAsyncTask {
    private InkTypeModelInfoMobile inkTypeModelInfoMobile;
    private String statusMessage = "";

	public InkTonerDeviceAsyncTask(Context context, ODIntent intent) {
        super(context, intent);
        
        // Loads the progress text here. onPreExecute clears it on a cache hit.
        statusMessage = getStringResource(R.string.inktoner_device_asyn_status);
	}

	public InkTonerDeviceAsyncTask(Context context) {
		this(context, new ODIntent("inkTonerFinderBrandList"));
	}

    @Override
    protected void onPreExecute()
    {
        // The cache is read before super.onPreExecute, so getStatusMessage already sees the
        // cleared text when the base class runs.
        this.inkTypeModelInfoMobile = InkTonerDelegate.getInkModelsCached(getBrandId(),getTypeId());

        if (inkTypeModelInfoMobile.isSuccess()) {
            statusMessage = "";
        }

        super.onPreExecute();
    }

    @Override
    protected InkTonerModelInfo doInBackground(Object... params) {
        // The service is called only when the cache lookup in onPreExecute did not succeed.
        return new InkTonerModelInfo(getBrandId(), getBrandDescription(), getTypeId(),
                inkTypeModelInfoMobile.isSuccess() ? inkTypeModelInfoMobile :
                        InkTonerDelegate.getInkModels(getContext(), getSystemError(), getBrandId(),getTypeId())
        );
    }

    /**
     * Object params are the brand id (default ""), an optional description (default ""), and an
     * optional type id (default "0").
     */
    private String getBrandId(){
        return (getIntent().getObjectParams().length > 0) ? (String)getIntent().getObjectParams()[0] : "";
    }

    private String getBrandDescription(){
       return (getIntent().getObjectParams().length >1) ? (String)getIntent().getObjectParams()[1] : "";
    }

    private String getTypeId(){
        return  (getIntent().getObjectParams().length > 2) ? (String) getIntent().getObjectParams()[2] : "0";
    }

	public String getStatusMessage(){
        return statusMessage;
    }

    @Override
    public ODIntent getSuccessIntent(BaseJSON jsonInfo){
        InkTonerModelInfo inkTonerModelInfo = (InkTonerModelInfo)jsonInfo;
        ODIntent retVal;
        // With no device types there is nothing to choose, so the task jumps to the model list and
        // marks processing finished. Otherwise it takes the base intent.
        if(inkTonerModelInfo.getInkTypeModelInfoMobile().getTypes().size() == 0){
            retVal = new ODIntent("inkTonerModelList");
            retVal.setProcessingFinished(true);
        }
        else{
            retVal = super.getSuccessIntent(jsonInfo);
        }

        return retVal;
    }
}
