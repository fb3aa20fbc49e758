package com.draronix.mobile.ui.catalog;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.draronix.mobile.service.base.BaseJSON;
import com.draronix.mobile.service.catalog.transfer.ProductReviewsJSON;
import com.draronix.mobile.service.catalog.transfer.ReviewDetailMobile;
import com.draronix.mobile.service.util.SafeConvert;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.ImageType;
import com.draronix.mobile.ui.util.LoadImagesProcessor;
import com.draronix.mobile.ui.util.ODIntent;
import com.draronix.mobile.ui.util.ODIntentCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * This ADAPTOR puts all of the data from the PRODUCT REVIEWS Dynamic Data into
 * our table to display
 */
public class ProductReviewsAdaptor extends BaseAdapter implements ODIntentCallback {

    private Context context;
    private int rowResID;
    private ProductReviewsJSON productReviewsJSON;

    /**
     * Holds the non-null reviews from every page loaded so far, in arrival order. Later pages are
     * appended in asynCallback.
     */
    private List<ReviewDetailMobile> productReviews = new ArrayList<ReviewDetailMobile>();
    /**
     * Blocks a second page request while one is in flight. It is set in processNextPage and
     * cleared in asynCallback.
     */
    private boolean processingPagination = false;
    /**
     * Becomes true once the latest page covers totalReviews. After that the spinner row is dropped
     * from the count.
     */
    private boolean finishedLoading = false;

    /**
     * The Constructor takes a rowResID allowing us to use the
     * R.layout.product_reviews_row from the caller to identify the row we want to use
     */
    public ProductReviewsAdaptor(Context context, int rowResID, ProductReviewsJSON productReviewsJSON) {
        super();
        this.context = context;
        this.rowResID = rowResID;
        this.productReviewsJSON = productReviewsJSON;

        // the populate the productReviews list
        for (ReviewDetailMobile productReview : productReviewsJSON.getReviews()) {
            if (productReview != null) {
                productReviews.add(productReview);
            }
        }
        finishedLoading = !doWeHaveNextPage();
    }

    /**
     * We don't want to show a processing row if we are already done.
     */
    @Override
    public int getCount() {
        // Adds one trailing spinner row while more pages remain. For example, 10 loaded reviews
        // with more to come give 11 rows.
        return productReviews.size() + (isDisplayProcessing() ? 1 : 0);
    }

    protected boolean isDisplayProcessing() {
        return !finishedLoading;
    }

    protected boolean isDisplayProcessingRow(int position) {
        return (position == getCount() - 1) && isDisplayProcessing();
    }

    /**
     * Get the data item associated with the specified position in the data set.
     */
    @Override
    public ReviewDetailMobile getItem(int position) {
        // Valid only for positions below the number of loaded reviews. getView handles the spinner
        // row before calling this.
        return productReviews.get(position);
    }

    /**
     * Get the row id associated with the specified position in the list.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * This gets us a View that displays product review data at the specified
     * position in the productReviews set.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v;

        // Drawing the spinner row is what requests the next page, so pages load as the user
        // scrolls to the end.
        if (isDisplayProcessingRow(position)) {
            // do the pagination work...
            processNextPage();

            // display last row with processing spinner.
            v = View.inflate(context, R.layout.product_reviews_processing, null);

        } else {
            ReviewDetailMobile productReviewsRow = getItem(position);

            // NOTE: notice that the convertView is ignored.
            v = View.inflate(context, rowResID, null);

            // product rating image display
            ImageView imView = (ImageView) v.findViewById(R.id.product_reviews_rating_image);
            // The rating text becomes the image path, e.g. 4.5 becomes "4_5/5/rating.gif".
            new LoadImagesProcessor( imView, 0 ).execute(ImageType.PRODUCT_REVIEWS.getStrId(), ProductReviewsAdaptor.populateProductRatingUrl(""+productReviewsRow.getRating()));

            // date by reviewer name
            TextView productReviewsDateByReviewerName = (TextView) v.findViewById(R.id.product_reviews_date_by_reviewer_name);
            productReviewsDateByReviewerName.setText(productReviewsRow.getDate() + " by " + productReviewsRow.getReviewerName());

            // review title
            TextView productReviewsTitle = (TextView) v.findViewById(R.id.product_reviews_title);
            productReviewsTitle.setText(productReviewsRow.getTitle());

            // pros
            if (productReviewsRow.getPros().size() != 0) {
                TextView productReviewsPros = (TextView) v.findViewById(R.id.product_reviews_pros);
                // The text is parsed as HTML, so markup inside the pros is rendered rather than
                // shown.
                productReviewsPros.setText(Html.fromHtml(getConcatenatedPros(productReviewsRow.getPros())));
            } else {
                TextView productReviewsPros = (TextView) v.findViewById(R.id.product_reviews_pros);
                productReviewsPros.setVisibility(View.GONE);
            }

            // cons
            if (productReviewsRow.getCons().size() != 0) {
                TextView productReviewsCons = (TextView) v.findViewById(R.id.product_reviews_cons);
                productReviewsCons.setText(Html.fromHtml(getConcatenatedCons(productReviewsRow.getCons())));
            } else {
                TextView productReviewsCons = (TextView) v.findViewById(R.id.product_reviews_cons);
                productReviewsCons.setVisibility(View.GONE);
            }

            // hide our blank review text
            if (productReviewsRow.getReviewText() == null || productReviewsRow.getReviewText().length() == 0) {
                TextView productReviewsText = (TextView) v.findViewById(R.id.product_reviews_text);
                productReviewsText.setVisibility(View.GONE);
            }

            // else set the Text
            else {
                TextView productReviewsText = (TextView) v.findViewById(R.id.product_reviews_text);
                productReviewsText.setText(productReviewsRow.getReviewText());
            }
        }

        return v;
    }

    /**
     * Together with the flag, synchronized allows only one request until the callback clears it.
     * Repeated spinner-row draws in the meantime do nothing.
     */
    private synchronized void processNextPage() {
        if (!processingPagination) {

            // *stop* further pagination processing until we're done with this one.
            processingPagination = true;

            // A missing or unparseable page number counts as 0. The request asks for the page
            // after the last one loaded.
            int pageNum = SafeConvert.convertStringToInteger(productReviewsJSON.getPageNumber(), 0);

            // call back here will take care of concatenating data.
            ODIntent intent = new ODIntent("productReviews", productReviewsJSON.getSkuId(), pageNum + 1);
            // The response comes back through asynCallback, which appends its reviews.
            intent.setOdIntentCallback(this);
            Executor.startActivity(context, intent);
        }
    }

    @Override
    public void asynCallback(BaseJSON baseJSON) {
        // A response of any other type adds nothing, but the lock below is still released.
        if (baseJSON != null && baseJSON instanceof ProductReviewsJSON) {

            // Replacing the JSON advances the page number and counts used by doWeHaveNextPage and
            // the next request.
            this.productReviewsJSON = (ProductReviewsJSON) baseJSON;

            // the populate the productReviews list
            for (ReviewDetailMobile productReview : productReviewsJSON.getReviews()) {
                if (productReview != null) {
                    productReviews.add(productReview);
                }
            }

            finishedLoading = !doWeHaveNextPage();
            notifyDataSetChanged();
        }

        // make sure we let go of the pagination lock. otherwise it's never going to load for us again
        processingPagination = false;
    }

    /**
     * More pages remain while totalReviews exceeds pageSize * (pageNumber + 1). For example, total
     * 25 and size 10 give true at page 1 (20 covered) and false at page 2 (30 covered).
     */
    private boolean doWeHaveNextPage() {
        int pageSize = productReviewsJSON.getPageSize();
        int totalNumber = productReviewsJSON.getTotalReviews();
        int pageNumber = SafeConvert.convertStringToInteger(productReviewsJSON.getPageNumber(), 0);

        // do we have more list items to get?
        return (totalNumber - (pageSize * (pageNumber + 1))) > 0;
    }

    /**
     * Examples: "4" becomes "4/5/rating.gif", "" becomes "0/5/rating.gif", "3.5" becomes
     * "3_5/5/rating.gif", and null becomes "".
     */
    public static String populateProductRatingUrl(String productRating) {
            String productRatingUrl = "";

            if (productRating != null) {
                    if (productRating.indexOf(".") == -1) {
                            if (productRating.length() != 0) {
                                    productRatingUrl = productRating+"/5/rating.gif";
                            } else {
                                    productRatingUrl = "0/5/rating.gif";
                            }
                    } else {
                            int dotLocation = productRating.indexOf(".");
                            String x = productRating.substring(0, dotLocation);
                            String y = productRating.substring(dotLocation+1);
                            productRatingUrl = x + "_" + y+"/5/rating.gif";
                    }
            }

            return productRatingUrl;
    }

    /**
     * Returns "" for an empty list. Otherwise it returns a bold label followed by each item after
     * a space, e.g. ["Light","Cheap"] becomes "<b>Pros:</b> Light Cheap".
     */
    private String getConcatenatedPros(List<String> productReviewsPros) {
        String concatPros = "";

        if (productReviewsPros.size() != 0) {
            concatPros="<b>Pros:</b>";
        }

        for (int i=0; i < productReviewsPros.size(); i++) {
            concatPros += " "+productReviewsPros.get(i);
        }

        return concatPros;
    }

    /**
     * This is the same format as getConcatenatedPros, with a "Cons:" label.
     */
    private String getConcatenatedCons(List<String> productReviewsCons) {
        String concatCons = "";

        if (productReviewsCons.size() != 0) {
            concatCons="<b>Cons:</b>";
        }

        for (int i=0; i < productReviewsCons.size(); i++) {
            concatCons += " "+productReviewsCons.get(i);
        }

        return concatCons;
    }
}
