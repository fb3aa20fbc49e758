/*
 * Saves the shown store as a favorite from the store detail page, then asks whether to view the
 * favorites. The store id is written to the shared preferences straight away. Choosing the
 * dialog's first action reloads the saved stores as a storeLocatorList request that ends on
 * storeFavoritesList. The second action does nothing.
 */
package com.draronix.mobile.ui.storelocator;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.home.PreferencesHelper;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.ODIntent;
import com.draronix.mobile.ui.util.PopupUtil;

/**
 * Updates the Shared Preferences with the preferred store.  
 *
 */
public class SaveFavoriteStoreListener implements View.OnClickListener
{

    /**
     * Id of the store shown on the detail page, written to preferences on click.
     */
    private String storeId;
    /**
     * The detail activity supplies the strings and is the context for the follow-up request.
     */
    private StoreLocatorDetailActivity activity;

    /**
     * Constructor
     */
    public SaveFavoriteStoreListener(
        StoreLocatorDetailActivity storeLocatorDetailActivity,
        String storeId)
    {
        this.storeId = storeId;
        this.activity = storeLocatorDetailActivity;
    }

    @Override
    public void onClick(View v)
    {
        /**
         * Show a message on screen that the store is being saved
         */
        Toast.makeText(v.getContext(), activity.getString(R.string.saving_to_preferred_stores),
            Toast.LENGTH_SHORT).show();

        /**
         * Update the Shared Preferences
         */
        PreferencesHelper.addStore(v.getContext(), storeId);

        // The store is already saved before this dialog appears, so either answer keeps it.
        PopupUtil.showAlertDialog(v.getContext(), activity
            .getString(R.string.favorite_stores), activity
            .getString(R.string.storefavorites_view_list_question),
            new DialogInterface.OnClickListener()
            {

                @Override
                public void onClick(DialogInterface di, int i)
                {
                    // Gives feedback while the favorites are fetched, since the list opens only
                    // after the request completes.
                    Toast.makeText(activity,
                        activity.getString(R.string.retrieving_preferred_stores),
                        Toast.LENGTH_SHORT).show();
                    // Get saved preferences
                    ODIntent forwardIntent = new ODIntent(
                        "storeLocatorList",
                        PreferencesHelper.getSavedStores(activity));
                    // Success and failure share this target, so the favorites screen opens in both
                    // cases.
                    ODIntent successFailureIntent = new ODIntent(
                        "storeFavoritesList");
                    successFailureIntent.setProcessingFinished(true);
                    forwardIntent.setSuccessIntent(successFailureIntent);
                    forwardIntent.setFailureIntent(successFailureIntent);
                    Executor.startActivity(activity, forwardIntent);

                }

            },
            new DialogInterface.OnClickListener()
            {

                // Empty body: this choice only leaves the dialog, and the store stays saved.
                @Override
                public void onClick(DialogInterface di, int i)
                {
                }
            });
    }

}
