/*
 * Adapter for the product description list. Position 0 shows the long description, and each later
 * position shows one long bullet with its two parts on two text lines. All text is rendered from
 * HTML, and even rows are shaded light gray.
 */
package com.draronix.mobile.ui.catalog;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draronix.mobile.service.catalog.transfer.SkuPageCatalogBulletsJSON;
import com.draronix.mobile.service.catalog.transfer.SkuPageJSON;
import com.draronix.mobile.ui.R;

public class SkuDetailDescriptionAdaptor extends BaseAdapter {

	private Context context;
	private int rowResID;
	private SkuPageJSON skuDetail;

	public SkuDetailDescriptionAdaptor(Context context, int rowResID,
			SkuPageJSON skuDetail) {
		this.context = context;
		this.rowResID = rowResID;
		this.skuDetail = skuDetail;
	}

	@Override
	public int getCount() {
		// One more than the bullet count, to make room for the description row at position 0.
		return skuDetail.getCatalog().getLongBullets().size() + 1;
	}

	@Override
	public SkuPageCatalogBulletsJSON getItem(int position) {
		// Indexes the bullet list directly. getView passes position - 1, so row 1 shows bullet 0.
		return skuDetail.getCatalog().getLongBullets().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = View.inflate(context, rowResID, null);

		TextView line1 = (TextView) v.findViewById(R.id.skudetail_description_line1);
		TextView line2 = (TextView) v.findViewById(R.id.skudetail_description_line2);
		
		if (position == 0) {
	    	String Description= skuDetail.getCatalog().getLongDescription();			
			line1.setText(Html.fromHtml(Description));
			// A height of 0 collapses the second line, which the description row does not use.
			line2.setHeight(0);
		} else {
			SkuPageCatalogBulletsJSON bullets = getItem(position - 1);

			line1.setText(Html.fromHtml(bullets.getBulletPartOne()));
			
	    // An empty second part collapses line2, which is still given the empty text afterwards.
	    if (bullets.getBulletPartTwo().equals("")) {
			  line2.setHeight(0);				
			}					
	    line2.setText(Html.fromHtml(bullets.getBulletPartTwo()));
	}

		// As in the attributes list, even positions are shaded gray. The description row at 0 is
		// always gray, and so is every other bullet row.
		if (position % 2 == 0) {
			line1.setBackgroundColor(Color.LTGRAY);
			line2.setBackgroundColor(Color.LTGRAY); 
			v.setBackgroundColor(Color.LTGRAY);
		}

		return v;

	}

}
