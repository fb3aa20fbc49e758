/*
 * Adapter that shows a product's attribute name-value pairs, one pair per row. Both the name and
 * the value are rendered from HTML, and even rows are shaded light gray.
 */
package com.draronix.mobile.ui.catalog;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draronix.mobile.service.catalog.transfer.NameValuePairJSON;
import com.draronix.mobile.service.catalog.transfer.SkuPageJSON;
import com.draronix.mobile.ui.R;

public class SkuDetailAttributesAdaptor extends BaseAdapter {

	private Context context;
	private int rowResID;
	private SkuPageJSON skuDetail;

	public SkuDetailAttributesAdaptor(Context context, int rowResID,
			SkuPageJSON skuDetail) {
		this.context = context;
		this.rowResID = rowResID;
		this.skuDetail = skuDetail;

	}

	@Override
	public int getCount() {
		// The row count equals the number of attribute pairs, with no header row.
		return skuDetail.getAttributes().getPairs().size();
	}

	@Override
	public NameValuePairJSON getItem(int position) {
		return skuDetail.getAttributes().getPairs().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated for every position.
		View v = View.inflate(context, rowResID, null);

		TextView attributeName = (TextView) v
				.findViewById(R.id.skudetail_attribute_name);
		NameValuePairJSON pair = getItem(position);
		// Html.fromHtml turns markup in the name into styled text.
		attributeName.setText(Html.fromHtml(pair.getName()));


		TextView attributeValue = (TextView) v
				.findViewById(R.id.skudetail_attribute_value);
		attributeValue.setText(Html.fromHtml(pair.getValue()));

		// Even positions such as 0, 2 and 4 get the gray background on the row and on both text
		// views, which makes alternating stripes; odd rows keep the layout's default.
		if (position % 2 == 0) {
			attributeName.setBackgroundColor(Color.LTGRAY);
			attributeValue.setBackgroundColor(Color.LTGRAY);
			v.setBackgroundColor(Color.LTGRAY);
		}

		return v;
	}

}
