/*
 * Opens the screen for a tapped row of the product detail menu. Rows 1 and 2 open the description
 * and the attributes, and row 3 opens the reviews when the product has a rating. Later rows open a
 * mail-in rebate's link in a viewer. Whether a review row exists shifts the rebate rows by one, so
 * the rating check decides both the review branch and the rebate offset.
 */
package com.draronix.mobile.ui.catalog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.draronix.mobile.service.catalog.transfer.RebateDetailMobile;
import com.draronix.mobile.service.catalog.transfer.RebateType;
import com.draronix.mobile.service.catalog.transfer.SkuPageJSON;
import com.draronix.mobile.ui.factory.ProductIntentFactory;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.ODIntent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SkuDetailTabListener implements AdapterView.OnItemClickListener{
    private SkuPageJSON skuPage;
    
    public SkuDetailTabListener(SkuPageJSON skuPage) {
        super();
        this.skuPage = skuPage;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
        // A rating of exactly 0.0 counts as no reviews, so no review row is assumed and the rebate
        // rows start one index earlier.
        boolean hasProductRating = skuPage.getRating() != 0.0;
        
        if (position == 1) {
            v.getContext().startActivity(ProductIntentFactory.launchSkuDetailDescription(skuPage));
        } else if (position == 2) {
            v.getContext().startActivity(ProductIntentFactory.launchSkuDetailAttributes(skuPage));
        } else if (position == 3 && hasProductRating) {
            Executor.startActivity(v.getContext(), new ODIntent("productReviews", skuPage.getSku(), "1"));
        } else {
            // Example: with a rating, position 5 gives key "5" and rebate index 1. Without a
            // rating, position 3 gives index 0. Position 0 has no key, so tapping it does nothing.
            Map<String, Integer> rebatesTable = rebatesMap(hasProductRating); //maps the index from skuList to actual rebate
            Integer rebatesPosition = rebatesTable.get("" + position);
            
            if (rebatesPosition != null) {
                // The menu shows a row for mail-in rebates only, so the row index counts those.
                List<RebateDetailMobile> mailIn = new ArrayList<RebateDetailMobile>();
                for (RebateDetailMobile rebate : skuPage.getRebateList().getRebates()) {
                    if (rebate.getRebateType() == RebateType.MAIL_IN_SAVINGS) mailIn.add(rebate);
                }
                // A row past the end of the mail-in list gives null, and nothing opens.
                RebateDetailMobile rebateDetailMobile = rebatesPosition < mailIn.size() ? mailIn.get(rebatesPosition) : null;
                if (rebateDetailMobile != null && rebateDetailMobile.getRebateType() == RebateType.MAIL_IN_SAVINGS) {
                    Uri uri = Uri.parse(rebateDetailMobile.getRebateUrl());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    v.getContext().startActivity(intent);
                }
            }
        }
    }
    
    /**
     * Maps a row position, written as a decimal string, to a mail-in rebate index for ten rows:
     * keys 4 to 13 with a rating and 3 to 12 without. Higher positions find no key.
     */
    private Map<String, Integer> rebatesMap(boolean hasProductRating) {
        Map<String, Integer> rebatesTable = new HashMap<String, Integer>();

        int rebatesStartPositionWithProductRating = 4;
        int rebatesStartPositionWithoutProductRating = 3;

        for (int i = 0; i < 10; i++) {
            if (hasProductRating) {
                rebatesTable.put("" + (rebatesStartPositionWithProductRating + i), new Integer(i));
            } else {
                rebatesTable.put("" + (rebatesStartPositionWithoutProductRating + i), new Integer(i));
            }
        }
        
        return rebatesTable;
    }
}
