/*
 * Adapts the SKU list adaptor to a deals screen by wrapping the SKU rows between a header row and
 * a trailing legal row. With n SKUs, row 0 is the promo header image, rows 1 to n are SKUs drawn
 * by the parent class, and row n+1 shows the ad list's legal disclaimer. The activity title shows
 * the deals header text followed by the SKU count.
 */
package com.draronix.mobile.service.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.draronix.mobile.service.ads.transfer.AdListMobile;
import com.draronix.mobile.service.catalog.transfer.SearchJSON;
import com.draronix.mobile.service.catalog.transfer.SearchRefinementsJSON;
import com.draronix.mobile.service.catalog.transfer.SearchSkuJSON;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.catalog.SkuListAdaptor;
import com.draronix.mobile.ui.catalog.SkuListInfo;
import com.draronix.mobile.ui.util.BaseActivity;
import com.draronix.mobile.ui.util.ImageType;
import com.draronix.mobile.ui.util.LoadImagesProcessor;
import com.draronix.mobile.ui.util.ODIntentCallback;

public class DealListAdaptor extends SkuListAdaptor implements ODIntentCallback {

	private AdListMobile adListMobile;

	public DealListAdaptor(final BaseActivity baseActivity,
			final int rowResID,
			final SearchJSON searchJSON,
			final ListView skuListView,
			final AdListMobile adListMobile) {
		// The search results are wrapped in a SkuListInfo with an empty SearchRefinementsJSON, so
		// the parent works on the given SKUs without any refinements.
		super(baseActivity, rowResID, new SkuListInfo(new SearchRefinementsJSON(), searchJSON, 0), skuListView);
		this.adListMobile = adListMobile;
	}

	@Override
	public int getCount() {
		// With 3 SKUs the list has 5 rows: header, three SKUs and legal.
		return getSkuList().size() + 2; // +2 for ad header and legal
	}

	@Override
	protected void updatePageTitle() {
		String dealHeader = getBaseActivity().getResources().getString(R.string.deals_header);
		getBaseActivity().setTitle(dealHeader + " (" + getSkuList().size() + ")");
	}

	@Override
	protected boolean isDisplayProcessingRow(int position) {
		// Returns false for every position, so no processing row is ever shown in this list.
		return false;
	}

	@Override
	public boolean isClickableRow(int position) {
		// With 3 SKUs, positions 1 to 3 are clickable, while the header (0) and the legal row (4)
		// are not.
		return position > 0 && position <= getSkuList().size();// position 0 is ad header		
	}

	@Override
	public SearchSkuJSON getItem(int position) {
		// Shifts past the header row, so position 1 maps to SKU index 0; this is valid only for
		// SKU rows, because 0 or the last position would fall outside the list.
		return getSkuList().get(position - 1);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = null;
		if (position == 0) {
			// Header and legal rows are inflated anew each call and ignore convertView, so
			// recycled views are never reused for them.
			v = View.inflate(getBaseActivity(), R.layout.deals_header, null);
			
			ImageView imView = (ImageView)v.findViewById(R.id.deals_image);
			// Requests the promo image with the PROMO type id and the ad list's image URL, handing
			// the default deals banner resource to the loader as well.
			new LoadImagesProcessor(imView,
					R.drawable.banner_deals_default).execute(
							ImageType.PROMO.getStrId(), adListMobile.getImageURL());
		} else if (position == getCount() - 1) { // last row - legal
			v = View.inflate(getBaseActivity(), R.layout.deals_legal, null);
			TextView textViewLegal = (TextView) v.findViewById(R.id.deals_legal);
			textViewLegal.setText(adListMobile.getLegalDisclaimer());
		} else {
			// SKU rows go to the parent with the unshifted position.
			v = super.getView(position, convertView, parent);
		}
		
		return v;
	}	
}
