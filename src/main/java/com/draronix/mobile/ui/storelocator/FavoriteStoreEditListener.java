/*
 * Toggles the favorite stores adaptor between browse and edit mode and flips the button label to
 * match.
 */
package com.draronix.mobile.ui.storelocator;

import android.view.View;
import android.widget.Button;

import com.draronix.mobile.ui.R;

public class FavoriteStoreEditListener implements View.OnClickListener {

    private FavoriteStoresListAdaptor favoriteStoresListAdaptor;
    private Button editButton;

    public FavoriteStoreEditListener(
            FavoriteStoresListAdaptor favoriteStoresListAdaptor,
            Button editButton) {
        this.favoriteStoresListAdaptor = favoriteStoresListAdaptor;
        this.editButton = editButton;
    }

    @Override
    public void onClick(View v) {
        // The label is chosen from the mode before toggling: leaving edit mode restores the "edit"
        // label, and entering it shows "done".
        if (favoriteStoresListAdaptor.isEditMode()) {
            editButton.setText(v.getResources().getString(R.string.storelocator_edit));
        } else {
            editButton.setText(v.getResources().getString(R.string.storelocator_done));
        }
        favoriteStoresListAdaptor.toggleMode();
    }

}
