/*
 * Lists saved payment tenders from a TenderListJSON payload, with a clickable header row that
 * starts the create-tender screen. Rows are built by TenderListAdapter. When the list is empty,
 * the "select existing card" label is hidden. Nothing is built when the payload fails
 * validateAsyncData.
 */
package com.draronix.mobile.ui.checkout;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.draronix.mobile.service.checkout.transfer.TenderListJSON;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseActivity;

public class TenderListActivity extends BaseActivity
{

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tender_list);

        TenderListJSON jsonInfo = (TenderListJSON)getPayLoad();

        if (validateAsyncData(jsonInfo))
        {
            ListView tenderListView = (ListView) findViewById(R.id.tender_list);

            // Because the parent is null, the header's root layout parameters are not resolved
            // against the list.
            View headerView = getLayoutInflater().inflate(R.layout.tender_list_header, null);

            headerView.setFocusable(false);
            headerView.setSelected(false);
            // The header handles its own click through its listener below, separately from the
            // list's item handling.
            headerView.setClickable(true);

            CreateTenderListener createTender = new CreateTenderListener(this);

            headerView.setOnClickListener(createTender.listener);

            // The header is added before setAdapter, which older Android versions require for
            // ListView headers.
            tenderListView.addHeaderView(headerView);

            TenderListAdapter adapter = new TenderListAdapter(this, R.layout.tender_list_row, jsonInfo);

            tenderListView.setAdapter(adapter);

            TextView labelSelectExistingCard = (TextView) this.findViewById(R.id.label_select_existing_card);

            // With no tenders, the label is hidden and only the header's create option is left.
            if (jsonInfo.getTenders().size() == 0)
            {
                labelSelectExistingCard.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Keeps the activity so that the header click can start the create-tender intent from
     * CheckoutIntentFactory.
     */
    public class CreateTenderListener
    {
        private BaseActivity activity;

        public CreateTenderListener(BaseActivity activity)
        {
            super();
            this.activity = activity;
        }

        public View.OnClickListener listener = new View.OnClickListener()
        {
            public void onClick(View view)
            {
                activity.startActivity(CheckoutIntentFactory.getInstance().launchCreateTender());
            }
        };
    }
}
