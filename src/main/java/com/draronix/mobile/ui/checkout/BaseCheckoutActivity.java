/*
 * Fills the shared order summary screen from a CheckoutJSON result. It writes charges, shipping
 * address, payment and rewards card values into views already in the current layout, then inflates
 * one row per order and one item row per entry inside it. It looks up every view by ID, so a
 * subclass must call setContentView with a layout holding these IDs before calling
 * renderOrderDetails.
 */
package com.draronix.mobile.ui.checkout;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draronix.mobile.service.checkout.transfer.CheckoutJSON;
import com.draronix.mobile.service.checkout.transfer.OrderEntryMobile;
import com.draronix.mobile.service.checkout.transfer.OrderInfoMobile;
import com.draronix.mobile.service.checkout.transfer.TenderInfoMobile;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseActivity;
import com.draronix.mobile.ui.util.TenderHelper;

/**
 * BaseCheckoutActivity renders the order details (charges, shipping address,
 * payment, rewards number and the ordered entries) shared by the checkout screens.
 * 
 * @see BaseActivity
 */
public class BaseCheckoutActivity extends BaseActivity{

	/**
	 * Everything is read from jsonInfo and written straight into views. Each block finds its
	 * views, then sets text, colour or height, and nothing is stored on the activity.
	 */
	protected void renderOrderDetails(CheckoutJSON jsonInfo){

		TextView lineItemCountTextView = (TextView)findViewById(R.id.lineItemCount);
		TextView subtotalTextView = (TextView)findViewById(R.id.subtotal);
		TextView totalTextView = (TextView)findViewById(R.id.total);
		TextView taxesTextView = (TextView)findViewById(R.id.taxes);
		TextView deliveryTextView = (TextView)findViewById(R.id.delivery);
		subtotalTextView.setText(jsonInfo.getOrderSummary().getCharges().getSubTotal().toString());
		totalTextView.setText(jsonInfo.getOrderSummary().getCharges().getTotal().toString());
		taxesTextView.setText(jsonInfo.getOrderSummary().getCharges().getTaxes().toString());
		deliveryTextView.setText(jsonInfo.getOrderSummary().getCharges().getDeliveryCharge().toString());
		// Concatenating with an empty string turns the size into text, since setText with an int
		// would be read as a string resource ID.
		lineItemCountTextView.setText(""+jsonInfo.getOrderSummary().getSize() );

		TextView saNameTextView = (TextView)findViewById(R.id.shipping_name);
		TextView saLine1TextView = (TextView)findViewById(R.id.shipping_addressLine1);
		TextView saLine2TextView = (TextView)findViewById(R.id.shipping_addressLine2);
		TextView saCityStateZipTextView = (TextView)findViewById(R.id.shipping_citystatezip);
		saNameTextView.setText(jsonInfo.getShipping().getContactInfo().getFirstName()+" "+jsonInfo.getShipping().getContactInfo().getLastName());
		saLine1TextView.setText(jsonInfo.getShipping().getAddressInfo().getLine1());
		saLine2TextView.setText(jsonInfo.getShipping().getAddressInfo().getLine2());
		if(jsonInfo.getShipping().getAddressInfo().getLine2().trim().length()==0) saLine2TextView.setHeight(0);
		saCityStateZipTextView.setText(jsonInfo.getShipping().getAddressInfo().getCity()+", "+jsonInfo.getShipping().getAddressInfo().getState()+" "+jsonInfo.getShipping().getAddressInfo().getZipcode());
		
		TextView tenderInfoTextView = (TextView)findViewById(R.id.payment_tenderInfo);
		// Only the first tender is shown. With no tenders a red "not selected" prompt appears, and
		// the else branch sets black again.
		if(jsonInfo.getBilling().getTenders().size()==0){
			tenderInfoTextView.setText(R.string.checkout_payment_not_selected);
			tenderInfoTextView.setTextColor(Color.RED);
		}else{
			TenderInfoMobile tenderInfo = (TenderInfoMobile)jsonInfo.getBilling().getTenders().get(0);
			tenderInfoTextView.setText(TenderHelper.formatTenderInfo(this,tenderInfo));
			tenderInfoTextView.setTextColor(Color.BLACK);
		}
		
		TextView wlrNumber = (TextView)findViewById(R.id.wlrInfo);
		// A null or whitespace-only card number shows the "not entered" string instead of a blank
		// field.
		if(jsonInfo.getWlRewardsInfo().getCardNumber()==null || 
				jsonInfo.getWlRewardsInfo().getCardNumber().trim().length()<=0){
			wlrNumber.setText(getString(R.string.checkout_not_entered));
		}else{
			wlrNumber.setText(jsonInfo.getWlRewardsInfo().getCardNumber());
		}
		
		LayoutInflater inflater=(LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		//capture the list container and add in the sub views
		LinearLayout list = (LinearLayout)findViewById(R.id.order_layout);
		//loop through each order
		for(OrderInfoMobile orderInfo:jsonInfo.getOrders()){
			
			// Each order gets its own inflated row, added to order_layout before its children are
			// filled. Its entry_list then receives one inflated item row per entry.
			View vi=inflater.inflate(R.layout.checkout_order_list_row, null);  
			list.addView(vi);
			//order number
			TextView orderNumberTextView = 
				(TextView)vi.findViewById(R.id.checkout_order_list_orderNumber);
			orderNumberTextView.setText(orderInfo.getOrderNumber());
			
			//entry list
			LinearLayout entryList = 
				(LinearLayout)vi.findViewById(R.id.entry_list);
			
			boolean showDivider = false;
			
			for(OrderEntryMobile orderEntry:orderInfo.getEntries()){
				View ve=inflater.inflate(R.layout.checkout_order_list_item_row, null);  
				entryList.addView(ve);
				TextView descriptionTextView = 
					(TextView)ve.findViewById(R.id.order_list_item_description);
				TextView quantityTextView = 
					(TextView)ve.findViewById(R.id.order_list_item_quantity);
				TextView priceTextView = 
					(TextView)ve.findViewById(R.id.order_list_item_price);
				View divider = ve.findViewById(R.id.line_divider);
				// Only the first entry's divider is left as the item layout defines it; each later
				// entry sets it to VISIBLE.
				if(!showDivider){
					//the divider is shown on every entry after the first
					showDivider = true;
				}
				else{
					divider.setVisibility(View.VISIBLE);
				}
				// Entry descriptions are parsed as HTML, so markup in them shows as styled text
				// rather than raw tags.
				descriptionTextView.setText(Html.fromHtml(orderEntry.getDescription()));
				quantityTextView.setText(""+orderEntry.getQuantity());
				// Quantity and price are turned into text by string concatenation so setText gets
				// a CharSequence.
				priceTextView.setText(""+orderEntry.getPrice());
				
			}
		}

	}
	
}
