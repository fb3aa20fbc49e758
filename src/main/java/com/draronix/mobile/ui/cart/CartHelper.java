/*
 * Binds one cart row view to the item at a given index of the cart data. It fills the text fields,
 * starts an image load and attaches delete, quantity-edit, focus and plus/minus listeners that all
 * carry that same index. The edit-mode flag then chooses which controls show. A second method does
 * the same for invalid-cart rows, where a delete button appears only in edit mode. Both are static
 * and are called once per row by the cart activities and list adaptors.
 */
package com.draronix.mobile.ui.cart;

import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.draronix.mobile.service.cart.transfer.CartDisplayItemMobile;
import com.draronix.mobile.service.cart.transfer.CartJSON;
import com.draronix.mobile.service.cart.transfer.InvalidCartJSON;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.ImageType;
import com.draronix.mobile.ui.util.LoadImagesProcessor;

public class CartHelper {

	public static void updateCartEntry(CartDisplayActivity activity, View v,
			final int index, CartJSON cartJson, boolean inEditMode) {

		// get(index) fails if the index is not below the list size. Every listener below captures
		// this index, so a row is tied to whatever item sits at that position when the request
		// runs.
		CartDisplayItemMobile cartDisplayItemsMobile = (CartDisplayItemMobile) cartJson
				.getCartDisplayItems().get(index);

		EditText cartQty = (EditText) v.findViewById(R.id.cart_qty);

		TextView arrow = (TextView) v.findViewById(R.id.cart_arrow);

		// read-only quantity label shown in edit mode
		TextView cartQtyLabel = (TextView) v.findViewById(R.id.cart_qty_ro);
		
		TextView skuDescription = (TextView) v
				.findViewById(R.id.cart_description);
		// The description is parsed as HTML, so markup in it is shown as formatting rather than as
		// literal text.
		skuDescription
				.setText(Html.fromHtml(cartDisplayItemsMobile.getDescription()));
		TextView price = (TextView) v.findViewById(R.id.cart_price);
		price.setText(cartDisplayItemsMobile.getExtendedPrice());
		TextView sku = (TextView) v.findViewById(R.id.cart_sku);
		sku.setText(cartDisplayItemsMobile.getCustomerEnteredSku());
		TextView unitPrice = (TextView) v.findViewById(R.id.cart_unitprice);
		unitPrice.setText(cartDisplayItemsMobile.getSellPrice());
		
		TextView uom = (TextView) v.findViewById(R.id.cart_uom);
		uom.setText(cartDisplayItemsMobile.getUom());
		

		ImageView imView = (ImageView) v.findViewById(R.id.cart_image);
		// Passes two strings, the SKU image type id and the item's image file name, and loads the
		// result into this row's image view.
		new LoadImagesProcessor(imView, 0)
				.execute(new String[] { ImageType.SKU.getStrId(),
						cartDisplayItemsMobile.getImageFile() });

		
		Button deleteButton = (Button) v.findViewById(R.id.button_delete);
		deleteButton.setOnClickListener(new DeleteButtonClickListener(index,
				cartJson));

		// The tag starts as the original quantity, turned into a string by concatenation.
		// CartDisplayActivity's edit button checks whether the tag equals "changed" to decide
		// between sending a quantity update and simply redrawing.
		cartQty.setTag("" + cartDisplayItemsMobile.getOriginalQty());
		// Both quantity listeners get the activity and the row index, so edits can be reported
		// back against this item.
		cartQty.setOnEditorActionListener(new CartQtyEditorActionListener(
				activity, index));

		cartQty.setOnFocusChangeListener(new CartQuantityFocusChangeListener(
				activity, index));

		Button minusButton = (Button) v.findViewById(R.id.cart_qty_minus);
		// The steps -1 and +1 are added to whatever the quantity box holds when the button is
		// tapped.
		minusButton.setOnClickListener(new AdjustButtonClickListener(index, cartJson, -1));
		Button plusButton = (Button) v.findViewById(R.id.cart_qty_plus);
		plusButton.setOnClickListener(new AdjustButtonClickListener(index, cartJson, 1));

		// Edit mode swaps the editable box and its adjust buttons for a read-only label and shows
		// delete. INVISIBLE keeps
		// the box's column width, while delete uses GONE outside edit mode.
		if (inEditMode) {

			// Edit mode empties the editable box and moves the quantity into the read-only label.
			// The else branch does the reverse.
			cartQty.setText("");
			cartQtyLabel.setText(cartDisplayItemsMobile.getOriginalQty());
			cartQty.setVisibility(View.INVISIBLE);
			arrow.setVisibility(View.INVISIBLE);
			cartQtyLabel.setVisibility(View.VISIBLE);
			deleteButton.setVisibility(View.VISIBLE);
			minusButton.setVisibility(View.INVISIBLE);
			plusButton.setVisibility(View.INVISIBLE);

		} else {
			cartQty.setText(cartDisplayItemsMobile.getOriginalQty());
			cartQtyLabel.setText("");
			cartQty.setVisibility(View.VISIBLE);
			arrow.setVisibility(View.VISIBLE);
			cartQtyLabel.setVisibility(View.INVISIBLE);
			deleteButton.setVisibility(View.GONE);
			minusButton.setVisibility(View.VISIBLE);
			plusButton.setVisibility(View.VISIBLE);
		}

	}

	public static void updateInvlidCartEntry(View v, final int index,
			InvalidCartJSON cartJson, boolean inEditMode) {

		CartDisplayItemMobile cartDisplayItemsMobile = (CartDisplayItemMobile) cartJson
				.getCartDisplayItemMobileList().get(index);

		TextView skuDescription = (TextView) v
				.findViewById(R.id.cart_description);
		skuDescription
				.setText(Html.fromHtml(cartDisplayItemsMobile.getDescription()));
		TextView sku = (TextView) v.findViewById(R.id.cart_sku);
		sku.setText(cartDisplayItemsMobile.getCustomerEnteredSku());

		// The view with id button_edit serves as the delete control for invalid rows.
		Button deleteButton = (Button) v.findViewById(R.id.button_edit);
		deleteButton.setOnClickListener(new DeleteButtonInvalidClickListener(
				index, cartJson));

		TextView invalidDescription = (TextView) v
				.findViewById(R.id.cart_invalid_description);
		// Assumes every invalid item carries a cart item error. A null error here would throw
		// while the row is being built.
		invalidDescription.setText(cartDisplayItemsMobile.getCartItemError()
				.getLongErrorMessage());

		// Only the delete button depends on edit mode here. Outside edit mode it uses GONE, so it
		// takes no space.
		if (inEditMode) {

			deleteButton.setVisibility(View.VISIBLE);

		} else {
			deleteButton.setVisibility(View.GONE);
		}

	}

}
