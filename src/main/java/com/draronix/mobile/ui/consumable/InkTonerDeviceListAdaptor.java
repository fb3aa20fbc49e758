/*
 * List adaptor that works in one of two modes. In device mode (deviceList true) it shows the
 * payload's device types, each with a hit count. In model mode it shows a filtered copy of the
 * payload's models, and each row opens its link and has a button to add a saved printer. filter
 * rebuilds the model copy and refreshes the list. In device mode getNavItems ignores that copy, so
 * filtering has no visible effect.
 */
package com.draronix.mobile.ui.consumable;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.draronix.mobile.service.consumable.transfer.NavigableItemMobile;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class InkTonerDeviceListAdaptor extends BaseAdapter {
    private BaseActivity baseActivity;
    private int rowResID;
    private InkTonerModelInfo inkTonerModelInfo;
    private boolean deviceList;
    /**
     * Count of models from the first unfiltered pass, used as the starting capacity of later
     * filtered lists.
     */
    private int originalSize;
    private List<NavigableItemMobile> modelsList;

    public InkTonerDeviceListAdaptor(BaseActivity baseActivity, int rowResID, InkTonerModelInfo inkTonerModelInfo, boolean deviceList){
        this.baseActivity = baseActivity;
        this.rowResID = rowResID;
        this.inkTonerModelInfo = inkTonerModelInfo;
        this.deviceList = deviceList;
        // Builds modelsList before originalSize is read, so the count comes from the full list.
        // That first pass allocates with capacity 0, since originalSize is still at its default.
        this.filter("");
        this.originalSize = modelsList.size();
    }

    private List<NavigableItemMobile> getNavItems(){
        return deviceList ? inkTonerModelInfo.getInkTypeModelInfoMobile().getTypes() :
                modelsList;
    }

    public int getCount() {
        return getNavItems().size();
    }

    public long getItemId(int position) {
        return position;
    }

    public NavigableItemMobile getItem(int position) {
        return getNavItems().get(position);
    }

    public View getView(final int listParamInt, View listParamView,
                        ViewGroup paramViewGroup) {
        NavigableItemMobile inkTonerNavItem = getItem(listParamInt);
        // A new row is inflated on each call and the recycled listParamView is not reused, so no
        // listener or visibility state carries over between rows.
        View view = View.inflate(baseActivity, rowResID, null);

        TextView inkTonerBrand = (TextView) view.findViewById(R.id.inktoner_brand);
        inkTonerBrand.setText(Html.fromHtml(inkTonerNavItem.getDescription()));

        Button addPrinterButton = (Button)view.findViewById(R.id.inktoner_printer_add);

        if(deviceList) // device rows show a hit count and no add button
        {
            TextView inkTonerHitCount = (TextView) view.findViewById(R.id.inktoner_hitcount);
            inkTonerHitCount.setText(String.valueOf(inkTonerNavItem.getHitCount()));
            addPrinterButton.setVisibility(View.GONE);
        }
        else{
            view.setClickable(true);
            view.setFocusable(true);
            view.setOnClickListener(new InkTonerModelListListener(baseActivity,inkTonerNavItem.getLink()));
            // Passes the row position, which indexes the current filtered list through getItem.
            addPrinterButton.setOnClickListener(new InkTonerSavedPrinterAddListener(this,listParamInt));
        }


        return view;
    }


    /**
     * Always rebuilds from the full model list, so narrowing and then widening the text brings
     * hidden items back. The match is a case-insensitive substring, so "jet" keeps "LaserJet 100".
     */
    private void processFilter(String filterText)
    {
        modelsList = new ArrayList<NavigableItemMobile>(originalSize);

        if(filterText.equals(""))
        {
            for(NavigableItemMobile inkModel : inkTonerModelInfo.getInkTypeModelInfoMobile().getModels())
            {
                modelsList.add(inkModel);
            }
        }
        else {
            for (NavigableItemMobile inkModel : inkTonerModelInfo.getInkTypeModelInfoMobile().getModels()) {
                if (inkModel.getDescription().toLowerCase().contains(filterText.toLowerCase())) {
                    modelsList.add(inkModel);
                }
            }
        }
    }

    public void filter(String filterText)
    {
        processFilter(filterText);
        notifyDataSetChanged();
    }

    public BaseActivity getBaseActivity() {
        return baseActivity;
    }

    public InkTonerModelInfo getInkTonerModelInfo() {
        return inkTonerModelInfo;
    }
}
