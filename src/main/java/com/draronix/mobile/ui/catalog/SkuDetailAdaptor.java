/*
 * List adapter for the product detail menu: row 0 is a header view that SkuHelper builds from the
 * product, and each later row is a menu title. The titles come from the skudetails_menu string
 * array. They lose their last entry when the product's rating is zero and gain one mail-in rebate
 * entry, ending in that rebate's amount, for each mail-in rebate.
 */
package com.draronix.mobile.ui.catalog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draronix.mobile.service.catalog.transfer.RebateDetailMobile;
import com.draronix.mobile.service.catalog.transfer.RebateType;
import com.draronix.mobile.service.catalog.transfer.SkuPageJSON;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;

public class SkuDetailAdaptor extends BaseAdapter {

	private BaseActivity baseActivity;
	private int rowResID;
	private SkuPageJSON skuDetail;
	/**
	 * Replaced in the constructor by the finished list, which the adapter's count and items come
	 * from.
	 */
	private ArrayList<String> skuDetailMenu = new ArrayList<String>();

	public SkuDetailAdaptor(BaseActivity baseActivity, int rowResID,
			SkuPageJSON skuDetail) {
		this.baseActivity = baseActivity;
		this.rowResID = rowResID;
		ArrayList<String> skuDetailMenu = new ArrayList<String>(Arrays
				.asList(baseActivity.getResources().getStringArray(
						R.array.skudetails_menu)));
		/**
		 * Remove the review option from the SKU menu options if the
		 * product doesn't have any rating.
		 */
		if (skuDetail.getRating() == 0) {
			// Removes whichever entry is last in skudetails_menu, so the order of the array
			// decides which option disappears.
			skuDetailMenu.remove(skuDetailMenu.size() - 1);
		}		
		
		for (int i = 0; i < skuDetail.getRebateList().getRebates().size(); i++) {
			RebateDetailMobile rebateJSON = skuDetail.getRebateList()
					.getRebates().get(i);

			// Only MAIL_IN_SAVINGS rebates add a row; rebates of other types are skipped.
			if (rebateJSON.getRebateType() == RebateType.MAIL_IN_SAVINGS) {
				/**
				 * If there is a Mail In Rebate add an entry to the SKU Detail
				 * menu.
				 */
				String rebatesTitle = baseActivity.getResources().getString(
						R.string.skudetails_mail_in_rebates)
						+ rebateJSON.getRebateAmount();
				skuDetailMenu.add(rebatesTitle);
			}
		}

		this.skuDetailMenu = skuDetailMenu;
		this.skuDetail = skuDetail;

	}

	@Override
	public int getCount() {
		// The extra one is for the header row at position 0.
		return skuDetailMenu.size() + 1;
	}

	@Override
	public String getItem(int position) {
		// Positions are shifted by one for the header, so position 1 maps to menu entry 0;
		// position 0 has no menu entry.
		return skuDetailMenu.get(position - 1);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v;
		// A new view is built on each call, and convertView is not reused.
		if (position == 0) {
			v = SkuHelper.getSkuDetailHeaderView(baseActivity, skuDetail);
		} else {
			String menu = getItem(position);
			v = View.inflate(baseActivity, rowResID, null);
			TextView skuDescription = (TextView) v
					.findViewById(R.id.skudetail_menu_name);

			skuDescription.setText(menu);

		}
		return v;
	}
}
