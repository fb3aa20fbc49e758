/*
 * A list adapter that shows search result products and loads more pages on demand. It keeps only
 * the rows that have a SKU and counts the dropped ones. While loaded plus dropped rows fall short
 * of the total, it adds a trailing processing row. Drawing that row starts a request for the next
 * page with this adapter as the callback. asynCallback then appends that page, or, for a reply
 * that isn't paging, replaces the whole list.
 */
package com.draronix.mobile.ui.catalog;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.draronix.mobile.service.base.BaseJSON;
import com.draronix.mobile.service.catalog.transfer.SearchJSON;
import com.draronix.mobile.service.catalog.transfer.SearchSkuJSON;
import com.draronix.mobile.service.util.SafeConvert;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseActivity;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.ImageType;
import com.draronix.mobile.ui.util.LoadImagesProcessor;
import com.draronix.mobile.ui.util.ODIntent;
import com.draronix.mobile.ui.util.ODIntentCallback;

import java.util.ArrayList;
import java.util.List;

public class SkuListAdaptor extends BaseAdapter implements ODIntentCallback{
	
	private List<SearchSkuJSON> skuList = new ArrayList<SearchSkuJSON>();
	private SkuListInfo skuListInfo = new SkuListInfo();
	private BaseActivity baseActivity;
	private int rowResID;
	/**
	 * The page number passed to the pagination query builder. It starts at 1, rises after each
	 * appended page and goes back to 1 when a new result set replaces the list.
	 */
	private int page = 1;
	/**
	 * Set while a page request is outstanding, so redrawing the processing row sends no duplicate
	 * requests. Cleared when the page arrives.
	 */
	private boolean processingPagination = false;
	/**
	 * Results without a SKU that were dropped. They count toward progress, so the processing row
	 * disappears once every result has been seen.
	 */
	private int skippedRows = 0;
	private ListView skuListView;
	
	public SkuListAdaptor(BaseActivity baseActivity, int rowResID, SkuListInfo skuListInfo, ListView skuListView) {
		super();
		this.baseActivity = baseActivity;
		this.rowResID = rowResID;
		this.skuListInfo = skuListInfo;
		addNonEmptySkus(getSearchJSON().getSkus());
		this.skuListView = skuListView;
		updatePageTitle();
	}

    /**
     * The title is the search term, else the category description, else a fixed string, followed
     * by the total in parentheses, e.g. "drills (25)".
     */
    protected void updatePageTitle() {
    	String title;
        if (!SafeConvert.isEmpty(getSearchJSON().getSearchTerm())) {
            title = getSearchJSON().getSearchTerm();
        } else if (!SafeConvert.isEmpty(getSearchJSON().getCategoryDescription())) {
        	title = getSearchJSON().getCategoryDescription();
        } else {
        	title = baseActivity.getResources().getString(R.string.skulist_no_search_header);
        }
        baseActivity.setTitle(title + " (" + getSearchJSON().getTotalRecords() + ")");
    }
    
    public SkuListInfo getSkuListInfo() {
    	return skuListInfo;
    }
    
    protected SearchJSON getSearchJSON() {
    	return skuListInfo.getSearchJSON();
    }

	public BaseActivity getBaseActivity() {
		return baseActivity;
	}

	@Override
	public int getCount() {
		// Example: with 25 results in total, 20 shown and 2 dropped, 22 < 25, so the count is 21
		// and position 20 is the processing row.
		return skuList.size() + (isDisplayProcessing() ? 1 : 0);
	}
	
	protected boolean isDisplayProcessing() {
		return skuList.size() + skippedRows < getSearchJSON().getTotalRecords();
	}
	
	protected boolean isDisplayProcessingRow(int position) {
		return (position == getCount() - 1) && isDisplayProcessing();
	}
	
	/**
	 * Only product rows are clickable. getItem must not be called for the processing row's
	 * position, which lies past the end of skuList.
	 */
	public boolean isClickableRow(int position) {
		return position < skuList.size();
	}

	@Override
	public SearchSkuJSON getItem(int position) {
		return skuList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v;
		if (isDisplayProcessingRow(position)) {
			// Request the next page
			processNextPage();
			v = View.inflate(baseActivity, R.layout.skulist_processing, null);
		} else {
			final SearchSkuJSON skuListRow = getItem(position);  // Listener can not take position, that position may change when adjusting through pagination
			v = View.inflate(baseActivity, rowResID, null);
			TextView skuDescription = (TextView) v.findViewById(R.id.skulist_description);
			skuDescription.setText(Html.fromHtml(skuListRow.getDescription()));

			PriceTextView price = (PriceTextView) v.findViewById(R.id.skulist_price);
			boolean isMappedPrice = skuListRow.getMapPrice() != null && skuListRow.getMapPrice().length() != 0;
			if (isMappedPrice) {
				price.setText(skuListRow.getMapPrice());
				price.setMapped(true);
			} else {
				price.setText(skuListRow.getSellPrice());
				TextView mappedPriceMessage = (TextView) v.findViewById(R.id.skulist_mappedPriceMessage);
				mappedPriceMessage.setVisibility(View.GONE);
			}

			TextView sku = (TextView) v.findViewById(R.id.skulist_sku);
			sku.setText(skuListRow.getSku());

			ImageView imView = (ImageView) v.findViewById(R.id.skulist_image);
			new LoadImagesProcessor(imView, 0).execute(new String[] {ImageType.SKU.getStrId(), skuListRow.getMediumImage()});
			
			if (skuListRow.getRating() != 0.0) {
				ImageView productRatingImageViewView = (ImageView) v.findViewById(R.id.skulist_product_reviews_rating_image);
				LoadImagesProcessor ratingLoader = new LoadImagesProcessor(productRatingImageViewView, 0);
				ratingLoader.execute(new String[] {ImageType.PRODUCT_REVIEWS.getStrId(), ProductReviewsAdaptor.populateProductRatingUrl("" + skuListRow.getRating())});
				
				productRatingImageViewView.setOnClickListener(new View.OnClickListener() {
	                @Override
	                public void onClick(View v) {
	                    Executor.startActivity(v.getContext(), new ODIntent("productReviews", skuListRow.getSku(), "1"));
	                }
	            });
			}
		}
		return v;
	}

    /**
     * Synchronized with asynCallback, so the in-progress flag is checked and set under the same
     * lock the callback uses to clear it.
     */
    private synchronized void processNextPage() {
		if (!processingPagination) {
			processingPagination = true;
			String queryString = SearchHelper.getQueryStringPagination(baseActivity, getSearchJSON(), page);
			// A later page is a list even when it holds one product, so it is asked for in
			// refinement mode (SearchAsyncTask would otherwise answer a product page).
			ODIntent forwardIntent = new ODIntent("skuList", queryString, new SkuListInfo(
					skuListInfo.getActiveCategories(), getSearchJSON(), skuListInfo.getSortPositionSelected()), Boolean.TRUE);
			forwardIntent.setOdIntentCallback(this);
			Executor.startActivity(baseActivity, forwardIntent);
		}
	}

	public List<SearchSkuJSON> getSkuList() {
		return skuList;
	}

	public void invalidateViews() {
		skuListView.invalidateViews();
	}

	/**
	 * Replaces the rows and redraws the visible items, leaving the page number and dropped-row
	 * count as they were.
	 */
	public void setSkuList(List<SearchSkuJSON> skuList) {
		this.skuList = skuList;
		invalidateViews();
	}
	
	@Override
	public synchronized void asynCallback(BaseJSON baseJSON) {
		if (baseJSON != null && baseJSON instanceof SkuListInfo) {
			skuListInfo = (SkuListInfo) baseJSON;
			if (processingPagination) {
				addNonEmptySkus(skuListInfo.getSearchJSON().getSkus());
				processingPagination = false;
				page ++;
				notifyDataSetChanged();
			} else {
				skuList = new ArrayList<SearchSkuJSON>();
				skippedRows = 0;
				page = 1;
				addNonEmptySkus(skuListInfo.getSearchJSON().getSkus());
				notifyDataSetChanged();
				skuListView.setSelectionAfterHeaderView();
			}
		}
	}	

	/**
	 * SafeConvert.isEmpty decides which rows are dropped, and each dropped row adds one to
	 * skippedRows instead of being shown.
	 */
	private void addNonEmptySkus(List<SearchSkuJSON> skus) {
		for (SearchSkuJSON searchSkuJSON : skus) {
			if (!SafeConvert.isEmpty(searchSkuJSON.getSku())) {
				skuList.add(searchSkuJSON);
			} else {
				skippedRows++;
			}
		}
	}
}
