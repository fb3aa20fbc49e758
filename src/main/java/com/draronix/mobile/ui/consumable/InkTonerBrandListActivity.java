/*
 * Shows the brand list screen from the InkAndTonerJSON payload the activity was started with. One
 * adapter is shared by the list view, the search box listener and the item click listener. As a
 * result, typing a filter and tapping a row act on the same current list.
 */
package com.draronix.mobile.ui.consumable;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;

import com.draronix.mobile.service.consumable.transfer.InkAndTonerJSON;
import com.draronix.mobile.service.util.CoremetricsService;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseActivity;

public class InkTonerBrandListActivity extends BaseActivity {
  
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.inktoner_brandlist);
    
    ListView inkTonerBrandListView = (ListView) findViewById(R.id.inktoner_brand_listView);
    InkAndTonerJSON inkAndTonerJSON = (InkAndTonerJSON) getPayLoad();
    
    InkTonerBrandListAdaptor inkTonerBrandListAdaptor =
      new InkTonerBrandListAdaptor(this, R.layout.inktoner_row, inkAndTonerJSON);
    
    inkTonerBrandListView.setAdapter(inkTonerBrandListAdaptor);
    
    EditText brandSearchText = (EditText) findViewById(R.id.inktoner_brand_search);
    brandSearchText.addTextChangedListener(new InkTonerBrandSearchListener(inkTonerBrandListAdaptor));
    inkTonerBrandListView.setOnItemClickListener(new InkTonerBrandListListener(this, inkTonerBrandListAdaptor));
    // A page-view tag is sent each time the screen is created.
    CoremetricsService.getInstance().firePageViewTag(this, "ANDROID_APP:TOOLS:Product_Finder_Brand_Ink");
    
  }
}
