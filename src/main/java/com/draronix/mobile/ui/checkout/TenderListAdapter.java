package com.draronix.mobile.ui.checkout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.draronix.mobile.service.checkout.transfer.TenderInfoMobile;
import com.draronix.mobile.service.checkout.transfer.TenderListJSON;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.TenderHelper;

import java.util.ArrayList;

/**
 * Binds each tender in a TenderListJSON to one row with its billing address, tender summary and a
 * radio button.
 */
public class TenderListAdapter extends BaseAdapter
{
    /** Context */
    private Context context;

    /** Resource ID for the View to be inflated */
    private int rowResID;

    /** Array of radio buttons - needed to clear the other radio buttons after one has been selected */
    ArrayList<RadioButton> radios = new ArrayList<RadioButton>();

    /** Tender List DTO */
    private TenderListJSON tenderList;

    /**
     * Constructor 
     * @param context Context
     * @param rowResID Row resource id
     * @param tenderList Tender list DTO
     */
    public TenderListAdapter(Context context, int rowResID, TenderListJSON tenderList)
    {
        this.context = context;
        this.tenderList = tenderList;
        this.rowResID = rowResID;
    }

    /**
     * Returns the count of tender 
     * @return int Count
     * @see android.widget.Adapter#getCount()
     */
    public int getCount()
    {
        return tenderList.getTenders().size();
    }

    /**
     * Returns the Tender object at a particular position
     * @param position
     * @return Object
     * @see android.widget.Adapter#getItem(int)
     */
    public Object getItem(int position)
    {
        return tenderList.getTenders().get(position);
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
     * Initializes and returns the View for a tender at a particular position
     * @param position
     * @param view The View being inflated
     * @param viewGroup
     * @return View Updated View
     * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    public View getView(int position, View view, ViewGroup viewGroup)
    {
        TenderInfoMobile tenderInfo = tenderList.getTenders().get(position);
        // Each call inflates a new row and ignores the recycled view, so the listener and radio
        // below always attach to a new row.
        View v = View.inflate(context, rowResID, null);

        TextView baLine1TextView = (TextView) v.findViewById(R.id.payment_addressLine1);
        TextView baLine2TextView = (TextView) v.findViewById(R.id.payment_addressLine2);
        TextView baCityStateTextView = (TextView) v.findViewById(R.id.payment_citystate);
        TextView baZipTextView = (TextView) v.findViewById(R.id.payment_zip);
        TextView tenderInfoTextView = (TextView) v.findViewById(R.id.payment_tenderInfo);

        baLine1TextView.setText(tenderInfo.getAddressInfo().getLine1());

        // A blank address line is collapsed to zero height rather than removed, so the row layout
        // keeps its slots.
        if (tenderInfo.getAddressInfo().getLine1().trim().length() == 0)
        {
            baLine1TextView.setHeight(0);
        }

        baLine2TextView.setText(tenderInfo.getAddressInfo().getLine2());

        if (tenderInfo.getAddressInfo().getLine2().trim().length() == 0)
        {
            baLine2TextView.setHeight(0);
        }

        // The comma is always present. For example, city "Tampa" with an empty state shows
        // "Tampa,".
        baCityStateTextView.setText(tenderInfo.getAddressInfo().getCity() + "," + tenderInfo.getAddressInfo().getState());

        // The line collapses only when the trimmed city and the untrimmed state are both empty.
        if ((tenderInfo.getAddressInfo().getCity().trim().length() + tenderInfo.getAddressInfo().getState().length()) == 0)
        {
            baCityStateTextView.setHeight(0);
        }

        baZipTextView.setText(tenderInfo.getAddressInfo().getZipcode());

        if (tenderInfo.getAddressInfo().getZipcode().trim().length() == 0)
        {
            baZipTextView.setHeight(0);
        }

        tenderInfoTextView.setText(TenderHelper.formatTenderInfo(context, tenderInfo));

        RadioButton tenderCheckBox = (RadioButton) v.findViewById(R.id.tender_check_box);

        // Every row's listener gets this same radios list, so one click can clear the buttons of
        // all rows.
        TenderListener tenderListener = new TenderListener(tenderInfo, radios);

        tenderCheckBox.setOnClickListener(tenderListener.listener);
        // The row starts checked when it is the default tender.
        tenderCheckBox.setChecked(tenderInfo.isDefaultTender());
        // The button built earlier for this position is replaced, so the list holds at most one
        // button per position.
        tenderCheckBox.setTag(Integer.valueOf(position));
        for (int i = radios.size() - 1; i >= 0; i--)
        {
            if (Integer.valueOf(position).equals(radios.get(i).getTag()))
            {
                radios.remove(i);
            }
        }
        radios.add(tenderCheckBox);

        return v;
    }

}
