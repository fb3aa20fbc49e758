/*
 * Static helpers that fill the product detail and product list screens from product and search
 * data. The header builder inflates a layout and fills in the text, price and images. It also
 * wires taps to the image and review screens, sets the availability rows and decides whether the
 * add-to-cart controls appear. The menu setup attaches a row adapter together with the
 * SkuDetailTabListener that opens each row's screen. Other helpers attach the refinement tree and
 * size and show the tablet panes.
 */
package com.draronix.mobile.ui.catalog;

import android.content.res.Resources;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.draronix.mobile.service.catalog.transfer.SkuPageAvailabilityJSON;
import com.draronix.mobile.service.catalog.transfer.SkuPageJSON;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.factory.ProductIntentFactory;
import com.draronix.mobile.ui.util.BaseActivity;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.ImageType;
import com.draronix.mobile.ui.util.LoadImagesProcessor;
import com.draronix.mobile.ui.util.ODIntent;
import com.draronix.mobile.ui.util.TabletHelper;

public class SkuHelper {
    
    /**
     * Returns a new header view that is not yet attached, so the caller adds it to a layout. The
     * catalog, the availability and the prices of skuDetail are read without null checks.
     */
    public static View getSkuDetailHeaderView(BaseActivity baseActivity, SkuPageJSON skuDetail) {
        View v = View.inflate(baseActivity, R.layout.skudetail_header, null);

        TextView sku = (TextView) v.findViewById(R.id.skuDetail_sku);
        sku.setText(skuDetail.getSku());

        TextView skuDescription = (TextView) v.findViewById(R.id.skuDetail_description);
        // The short description is HTML, so it is rendered as styled text instead of showing its
        // tags.
        skuDescription.setText(Html.fromHtml(skuDetail.getCatalog().getShortDescription()));

        PriceTextView price = (PriceTextView) v.findViewById(R.id.skuDetail_price);
        // A non-empty mapped price replaces the selling price and marks the price view as mapped.
        // Otherwise the selling price is shown and the mapped-price notice is hidden.
        boolean isMappedPrice = skuDetail.getMapPrice() != null && skuDetail.getMapPrice().length() != 0;
        if (isMappedPrice) {
            price.setText(skuDetail.getMapPrice());
            price.setMapped(true);
        } else {
            price.setText(skuDetail.getPrice());
            TextView mappedPriceMessage = (TextView) v.findViewById(R.id.skuDetail_mappedPriceMessage);
            mappedPriceMessage.setVisibility(View.GONE);
        }

        TextView uom = (TextView) v.findViewById(R.id.skuDetail_uom);
        // The unit of measure is shown after a slash, so "EA" appears as "/EA".
        uom.setText("/" + skuDetail.getUom());

        ImageView imView = (ImageView) v.findViewById(R.id.skuDetail_image);
        // Without a medium image, the image view gets neither a loaded picture nor a tap handler.
        // The same test guards the mag-glass icon below.
        if(skuDetail.getMediumImage() != null) {
            new LoadImagesProcessor(imView, 0).execute(new String[] {ImageType.SKU.getStrId(), skuDetail.getMediumImage()});
            imView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.getContext().startActivity(ProductIntentFactory.launchSkuDetailImage(skuDetail));
                }
            });
        }
        
        ImageView skuDetailMagGlassImage = (ImageView) v.findViewById(R.id.skuDetail_mag_glass_image);
        if(skuDetail.getMediumImage() != null) {
            skuDetailMagGlassImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.getContext().startActivity(ProductIntentFactory.launchSkuDetailImage(skuDetail));
                }
            });
        }
        
        // A rating of 0.0 means no reviews, so the rating image keeps its layout state and gets no
        // tap handler. Otherwise the rating is turned into a rating image address, and a tap opens
        // the reviews for this SKU.
        if (skuDetail.getRating() != 0.0) {
            ImageView productRatingImageViewView = (ImageView) v.findViewById(R.id.skuDetail_product_reviews_rating_image);
            LoadImagesProcessor ratingLoader = new LoadImagesProcessor(productRatingImageViewView, 0);
            ratingLoader.execute(new String[] {ImageType.PRODUCT_REVIEWS.getStrId(), ProductReviewsAdaptor.populateProductRatingUrl("" + skuDetail.getRating())});
            
            productRatingImageViewView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Executor.startActivity(v.getContext(), new ODIntent("productReviews", skuDetail.getSku(), "1"));
                }
            });
        }
        
        //Set up availability
        setupAvailability(v, baseActivity.getResources(), skuDetail.getAvailability());
        
        Button addToCartButton = (Button) v.findViewById(R.id.skuDetail_addToCart_button);
        // Walk-in-only and customizable products can't be added here, so the quantity field and
        // the button are hidden. If both flags hold, the walk-in message is set second and
        // replaces the customizable one. An empty message string leaves the notice in its layout
        // state.
        if (skuDetail.getAvailability().isWalkInOnly() || skuDetail.isCustomizable()) {
            addToCartButton.setVisibility(View.GONE);
            
            EditText qtyEditText = (EditText) v.findViewById(R.id.skuDetail_qty);
            qtyEditText.setVisibility(View.GONE);

            TextView noAddToCartTextView = (TextView) v.findViewById(R.id.skuDetail_no_add_to_cart_message);
            if (skuDetail.isCustomizable()) {
                String msg = baseActivity.getString(R.string.skudetail_noaddtocart_customizable);
                if (msg.length() > 0) {
                    noAddToCartTextView.setVisibility(View.VISIBLE);
                    noAddToCartTextView.setText(msg);
                }
            }
            
            if (skuDetail.getAvailability().isWalkInOnly()) {
                String msg = baseActivity.getString(R.string.skudetail_noaddtocart_walkinonly);
                if (msg.length() > 0) {
                    noAddToCartTextView.setVisibility(View.VISIBLE);
                    noAddToCartTextView.setText(msg);
                }
            }
        }
        // The listener is attached in every case, including when the button was just hidden.
        addToCartButton.setOnClickListener(new AddToCartClickListener(skuDetail));
        
        return v;
    }

    /**
     * Needs the activity's content view to contain skudetail_list. The listener reads rows by
     * position, so the adapter's row order must match the positions the listener expects.
     */
    public static void setupSkuDetailAdaptorAndListeners(BaseActivity baseActivity, SkuPageJSON skuDetail) {
        // Setup to skudetail_menu_row
        ListView menuListView = (ListView)baseActivity.findViewById(R.id.skudetail_list);
        SkuDetailAdaptor skuDetailAdaptor = new SkuDetailAdaptor(baseActivity, R.layout.skudetail_menu_row, skuDetail);
        menuListView.setAdapter(skuDetailAdaptor);
        SkuDetailTabListener skuDetailTabListener = new SkuDetailTabListener(skuDetail);
        menuListView.setOnItemClickListener(skuDetailTabListener);
    }


	/**
	 * Fills the tablet refinement tree and expands the active refinements. The expanding comes
	 * after setAdapter, because the groups exist only once the adapter is attached.
	 */
	public static void setupRefinements(BaseActivity baseActivity, SkuListInfo skuListInfo) {
		ExpandableListView expandableListView = (ExpandableListView) baseActivity.findViewById(R.id.sku_list_refinement_view);
		SkuListRefinementTreeAdaptor skuListRefinementTreeAdaptor = new SkuListRefinementTreeAdaptor(baseActivity, expandableListView, R.layout.skulist_refinement_row, R.layout.skulist_refinement_child_row, skuListInfo);

		expandableListView.setAdapter(skuListRefinementTreeAdaptor);
		skuListRefinementTreeAdaptor.expandActiveRefinements();
	}
	
	/**
	 * Each availability row pairs an icon with a label. The delivery row is hidden without
	 * delivery and relabeled for delivery-only; when delivery is offered but not exclusive, it
	 * keeps its layout state. Pickup shows exactly when pickup is offered. The stores row shows
	 * when walk-in or pickup is offered, and it switches to the stores-only wording for
	 * walk-in-only products.
	 */
	private static void setupAvailability(View v, Resources res, SkuPageAvailabilityJSON availability) {
	    
	    ImageView imageOnline = (ImageView) v.findViewById(R.id.skuDetail_image_online);
	    TextView online = (TextView) v.findViewById(R.id.skuDetail_online);
	    if (!availability.isDelivery()) {
	        imageOnline.setVisibility(View.GONE);
	        online.setVisibility(View.GONE);
	    } else if (availability.isDeliveryOnly()) {
	        online.setText(res.getString(R.string.skudetail_deliveryOnly));
	        imageOnline.setVisibility(View.VISIBLE);
	        online.setVisibility(View.VISIBLE);
	    }
	    
	    ImageView imagePickup = (ImageView) v.findViewById(R.id.skuDetail_image_pickup);
	    TextView pickup = (TextView) v.findViewById(R.id.skuDetail_pickup);
	    if (!availability.isPickup()) {
	        imagePickup.setVisibility(View.GONE);
	        pickup.setVisibility(View.GONE);
	    } else {
	        imagePickup.setVisibility(View.VISIBLE);
	        pickup.setVisibility(View.VISIBLE);
	    }
	    
	    ImageView imageStores = (ImageView) v.findViewById(R.id.skuDetail_image_stores);
	    TextView stores = (TextView) v.findViewById(R.id.skuDetail_stores);
	    stores.setText(res.getString(R.string.skudetail_soldInStores));
	    if (!availability.isWalkIn() && !availability.isPickup()) {
	        imageStores.setVisibility(View.GONE);
	        stores.setVisibility(View.GONE);
	    } else {
	        imageStores.setVisibility(View.VISIBLE);
	        stores.setVisibility(View.VISIBLE);
	    }
	    
	    if (availability.isWalkInOnly()) {
	        stores.setText(res.getString(R.string.skudetail_soldInStoresOnly));
	    }
	}
	
	/**
	 * Shows or hides the three tablet panes and sets each pane that is present to half the value
	 * from TabletHelper.getPixelCount. A pane missing from the current layout is skipped, because
	 * findViewById returns null for it.
	 */
	public static void makeVisible(BaseActivity baseActivity, boolean refinementVisible, boolean skuListVisible,
			boolean skuDetailVisible) {
		//skulist_refinement_tablet
		LinearLayout skuRefinementLinearLayout = (LinearLayout) baseActivity.findViewById(R.id.skulist_refinement_tablet);
		int halfWidth = TabletHelper.getPixelCount(baseActivity.getWindowManager()) / 2;
		if (skuRefinementLinearLayout != null) {
			skuRefinementLinearLayout.setVisibility(refinementVisible ? View.VISIBLE : View.GONE);
		    // The width is changed on the existing layout params and then set back so the view
		    // takes the new size. forceLayout marks the view to be measured again on the next
		    // layout pass.
		    ViewGroup.LayoutParams layoutParams = skuRefinementLinearLayout.getLayoutParams();
		    layoutParams.width = halfWidth;
		    skuRefinementLinearLayout.setLayoutParams(layoutParams);
		    skuRefinementLinearLayout.forceLayout();
		}
		
		LinearLayout skuListLinearLayout = (LinearLayout) baseActivity.findViewById(R.id.skulist_tablet);
		if (skuListLinearLayout != null) {
			skuListLinearLayout.setVisibility(skuListVisible ? View.VISIBLE : View.GONE);
		    ViewGroup.LayoutParams layoutParams = skuListLinearLayout.getLayoutParams();
		    layoutParams.width = halfWidth;
		    skuListLinearLayout.setLayoutParams(layoutParams);
		    skuListLinearLayout.forceLayout();
		}
		
		LinearLayout skuDetailLinearLayout = (LinearLayout) baseActivity.findViewById(R.id.skulist_skudetail_tablet);
		if (skuDetailLinearLayout != null) {
			skuDetailLinearLayout.setVisibility(skuDetailVisible ? View.VISIBLE : View.GONE);
		    ViewGroup.LayoutParams layoutParams = skuDetailLinearLayout.getLayoutParams();
		    layoutParams.width = halfWidth;
		    skuDetailLinearLayout.setLayoutParams(layoutParams);
		    skuDetailLinearLayout.forceLayout();
		}    
	}
}
