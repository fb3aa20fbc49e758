/*
 * Handles taps on the brand list. The trailing extra row in popular-brands mode switches the
 * adapter to all brands, and any other row opens the device list for that brand.
 */
package com.draronix.mobile.ui.consumable;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.draronix.mobile.service.consumable.transfer.InkAndTonerDetailJSON;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.ODIntent;

/**.
 * Ink and toner brand list listener
 *  
 */
public class InkTonerBrandListListener implements AdapterView.OnItemClickListener {

    private Context context;

    private InkTonerBrandListAdaptor inkTonerBrandListAdaptor;

    public InkTonerBrandListListener(Context context, InkTonerBrandListAdaptor inkTonerBrandListAdaptor) {
        this.context = context;
        this.inkTonerBrandListAdaptor = inkTonerBrandListAdaptor;
    }

    /**
     * The extra row is the last position only while popular brands are shown and no search is
     * active. For example, with 5 popular brands the count is 6, and position 5 swaps in the full
     * list.
     */
    public void onItemClick(AdapterView<?> arg0, View v, int position, long id) {

        // the extra 'all brands' row only exists while not searching
        if ((inkTonerBrandListAdaptor.isPreferredBrands()) && !inkTonerBrandListAdaptor.isSearchActive()
                && (position == inkTonerBrandListAdaptor.getCount() - 1)) {
            // we grab ALL of the brands for a much larger list
            inkTonerBrandListAdaptor.setPreferredBrands(false);
        } else {
            // The position indexes the adapter's current filtered list, so it matches the row that
            // was tapped.
            InkAndTonerDetailJSON inkAndTonerDetailJSON = inkTonerBrandListAdaptor.getItem(position);

            // The brand's id and description are passed as the intent's parameters.
            ODIntent forwardIntent = new ODIntent("inkTonerDeviceList", inkAndTonerDetailJSON.getId(),
                    inkAndTonerDetailJSON.getDescription());
            Executor.startActivity(context, forwardIntent);
        }
    }
}
