/*
 * Shows one store's details from the StoreJSON carried in the launching intent's extras: opening
 * hours, address, phone, a map, and furniture or USPS badges only when the store offers them.
 * onCreate inflates the layout, fills it through setupDisplay, then wires the phone, directions
 * and save-favorite buttons to listeners that all hold the same store. Today's entry in the hours
 * table, both the day label and its hours, is set bold by checking the device calendar against
 * each weekday.
 */
package com.draronix.mobile.ui.storelocator;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.maps.MapView;
import com.draronix.mobile.service.storelocator.transfer.StoreJSON;
import com.draronix.mobile.service.util.CoremetricsService;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.factory.StoreLocatorIntentFactory;
import com.draronix.mobile.ui.util.BaseMapActivity;
import com.draronix.mobile.ui.util.MapHelper;

import java.util.Calendar;

public class StoreLocatorDetailActivity extends BaseMapActivity {		
	   /**
     * Helper method to set a TextView's value.
     * @param field
     * @param data
     */
    private void setText(int field, String data) {
        ((TextView) findViewById(field)).setText(data);
    }
	
    /**
     * Sets up this page.
     * @param savedInstanceState
     */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.storelocator_detail);
		StoreJSON storeJSON = StoreLocatorIntentFactory.getInstance().
				getStoreLocatorDetailObject(getIntent().getExtras());
		// setupDisplay and the lookups below find views by id, so they must follow setContentView;
		// before it findViewById returns null.
		setupDisplay(storeJSON);
		
		// assign button on click event to call phone number
	    Button callNumberLayout = (Button) findViewById(R.id.storelocator_detail_phone);
	    // This Button also shows the phone number as its label, set in setupDisplay.
	    callNumberLayout.setOnClickListener(new StoreLocatorDialPhoneListener(storeJSON));
	    
	    // attach event to button to provide directions to this store
	    // from their current location
	    Button storeDirections = (Button) findViewById(R.id.storelocator_directions);
	    storeDirections.setOnClickListener(new StoreLocatorShowDirectionsListener(this,storeJSON));
	    
	    // attach an event listener to the favorite icon.
		Button favorites = (Button) findViewById(R.id.storelocator_save_store);
		// Only the store id is passed here, not the whole store.
		favorites.setOnClickListener(new SaveFavoriteStoreListener(this, 
				storeJSON.getStoreId()));
		
        MapView mapView = (MapView) findViewById(R.id.storelocator_detail_map_button);
        Drawable storesLocationMarker = getResources().getDrawable(com.draronix.mobile.ui.R.drawable.marker2);
        // The map gets this store alone, drawn with the marker2 drawable.
        MapHelper.mapSingleStoreOnly(mapView, storesLocationMarker, storeJSON, this);
	}
	
	/**
	 * Display the store's details
	 * @param storeJSON
	 */
    private void setupDisplay(StoreJSON storeJSON) {
	    	// The hours strings are shown as the store supplies them, one TextView per weekday.
	    	setText(R.id.storelocator_detail_hours_monday, storeJSON.getHoursMon());		
			setText(R.id.storelocator_detail_hours_tuesday, storeJSON.getHoursTue());
			setText(R.id.storelocator_detail_hours_wednesday, storeJSON.getHoursWed());
			setText(R.id.storelocator_detail_hours_thursday, storeJSON.getHoursThu());
			setText(R.id.storelocator_detail_hours_friday, storeJSON.getHoursFri());
			setText(R.id.storelocator_detail_hours_saturday, storeJSON.getHoursSat());
			setText(R.id.storelocator_detail_hours_sunday, storeJSON.getHoursSun());
    	
    	setText(R.id.storelocator_detail_addressLine1, storeJSON.getAddress());
		setText(R.id.storelocator_detail_addressLine2, storeJSON.getAddress2());
		// City, state and zip are joined with ", ", so "Springfield", "IL" and "62701" show as
		// "Springfield, IL, 62701".
		setText(R.id.storelocator_detail_citystatezip, storeJSON.getCity() +
				", " + storeJSON.getState() +
				", " + storeJSON.getZip());
		
		Button callNumberLayout = (Button) findViewById(R.id.storelocator_detail_phone);
		// The phone number doubles as the dial button's label.
		callNumberLayout.setText(storeJSON.getPhone());
		
		ImageView furnImage;
		TextView furnText;
		// View.GONE removes the icon and its text from layout entirely, so the views that follow
		// close up instead of leaving a gap; stores that offer the service keep the layout's
		// default visibility.
		if (!storeJSON.isFurnitureShowroom()) {
			furnImage = (ImageView) findViewById(R.id.storelocator_detail_furniture_image);
			furnText = (TextView) findViewById(R.id.storelocator_detail_furniture_text);
			furnImage.setVisibility(View.GONE);
			furnText.setVisibility(View.GONE);
		}
		ImageView uspsImage;
		TextView uspsText;
		// Same rule for the USPS icon and text.
		if (!storeJSON.isUsps()) {
			uspsImage = (ImageView) findViewById(R.id.storelocator_detail_usps_image);
			uspsText = (TextView) findViewById(R.id.storelocator_detail_usps_text);
			uspsImage.setVisibility(View.GONE);
			uspsText.setVisibility(View.GONE);
		}

		// Bolding only changes typefaces, so it does not depend on the text set above.
		wrapInBoldCurrentDayOfTheWeek();
		
		//Coremetrics page view tag
		CoremetricsService.getInstance().firePageViewTag(this,"ANDROID_APP:TOOLS:Retail_Store_Details");
    }	
    
    
	/**
	 * Determine if a day key matches the current day of the week
	 * @param dayOfTheWeekKey
	 * @return
	 */
	private boolean isDayOfTheWeekMatching(int dayOfTheWeekKey) {
		// DAY_OF_WEEK is read in the device's default time zone and runs from Calendar.SUNDAY (1)
		// to Calendar.SATURDAY (7); it is read again on every call.
		Calendar cal = Calendar.getInstance();    
		int dayOfTheWeek = cal.get(Calendar.DAY_OF_WEEK);							
					
		boolean matching = false;						
		// The key is the view id of a day label, used here only as a tag for that weekday; for
		// example on a Wednesday only R.id.storelocator_detail_wednesday yields true.
		if (dayOfTheWeekKey == R.id.storelocator_detail_monday && dayOfTheWeek == Calendar.MONDAY) {							
			matching = true;						
		} else if (dayOfTheWeekKey == R.id.storelocator_detail_tuesday && dayOfTheWeek == Calendar.TUESDAY) {							
			matching = true;						
		} else if (dayOfTheWeekKey == R.id.storelocator_detail_wednesday && dayOfTheWeek == Calendar.WEDNESDAY) {							
			matching = true;						
		} else if (dayOfTheWeekKey == R.id.storelocator_detail_thursday && dayOfTheWeek == Calendar.THURSDAY) {							
			matching = true;						
		} else if (dayOfTheWeekKey == R.id.storelocator_detail_friday && dayOfTheWeek == Calendar.FRIDAY) {							
			matching = true;						
		} else if (dayOfTheWeekKey == R.id.storelocator_detail_saturday && dayOfTheWeek == Calendar.SATURDAY) {							
			matching = true;						
		} else if (dayOfTheWeekKey == R.id.storelocator_detail_sunday && dayOfTheWeek == Calendar.SUNDAY) {	
			matching = true;
		}
		
		// Any id other than the seven day labels returns false.
		return matching;
	}
	
	/**
	 * If the key matches today, set the text view's typeface to bold.
	 * @param textView
	 * @param dayOfTheWeekKey
	 */
	private void wrapInBold(TextView textView, int dayOfTheWeekKey) {
		// The typeface is only ever set to bold here, never reset, so a non-matching view keeps
		// its layout typeface.
		if (isDayOfTheWeekMatching(dayOfTheWeekKey)) {						
			textView.setTypeface(Typeface.DEFAULT_BOLD);																		
		}
	}		
	
	/**
	 * Bold the current day of the week and its hours
	 */
	private void wrapInBoldCurrentDayOfTheWeek() {
		// hours
		wrapInBold((TextView) findViewById(R.id.storelocator_detail_hours_monday), R.id.storelocator_detail_monday);
		// Each hours view passes its day label's id, not its own, because isDayOfTheWeekMatching
		// only recognises the label ids.
		wrapInBold((TextView) findViewById(R.id.storelocator_detail_hours_tuesday), R.id.storelocator_detail_tuesday);
		wrapInBold((TextView) findViewById(R.id.storelocator_detail_hours_wednesday), R.id.storelocator_detail_wednesday);
		wrapInBold((TextView) findViewById(R.id.storelocator_detail_hours_thursday), R.id.storelocator_detail_thursday);
		wrapInBold((TextView) findViewById(R.id.storelocator_detail_hours_friday), R.id.storelocator_detail_friday);
		wrapInBold((TextView) findViewById(R.id.storelocator_detail_hours_saturday), R.id.storelocator_detail_saturday);
		wrapInBold((TextView) findViewById(R.id.storelocator_detail_hours_sunday), R.id.storelocator_detail_sunday);
		
		// day of the week
		wrapInBold((TextView) findViewById(R.id.storelocator_detail_monday), R.id.storelocator_detail_monday);
		// The day labels pass their own ids, so the label and the hours for today both end up
		// bold.
		wrapInBold((TextView) findViewById(R.id.storelocator_detail_tuesday), R.id.storelocator_detail_tuesday);
		wrapInBold((TextView) findViewById(R.id.storelocator_detail_wednesday), R.id.storelocator_detail_wednesday);
		wrapInBold((TextView) findViewById(R.id.storelocator_detail_thursday), R.id.storelocator_detail_thursday);
		wrapInBold((TextView) findViewById(R.id.storelocator_detail_friday), R.id.storelocator_detail_friday);
		wrapInBold((TextView) findViewById(R.id.storelocator_detail_saturday), R.id.storelocator_detail_saturday);
		wrapInBold((TextView) findViewById(R.id.storelocator_detail_sunday), R.id.storelocator_detail_sunday);						
	}	
}
