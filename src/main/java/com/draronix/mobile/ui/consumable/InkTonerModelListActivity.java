/*
 * Shows the models for one brand and type from the InkTonerModelInfo payload. The adaptor runs in
 * model mode (false), and text typed in the search field filters the list through
 * InkTonerModelSearchListener.
 */
package com.draronix.mobile.ui.consumable;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;

import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseActivity;

public class InkTonerModelListActivity extends BaseActivity {
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.inktoner_modellist);

        ListView inkTonerModelListView = (ListView) super.findViewById(R.id.inktoner_model_listView);
        // Lets focus reach the row's own click handler and its add-printer button, since the rows
        // set their listeners themselves and not through the ListView.
        inkTonerModelListView.setItemsCanFocus(true);
        InkTonerModelInfo inkTonerModelInfo = (InkTonerModelInfo)getPayLoad();

        InkTonerDeviceListAdaptor inkTonerDeviceListAdaptor = new InkTonerDeviceListAdaptor(this, R.layout.inktoner_row,inkTonerModelInfo,false);
        inkTonerModelListView.setAdapter(inkTonerDeviceListAdaptor);
        EditText modelSearchText = (EditText) findViewById(R.id.inktoner_model_search);
        modelSearchText.addTextChangedListener(new InkTonerModelSearchListener(inkTonerDeviceListAdaptor));
    }
}
