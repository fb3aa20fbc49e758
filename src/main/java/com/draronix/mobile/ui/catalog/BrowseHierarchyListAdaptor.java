/*
 * List adapter that shows the children of a HierarchyJSON as rows with an HTML-rendered
 * description and, for category entries only, a hit count. It reads the list returned by
 * getHierarchy() directly, and every row view is built fresh for its position.
 */
package com.draronix.mobile.ui.catalog;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draronix.mobile.service.catalog.transfer.HierarchyDetailJSON;
import com.draronix.mobile.service.catalog.transfer.HierarchyJSON;
import com.draronix.mobile.service.catalog.transfer.HierarchyLevel;
import com.draronix.mobile.ui.R;

import java.util.ArrayList;
import java.util.List;

public class BrowseHierarchyListAdaptor extends BaseAdapter {

	private List<HierarchyDetailJSON> list = new ArrayList<HierarchyDetailJSON>();
	private Context context;
	private int rowResID;

	public BrowseHierarchyListAdaptor(Context context, int rowResID, HierarchyJSON root) {
		this.context = context;
		this.rowResID = rowResID;
		generateList(root);	
	}
	
	/**
	 * Only swaps the backing list; the caller must call notifyDataSetChanged for the view to show
	 * the new rows.
	 */
	public void setBrowseHierarchyJSON (HierarchyJSON hierarchyJSON) {
		generateList(hierarchyJSON);
	}
	
	private void generateList(HierarchyJSON root) {
		this.list = root.getHierarchy();		
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they are not stable when the list changes.
		return position;
	}

	/*
	 * This create new view for each row by inflating the row layout.
	 * Afterwards, the data is populated based on its position in the list.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	
		final HierarchyDetailJSON hierarchyDetail = list.get(position);
        // convertView is not reused, so every call inflates a new row.
        final View v = View.inflate(context, rowResID, null);
        
        //Build description.
        TextView descriptionTextView = (TextView) v.findViewById(R.id.browsehierarchy_description);
		descriptionTextView.setText(Html.fromHtml(hierarchyDetail.getDescription()));
		
		//Build count
        TextView countTextView = (TextView) v.findViewById(R.id.browsehierarchy_count);
        // The count is shown only when the entry's level string equals HierarchyLevel.CATEGORY;
        // entries at any other level get an empty count.
        countTextView.setText((!hierarchyDetail.getLevel().equals(HierarchyLevel.CATEGORY.toString())) ? "" : String.valueOf(hierarchyDetail.getHitCount()));

		return v;
	}	
}
