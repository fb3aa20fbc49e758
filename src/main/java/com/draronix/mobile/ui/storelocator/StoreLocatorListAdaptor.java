package com.draronix.mobile.ui.storelocator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.draronix.mobile.service.storelocator.transfer.StoreJSON;
import com.draronix.mobile.service.storelocator.transfer.StoreLocatorJSON;
import com.draronix.mobile.service.util.DeviceCapabilityHelper;
import com.draronix.mobile.ui.R;

/**
 * List adaptor used by StoreLocatorListActivity to display
 * the Store's details
 *
 */
public class StoreLocatorListAdaptor extends BaseAdapter {

	private Context context;	
	private int rowResID;	
	private StoreLocatorJSON storeLocatorJSON;
	
    public StoreLocatorListAdaptor(Context context, 
    		int rowResID, 
    		StoreLocatorJSON storeLocatorJSON) {
        super();
        this.context = context;
        this.rowResID = rowResID;
        this.storeLocatorJSON = storeLocatorJSON;
    }

	public int getCount() {
		return storeLocatorJSON.getStores().size();
	}

	public Object getItem(int position) {
		return (Object) storeLocatorJSON.getStores().get(position);
	}

	/**
	 * The position serves as the id; ids are not stable across data changes.
	 */
	public long getItemId(int position) {
		return position;
	}

	 /** Return a view with the Store Information
	  * If the device cannot make phone calls, we will
	  * hide the image and hotlink for dialing
	 * 	 
	 * @param position
	 * @param convertView
	 * @param parent
	 * @return
	 */
	public View getView(int position, View convertView, 
			ViewGroup parent)
	{					
	    StoreJSON storeJSON = (StoreJSON) storeLocatorJSON
	            .getStores().get(position);
	    
	    // A fresh row is inflated on every call, so each row starts from the layout defaults. If
	    // convertView is ever reused, the GONE settings below must also be reset to visible.
	    View v = View.inflate(context, rowResID, null);

		// setup the text views
		TextView addressLine1TextView = (TextView) v.findViewById(R.id.storelocator_list_addressLine1);
		TextView addressLine2TextView = (TextView) v.findViewById(R.id.storelocator_list_addressLine2);
		TextView cityStateZipTextView = (TextView) v.findViewById(R.id.storelocator_list_citystatezip);
		addressLine1TextView.setText(storeJSON.getAddress());
		addressLine2TextView.setText(storeJSON.getAddress2());
        
        TextView phoneTextView = (TextView) v.findViewById(R.id.storelocator_list_phone);
        phoneTextView.setText(storeJSON.getPhone());
		cityStateZipTextView.setText(storeJSON.getCity() + ", " + storeJSON.getState() + ", " + storeJSON.getZip());
			    
		// attach an event - when we click on the dial button,
		// we want to use our dialPhone() method
		ImageView imageView = (ImageView) v.findViewById(R.id.storelocator_list_dial_button);
		StoreLocatorDialPhoneListener storeLocatorPhoneListener = 
				new StoreLocatorDialPhoneListener((StoreJSON) storeLocatorJSON.getStores().get(position));
		imageView.setOnClickListener(storeLocatorPhoneListener);
			
		// attach an event - when we click on the layout,
		// we want to view the details of the store
		StoreLocatorDetailListener storeLocatorDetailListener =
				new StoreLocatorDetailListener((StoreJSON)storeLocatorJSON.getStores().get(position));
		v.setOnClickListener(storeLocatorDetailListener);
		
		// Keeps the dial icon from taking focus so the row itself can be focused and clicked.
		imageView.setFocusable(false);
	    v.setFocusable(true);
		
	    //Remove furniture showroom and usps images if applicable
		ImageView furnImage;
		if (!storeJSON.isFurnitureShowroom()) {
			furnImage = (ImageView) v.findViewById(R.id.storelocator_list_furniture_image);
			furnImage.setVisibility(View.GONE);
		}
		ImageView uspsImage;
		if (!storeJSON.isUsps()) {
		   	uspsImage = (ImageView) v.findViewById(R.id.storelocator_list_usps_image);
			uspsImage.setVisibility(View.GONE);			
		}
		
		//Set distance
            TextView distance = (TextView)v.findViewById(R.id.storelocator_list_distance);
            // Distance is shown as the string the store carries, with no formatting here.
            distance.setText(storeJSON.getDistance());
			    
		// If the device cannot make phone calls, then hide the image for dialing
		if (!DeviceCapabilityHelper.canMakePhoneCall(context)) {
			imageView = (ImageView) v.findViewById(R.id.storelocator_list_dial_button);
			imageView.setVisibility(View.GONE);
		}
					
		return v;
	}
}
