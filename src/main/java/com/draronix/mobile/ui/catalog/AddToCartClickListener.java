/*
 * Click handler for a sku detail's add button: it reads the quantity field, with 1 as the fallback
 * value passed to SafeConvert, and starts an "addToCart" intent carrying the sku and quantity,
 * with the cart display as the next screen on success or failure.
 */
package com.draronix.mobile.ui.catalog;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.draronix.mobile.service.catalog.transfer.SkuPageJSON;
import com.draronix.mobile.service.util.SafeConvert;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.ODIntent;

public class AddToCartClickListener implements View.OnClickListener {
    private SkuPageJSON skuDetail;
 
    public AddToCartClickListener(SkuPageJSON skuDetail) {
        this.skuDetail = skuDetail;
    }
    @Override
    public void onClick(View v) {
        // The clicked view's context must be the Activity whose layout contains skuDetail_qty, or
        // the cast or lookup fails.
        EditText quantityBox = (EditText) ((Activity)v.getContext()).findViewById(R.id.skuDetail_qty);
        int quantity = SafeConvert.convertToInt(quantityBox.getText().toString(), 1);
        
        // The sku then boxed Integer order matches what AddToCartAsyncTask reads from object
        // params 0 and 1.
        ODIntent addIntent = new ODIntent("addToCart", skuDetail.getSku(), Integer.valueOf(quantity));
        addIntent.setFailureIntent(new ODIntent("cartDisplay"));
        addIntent.setSuccessIntent(new ODIntent("cartDisplay"));
        Executor.startActivity(v.getContext(), addIntent);
    }
}
