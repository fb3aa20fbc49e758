/*
 * Backs the saved-printer ListView with the list inside an InkTonerSavedPrinterList, where the
 * adapter position equals the list index. An editMode flag decides how each row is drawn. In edit
 * mode the delete button is shown and bound to a delete listener for that position, with the arrow
 * hidden; otherwise the arrow shows and the delete button is gone. toggleMode and deleteItem
 * change this state and call notifyDataSetChanged so the visible rows are rebuilt.
 */
package com.draronix.mobile.ui.consumable;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseActivity;

public class InkTonerSavedPrinterListAdaptor extends BaseAdapter {
	private BaseActivity baseActivity = null;
	private int rowResID = 0;
	private InkTonerSavedPrinterList inkTonerSavedPrinterList = null;
	private boolean editMode = false;

	public InkTonerSavedPrinterListAdaptor(BaseActivity baseActivity, int rowResID,
			InkTonerSavedPrinterList inkTonerSavedPrinterList) {
		this.baseActivity = baseActivity;
		this.rowResID = rowResID;
		this.inkTonerSavedPrinterList = inkTonerSavedPrinterList;
	}

	@Override
	public int getCount() {
		return this.inkTonerSavedPrinterList.getInkTonerSavedPrinterModifyList().size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public InkTonerSavedPrinterInfo getItem(int position) {
		return (InkTonerSavedPrinterInfo) this.inkTonerSavedPrinterList.getInkTonerSavedPrinterModifyList().get(
				position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		InkTonerSavedPrinterInfo inkTonerSavedPrinterInfo = getItem(position);
		// convertView is ignored. Each call inflates a fresh row, so listeners bound in earlier
		// draws are discarded with their views.
		View v = View.inflate(baseActivity, this.rowResID, null);

		TextView printerName = (TextView) v.findViewById(R.id.inktoner_savedprinter_description);
		// Only the user name is shown, so an entry with an empty name gives a blank row label.
		printerName.setText(inkTonerSavedPrinterInfo.getUserPrinterName());

		Button deleteButton = (Button) v.findViewById(R.id.inktoner_savedprinter_delete);
		TextView arrow = (TextView) v.findViewById(R.id.inktoner_savedprinter_arrow);

		if (this.editMode) {
			deleteButton.setVisibility(View.VISIBLE);
			// The listener captures the current position. After a deletion the refresh redraws the
			// rows and rebinds them with the shifted indexes.
			deleteButton.setOnClickListener(new InkTonerSavedPrinterDeleteListener(this, position));
			arrow.setVisibility(View.GONE);
		} else {
			deleteButton.setVisibility(View.GONE);
			arrow.setVisibility(View.VISIBLE);
		}

		return v;
	}

	public void toggleMode() {
		this.editMode = !this.editMode;
		notifyDataSetChanged();
	}

	public void deleteItem(int position) {
		// An index outside the list makes remove throw IndexOutOfBoundsException. The refresh that
		// follows makes every row redraw with its new position.
		inkTonerSavedPrinterList.getInkTonerSavedPrinterModifyList().remove(position);
		notifyDataSetChanged();
	}

	public BaseActivity getBaseActivity() {
		return this.baseActivity;
	}

	public boolean isEditMode() {
		return this.editMode;
	}

}
