/*
 * Runs a catalog search with the text in the cartridge field when tapped. The field is looked up
 * on each click, so the current text is used.
 */
package com.draronix.mobile.ui.consumable;

import android.view.View;
import android.widget.EditText;

import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.catalog.SearchHelper;
import com.draronix.mobile.ui.util.BaseActivity;

public class InkTonerLandingCartridgeFindListener implements View.OnClickListener {

    private BaseActivity baseActivity;

    public InkTonerLandingCartridgeFindListener(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    @Override
    public void onClick(View view) {

        EditText inkTonerFindText = (EditText) baseActivity.findViewById(R.id.inktoner_enter_cartridge);
        SearchHelper.performSearch(baseActivity, inkTonerFindText.getText().toString());
    }
}
