/*
 * Flattens an ink-and-toner result into one list for a list or spinner. updateView copies the most
 * popular brands first and then all brands, so popular entries come first and a brand returned in
 * both lists is added twice. getView inflates a row for a position and shows only that entry's
 * description, and getDropDownView reuses getView, so the dropdown rows look like the closed view.
 * getRefinementViewData returns the live list, whose indexes match the adapter positions.
 */
package com.draronix.mobile.ui.consumable;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draronix.mobile.service.consumable.transfer.InkAndTonerDetailJSON;
import com.draronix.mobile.service.consumable.transfer.InkAndTonerJSON;
import com.draronix.mobile.ui.R;

import java.util.ArrayList;
import java.util.Iterator;

public class InkTonerRefinementAdaptor extends BaseAdapter {
	
	private Context context;
	private int rowResID;
	private ArrayList<InkAndTonerDetailJSON> refinementViewData=new ArrayList<InkAndTonerDetailJSON> ();

	public InkTonerRefinementAdaptor (Context context,int rowResID,InkAndTonerJSON inkAndTonerJSON){
		this.context=context;
		this.rowResID=rowResID;
		updateView(inkAndTonerJSON);
	}
	
	public void updateView(InkAndTonerJSON inkAndTonerJSON){
		// The list is replaced rather than cleared, so a reference taken earlier from
		// getRefinementViewData keeps the old contents.
		refinementViewData=new ArrayList<InkAndTonerDetailJSON>();
		Iterator<InkAndTonerDetailJSON> iterator =inkAndTonerJSON.getMostPopularBrands().iterator();
		while(iterator.hasNext()){
			InkAndTonerDetailJSON refinement=(InkAndTonerDetailJSON)iterator.next();
			refinementViewData.add(refinement);
		
		}
		
		iterator =inkAndTonerJSON.getAllBrands().iterator();
		while(iterator.hasNext()){
			InkAndTonerDetailJSON refinement=(InkAndTonerDetailJSON)iterator.next();
			refinementViewData.add(refinement);
		
		}
		
	}
	
	
	@Override
	public int getCount() {
		return refinementViewData.size();
	}

	@Override
	public Object getItem(int position) {
		return refinementViewData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The ID is the position itself, so it stays valid only while the list order is unchanged.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String refinementDescription=refinementViewData.get(position).getDescription();
		// convertView is ignored, so each call inflates a fresh row.
		View v =View.inflate(context, rowResID, null);
		TextView refinementTextView=(TextView)v.findViewById(R.id.inktoner_refinement_description);
		refinementTextView.setText(refinementDescription);
		return v;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
	
		return getView(position, convertView, parent);
	}
	
	public ArrayList<InkAndTonerDetailJSON> getRefinementViewData() {
		return refinementViewData;
	}

}
