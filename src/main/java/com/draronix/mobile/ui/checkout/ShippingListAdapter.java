package com.draronix.mobile.ui.checkout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.draronix.mobile.service.account.transfer.ShippingListJSON;
import com.draronix.mobile.service.checkout.transfer.ShippingInfoMobile;
import com.draronix.mobile.ui.R;

import java.util.ArrayList;

/**
 * Binds each shipping address in a ShippingListJSON to one row with a radio button. Adapter
 * positions index straight into getShippingList().
 */
public class ShippingListAdapter extends BaseAdapter
{
    /** Context */
    private Context context;

    /** Resource ID for the View to be inflated */
    private int rowResID;

    /** Array of radio buttons - needed to clear the other radio buttons after one has been selected */
    ArrayList<RadioButton> radios = new ArrayList<RadioButton>();

    /** Shipping List DTO */
    private ShippingListJSON shippingList;

    /**
     * Constructor 
     * @param context Context
     * @param rowResID Row resource id
     * @param shippingList Shipping list DTO
     */
    public ShippingListAdapter(Context context, int rowResID, ShippingListJSON shippingList)
    {
        this.context = context;
        this.shippingList = shippingList;
        this.rowResID = rowResID;

    }

    /**
     * Returns the count of shipping addresses
     * @return int Count
     * @see android.widget.Adapter#getCount()
     */
    public int getCount()
    {
        return shippingList.getShippingList().size();
    }

    /**
     * Returns the shipping object at a particular position
     * @param position
     * @return Object
     * @see android.widget.Adapter#getItem(int)
     */
    public Object getItem(int position)
    {
        return shippingList.getShippingList().get(position);
    }

    /**
     * Returns the id
     * @param position
     * @return long Id
     * @see android.widget.Adapter#getItemId(int)
     */
    public long getItemId(int position)
    {
        // The id is the position, so it changes whenever the list order changes.
        return position;
    }

    /**
     * Initializes and returns the View for a shipping at a particular position
     * @param position
     * @param view The View being inflated
     * @param viewGroup
     * @return View Updated View
     * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    public View getView(int position, View view, ViewGroup viewGroup)
    {
        ShippingInfoMobile shippingInfo = shippingList.getShippingList().get(position);
        // Each call inflates a new row and ignores the recycled view passed in, so the listener
        // and radio below always attach to a new row.
        View v = View.inflate(context, rowResID, null);

        TextView baNameTextView = (TextView) v.findViewById(R.id.shipping_name);
        TextView baPhoneTextView = (TextView) v.findViewById(R.id.shipping_phone);
        TextView baLine1TextView = (TextView) v.findViewById(R.id.shipping_addressLine1);
        TextView baLine2TextView = (TextView) v.findViewById(R.id.shipping_addressLine2);
        TextView baCityStateTextView = (TextView) v.findViewById(R.id.shipping_citystate);
        TextView baZipTextView = (TextView) v.findViewById(R.id.shipping_zip);

        baNameTextView.setText(shippingInfo.getContactInfo().getFirstName() + " " + shippingInfo.getContactInfo().getLastName());

        // A phone number that contains "null-" anywhere hides the phone line instead of showing
        // it.
        if (shippingInfo.getContactInfo().getPhoneNumber().indexOf("null-") == -1)
        {
            baPhoneTextView.setText(shippingInfo.getContactInfo().getPhoneNumber());
        }
        else
        {
            baPhoneTextView.setVisibility(View.GONE);
        }

        baLine1TextView.setText(shippingInfo.getAddressInfo().getLine1());

        // A blank or whitespace-only line is collapsed to zero height rather than removed, so the
        // row layout keeps all its slots.
        if (shippingInfo.getAddressInfo().getLine1().trim().length() == 0)
        {
            baLine1TextView.setHeight(0);
        }

        baLine2TextView.setText(shippingInfo.getAddressInfo().getLine2());

        if (shippingInfo.getAddressInfo().getLine2().trim().length() == 0)
        {
            baLine2TextView.setHeight(0);
        }

        // The comma is always present. For example, city "Tampa" with an empty state shows
        // "Tampa,".
        baCityStateTextView.setText(shippingInfo.getAddressInfo().getCity() + "," + shippingInfo.getAddressInfo().getState());

        // The line collapses only when the trimmed city and the untrimmed state are both empty.
        if ((shippingInfo.getAddressInfo().getCity().trim().length() + shippingInfo.getAddressInfo().getState().length()) == 0)
        {
            baCityStateTextView.setHeight(0);
        }

        baZipTextView.setText(shippingInfo.getAddressInfo().getZipcode());

        if (shippingInfo.getAddressInfo().getZipcode().trim().length() == 0)
        {
            baZipTextView.setHeight(0);
        }

        RadioButton shippingCheckBox = (RadioButton) v.findViewById(R.id.shipping_check_box);

        // Every row's listener gets this same radios list, so one click can clear the buttons of
        // all rows.
        ShippingListener shippingListener = new ShippingListener(shippingInfo, radios);

        shippingCheckBox.setOnClickListener(shippingListener);
        // The row starts checked when its address is the current ship-to.
        shippingCheckBox.setChecked(shippingInfo.isCurrentShipTo());
        // The button previously bound to this position is replaced, so the list holds at most
        // one button per position.
        for (int i = radios.size() - 1; i >= 0; i--)
        {
            if (Integer.valueOf(position).equals(radios.get(i).getTag(R.id.shipping_check_box)))
            {
                radios.remove(i);
            }
        }
        shippingCheckBox.setTag(R.id.shipping_check_box, Integer.valueOf(position));
        radios.add(shippingCheckBox);

        return v;
    }

    /**
     * Returns the live list, so callers see buttons added later.
     */
    public ArrayList<RadioButton> getRadios()
    {
        return radios;
    }
}
