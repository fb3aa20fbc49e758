package com.draronix.mobile.ui.consumable;

import android.content.res.Resources;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.draronix.mobile.service.consumable.transfer.InkAndTonerDetailJSON;
import com.draronix.mobile.service.consumable.transfer.InkAndTonerJSON;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**.
 * Ink and toner brand list adaptor
 * 
 */
public class InkTonerBrandListAdaptor extends BaseAdapter {
    private BaseActivity baseActivity;
    private List<InkAndTonerDetailJSON> brandsList; // we need to keep track of the dynamic set of brands for when we filter
    private int rowResID;
    private InkAndTonerJSON inkAndTonerJSON;
    private boolean preferredBrands = true;
    private boolean searchActive = false;
    /**
     * This is the size of the full brand list, used as the starting capacity when the list is
     * rebuilt.
     */
    private int originalSize;
    
    public InkTonerBrandListAdaptor(BaseActivity baseActivity, int rowResID,
            InkAndTonerJSON inkAndTonerJSON) {
        super();

        this.baseActivity = baseActivity;
        this.rowResID = rowResID;
        this.inkAndTonerJSON = inkAndTonerJSON;

        // use the filter method to prepare the brand list
        List<InkAndTonerDetailJSON> processBrandsList = getInkTonerBrandsToProcess();
        // filter("") replaces this list straight away. originalSize is still 0 at that point, so
        // the first rebuild starts with zero capacity.
        brandsList = new ArrayList<InkAndTonerDetailJSON>(processBrandsList.size());
        filter("");
        
        originalSize = inkAndTonerJSON.getAllBrands().size();

        updateHeadings(preferredBrands);
    }

    private List<InkAndTonerDetailJSON> getInkTonerBrands() {

        return brandsList;
    }
    
    private List<InkAndTonerDetailJSON> getInkTonerBrandsToProcess() {
      // The popular list is used only while preferred and not searching. A search always runs over
      // all brands.
      return (preferredBrands) && !searchActive ? inkAndTonerJSON.getMostPopularBrands() : inkAndTonerJSON.getAllBrands();
    }

    public int getCount() {
        // we tack on an extra row if we're not searching and we're showing the
        // most popular brands
        // this extra row will allow the user to see all the brands

        boolean shouldShowAllBrandsButton = !searchActive && (preferredBrands);
        // With 10 popular brands and no search, this returns 11. The last row is the "all brands"
        // row.
        return getInkTonerBrands().size() + (shouldShowAllBrandsButton ? 1 : 0);
    }

    public InkAndTonerDetailJSON getItem(int position) {
        // The extra last row has no item behind it, so callers must check for it before calling
        // this.
        return getInkTonerBrands().get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View v;
        // we have to detect if the last one is the 'ALL brands'
        if ( !searchActive && (preferredBrands) && (position == getCount() - 1)) {
            v = View.inflate(baseActivity, R.layout.inktoner_brandprocessing, null);
        } else {
            InkAndTonerDetailJSON inkAndTonerDetailJSON = getItem(position);
            // A fresh view is inflated on every call. convertView is never reused.
            v = View.inflate(baseActivity, rowResID, null);

            TextView inkTonerBrand = (TextView) v.findViewById(R.id.inktoner_brand);
            inkTonerBrand.setText(Html.fromHtml(inkAndTonerDetailJSON.getDescription()));
            // brand rows do not offer the add-printer button
            Button addPrinterBtn = (Button) v.findViewById(R.id.inktoner_printer_add);
            addPrinterBtn.setVisibility(View.GONE);
        }
        return v;
    }

    private void updateHeadings(boolean preferredBrandsActive) {
        TextView textView = (TextView) baseActivity.findViewById(R.id.inktoner_brand_listview_header);
        Resources r = baseActivity.getResources();

        if (preferredBrandsActive) {
            textView.setText(r.getString(R.string.inktoner_brand_list_popular));
        } else {
            textView.setText(R.string.inktoner_brand_list_all);
        }
    }

    /**
     * This only swaps the source. The rows shown change on the next filter or setPreferredBrands
     * call.
     */
    public void setInkAndTonerJSON(InkAndTonerJSON inkAndTonerJSON) {
        this.inkAndTonerJSON = inkAndTonerJSON;
    }


    private void processFilter(String filter){
      // here we must populate the brandsList if we use something other than "" as a filter
      brandsList = new ArrayList<InkAndTonerDetailJSON>(originalSize);
      if (filter.equals("")) {
          for (InkAndTonerDetailJSON inkAndTonerDetailJSON : getInkTonerBrandsToProcess()) {
              brandsList.add(inkAndTonerDetailJSON);
          }
      } else {
        for (InkAndTonerDetailJSON inkAndTonerDetailJSON : getInkTonerBrandsToProcess()) {
          // The match is a case-insensitive prefix. For example, "ab" keeps "Abc" but not "Cab".
          if(inkAndTonerDetailJSON.getDescription().toLowerCase().startsWith(filter.toLowerCase())){
            // we have found a brand to show because it starts with the same filter string
            brandsList.add(inkAndTonerDetailJSON);
          }
        }
      }
    }
    
    /**
     * this method we need to accomplish two goals.
     *   1. prepare the dataset that this list will use
     *   2. prepare for calling 'notify' to update the UI
     *   
     *   So we decide on the item set based on the 'filter'.  Then with the items that are returned we call the 'notify' command.
     * @param filter    Characters we are filtering on
     */
    public void filter(String filter){
      // Any non-empty filter counts as a search, including whitespace.
      searchActive = filter.length() > 0;
      // While searching, the heading always shows the all-brands text.
      updateHeadings(!searchActive ? preferredBrands : false);
      processFilter(filter);
      notifyDataSetChanged();
    }

    public void setPreferredBrands(boolean preferredBrands) {
        // Switching modes also clears the filter and rebuilds the list.
        this.preferredBrands = preferredBrands;

        updateHeadings(preferredBrands);
        
        filter("");
    }
    
    public boolean isPreferredBrands(){
      return this.preferredBrands;
    }

    public boolean isSearchActive(){
      return this.searchActive;
    }
}
