/*
 * List adapter that shows one order's history detail as a single scrolling list. Row 0 holds the
 * order header, shipping and billing. The rows after it hold one order entry each, and the last
 * row holds the totals. getView picks the layout and filler method from the position, and getItem
 * maps positions to entries with an offset of one. All rows read from the one
 * OrderHistoryDetailJSON given at construction.
 */
package com.draronix.mobile.ui.order;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draronix.mobile.service.checkout.transfer.BillingInfoMobile;
import com.draronix.mobile.service.checkout.transfer.OrderChargesMobile;
import com.draronix.mobile.service.checkout.transfer.OrderEntryMobile;
import com.draronix.mobile.service.checkout.transfer.OrderInfoMobile;
import com.draronix.mobile.service.checkout.transfer.ShippingInfoMobile;
import com.draronix.mobile.service.checkout.transfer.TenderInfoMobile;
import com.draronix.mobile.service.order.transfer.OrderHistoryDetailJSON;
import com.draronix.mobile.ui.R;

public class OrderHistoryDetailAdaptor extends BaseAdapter
{
	private Context context;
	/**
	 * Layout for row 0: header, shipping and billing.
	 */
	private int rowResIDBefore;
	/**
	 * Layout inflated once for each order entry.
	 */
	private int rowResID;
	/**
	 * Layout for the last row: the totals.
	 */
	private int rowResIDAfter;
	private OrderHistoryDetailJSON orderHistoryDetailJSON;

	public OrderHistoryDetailAdaptor(Context context, int rowResIDBefore, int rowResID, int rowResIDAfter, OrderHistoryDetailJSON orderHistoryDetailJSON)
	{
		this.context = context;
		this.rowResIDBefore = rowResIDBefore;
		this.rowResID = rowResID;
		this.rowResIDAfter = rowResIDAfter;
		this.orderHistoryDetailJSON = orderHistoryDetailJSON;
	}

	public int getCount()
	{
		// Two extra rows frame the entries. For example, 3 entries give 5 rows: 0 is the header, 1
		// to 3 are the entries and 4 is the totals.
		return orderHistoryDetailJSON.getOrder().getEntries().size() + 2;
	}

	public OrderEntryMobile getItem(int position)
	{
		// Position 1 maps to entry index 0. This is valid only for entry rows 1 to count-2,
		// because position 0 would ask for index -1.
		return (OrderEntryMobile) orderHistoryDetailJSON.getOrder().getEntries().get(position - 1);
	}

	public long getItemId(int position)
	{
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		View v;
		if (position == 0) // top content
		{
			v = View.inflate(context, rowResIDBefore, null);

			populateOrderHeader(v, orderHistoryDetailJSON.getOrder());
			populateShipping(v, orderHistoryDetailJSON.getShipping());
			populateBilling(v, orderHistoryDetailJSON.getBilling());
		}
		else if (position == getCount() - 1)
		{
			v = View.inflate(context, rowResIDAfter, null);
			populateTotals(v, orderHistoryDetailJSON.getOrder().getOrderSummary().getCharges());
		}
		else
		{

			OrderEntryMobile orderEntryMobile = getItem(position);
			v = View.inflate(context, rowResID, null);

			// The first entry row gets a rounded top.
			if (position == 1)
			{
				LinearLayout ll = (LinearLayout) v.findViewById(R.id.orderhistorydetail_row_layout);
				ll.setBackgroundDrawable(v.getResources().getDrawable(R.drawable.top_curve));
			}
			// The last entry row gets a rounded bottom. With a single entry, position 1 is also
			// count-2, so the bottom curve is set second and replaces the top one.
			if (position == getCount() - 2)
			{
				LinearLayout ll = (LinearLayout) v.findViewById(R.id.orderhistorydetail_row_layout);
				ll.setBackgroundDrawable(v.getResources().getDrawable(R.drawable.bottom_curve));
			}

			TextView quantityTextView = (TextView) v.findViewById(R.id.orderhistorydetail_quantity);
			quantityTextView.setText(Integer.toString(orderEntryMobile.getQuantity()));

			TextView descriptionTextView = (TextView) v.findViewById(R.id.orderhistorydetail_description);
			// The description is rendered as HTML markup, not as plain text.
			descriptionTextView.setText(Html.fromHtml(orderEntryMobile.getDescription()));

			TextView priceTextView = (TextView) v.findViewById(R.id.orderhistorydetail_price);
			priceTextView.setText(orderEntryMobile.getPrice());
		}

		return v;
	}

	private void populateOrderHeader(View v, OrderInfoMobile orderInfoMobile)
	{
		TextView orderNumber = (TextView) v.findViewById(R.id.orderhistorydetail_ordernumber);
		orderNumber.setText(orderInfoMobile.getOrderNumber());

		TextView orderCreationDate = (TextView) v.findViewById(R.id.orderhistorydetail_orderdate);
		orderCreationDate.setText(orderInfoMobile.getCreationDate());

		TextView orderCharges = (TextView) v.findViewById(R.id.orderhistorydetail_total_header);
		orderCharges.setText(orderInfoMobile.getOrderSummary().getCharges().getTotal());

		TextView orderDeliveryDate = (TextView) v.findViewById(R.id.orderhistorydetail_deliverydate);
		orderDeliveryDate.setText(orderInfoMobile.getDeliveryDate());

		TextView orderStatus = (TextView) v.findViewById(R.id.orderhistorydetail_status);
		orderStatus.setText(orderInfoMobile.getStatusDescription());
	}

	private void populateShipping(View v, ShippingInfoMobile shipping)
	{
		TextView shippingContactName = (TextView) v.findViewById(R.id.orderhistorydetail_contact_name);
		shippingContactName.setText(shipping.getContactInfo().getFirstName() + " " + shipping.getContactInfo().getLastName());

		TextView shippingLine1 = (TextView) v.findViewById(R.id.orderhistorydetail_shipping_line1);
		shippingLine1.setText(shipping.getAddressInfo().getLine1());

		TextView shippingCityStateZip = (TextView) v.findViewById(R.id.orderhistorydetail_shipping_citystatezip);
		shippingCityStateZip.setText(shipping.getAddressInfo().getCity() + ", " + shipping.getAddressInfo().getState() + " " + shipping.getAddressInfo().getZipcode());

		TextView shippingCountry = (TextView) v.findViewById(R.id.orderhistorydetail_shipping_country);
		shippingCountry.setText(shipping.getAddressInfo().getCountry());

		TextView shippingPhoneNumber = (TextView) v.findViewById(R.id.orderhistorydetail_shipping_phone);
		shippingPhoneNumber.setText(shipping.getContactInfo().getPhoneNumber());
	}

	private String getBillingLine(View v, TenderInfoMobile tenderInfoMobile)
	{
		String ret;
		Resources resources = v.getResources();
		// A tender type of "CR" gets the card line: card type, the ending-in text, the card number
		// without asterisks, the amount label and the amount. Any other type shows its
		// description, the amount label and the amount.
		if (tenderInfoMobile.getTenderType().equals("CR"))
		{
			ret = tenderInfoMobile.getCardType() + " " +
				resources.getString(R.string.orderhistorydetail_endingin) + " " +
				removeAsterix(tenderInfoMobile.getCardNumber()) + " " +
				resources.getString(R.string.orderhistorydetail_amount) + " " +
				tenderInfoMobile.getAmount();

		}
		else
		{
			ret = tenderInfoMobile.getTenderTypeDescription() + " " +
				resources.getString(R.string.orderhistorydetail_amount) + " " +
				tenderInfoMobile.getAmount();
		}
		return ret;
	}

	private void populateBilling(View v, BillingInfoMobile billing)
	{
		// Only the first tender is shown. An empty tender list leaves the billing line as the
		// layout has it.
		if (billing.getTenders().size() > 0)
		{
			TenderInfoMobile tenderInfoMobile = (TenderInfoMobile) billing.getTenders().get(0);

			TextView billingLine = (TextView) v.findViewById(R.id.orderhistorydetail_billing_line);
			billingLine.setText(getBillingLine(v, tenderInfoMobile));
		}
	}

	/**
	 * This strips every asterisk, so a masked number such as "********1234" becomes "1234".
	 */
	private String removeAsterix(String data)
	{
		return data.replace("*", "");
	}

	/**
	 * This fills the last row from the order summary charges, with each value set as the text it
	 * arrives as.
	 */
	private void populateTotals(View v, OrderChargesMobile orderChargesMobile)
	{
		TextView subTotal = (TextView) v.findViewById(R.id.orderhistorydetail_subtotal);
		subTotal.setText(orderChargesMobile.getSubTotal());

		TextView delivery = (TextView) v.findViewById(R.id.orderhistorydetail_delivery);
		delivery.setText(orderChargesMobile.getDeliveryCharge());

		TextView taxes = (TextView) v.findViewById(R.id.orderhistorydetail_taxes);
		taxes.setText(orderChargesMobile.getTaxes());

		TextView total = (TextView) v.findViewById(R.id.orderhistorydetail_total_footer);
		total.setText(orderChargesMobile.getTotal());
	}
}
