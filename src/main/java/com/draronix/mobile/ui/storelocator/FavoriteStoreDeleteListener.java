/*
 * Handles the delete button on one row of the favorite stores list. A click removes the store's id
 * from the saved preferences and starts a storeLocatorList request whose parameter is the value
 * returned by deleteStore. Both the success and failure routes lead to storeFavoritesList.
 * asynCallback drops the row at the stored position when a result reports success.
 */
package com.draronix.mobile.ui.storelocator;

import android.view.View;

import com.draronix.mobile.service.base.BaseJSON;
import com.draronix.mobile.service.storelocator.transfer.StoreJSON;
import com.draronix.mobile.ui.home.PreferencesHelper;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.ODIntent;
import com.draronix.mobile.ui.util.ODIntentCallback;

public class FavoriteStoreDeleteListener implements View.OnClickListener,
        ODIntentCallback {

    private FavoriteStoresListAdaptor favoriteStoresListAdaptor;
    /**
     * Fixed when the row is drawn; the adaptor makes a new listener on each draw, so it matches
     * the list at that moment.
     */
    private int position;

    public FavoriteStoreDeleteListener(
            FavoriteStoresListAdaptor favoriteStoresListAdaptor,
            int position) {
        this.favoriteStoresListAdaptor = favoriteStoresListAdaptor;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The store is looked up at click time, using the position captured when the row was
        // drawn.
        StoreJSON store = (StoreJSON) favoriteStoresListAdaptor.getItem(position);
        //Delete store from list
        ODIntent forwardIntent = new ODIntent("storeLocatorList",
                PreferencesHelper.deleteStore(favoriteStoresListAdaptor.getContext(),
                        store.getStoreId()));
        ODIntent successFailureIntent = new ODIntent("storeFavoritesList");
        successFailureIntent.setProcessingFinished(true);
        forwardIntent.setSuccessIntent(successFailureIntent);
        // The same intent object serves both outcomes, so the favorites list is shown whether or
        // not the lookup succeeds.
        forwardIntent.setFailureIntent(successFailureIntent);

        Executor.startActivity(favoriteStoresListAdaptor.getContext(), forwardIntent);
    }

    @Override
    public void asynCallback(BaseJSON baseJSON) {
        // On failure the row stays in the adaptor.
        if (baseJSON.isSuccess()) {
            favoriteStoresListAdaptor.deleteItem(position);
        }
    }
}
