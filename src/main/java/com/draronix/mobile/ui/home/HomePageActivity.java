/*
 * Builds the home screen: a search box, voice and barcode search buttons, category and ink-finder
 * shortcuts, a swipeable ad carousel and a login or logout strip. onCreate wires every section.
 * onRestart rebuilds the ads and the login strip and fires the page-view tag again. Ads arrive
 * asynchronously: setupAds starts an "ads" request with this activity as callback, asynCallback
 * adds one image view per ad, and asynImageCallback removes the placeholder banner when the first
 * image loads. A tap on an ad maps the carousel's displayed index back into adsMobile to choose a
 * destination from that ad's click URL.
 */
package com.draronix.mobile.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.draronix.mobile.service.account.transfer.LoginJSON;
import com.draronix.mobile.service.ads.transfer.AdDetailMobile;
import com.draronix.mobile.service.ads.transfer.AdsMobile;
import com.draronix.mobile.service.base.BaseJSON;
import com.draronix.mobile.service.util.CoremetricsService;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.ads.AdsDelegate;
import com.draronix.mobile.ui.catalog.BrowseHierarchyHelper;
import com.draronix.mobile.ui.catalog.SearchOnEditorActionListener;
import com.draronix.mobile.ui.factory.GeneralIntentFactory;
import com.draronix.mobile.ui.util.BaseActivity;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.ImageType;
import com.draronix.mobile.ui.util.LoadImagesProcessor;
import com.draronix.mobile.ui.util.ODImageCallback;
import com.draronix.mobile.ui.util.ODIntent;
import com.draronix.mobile.ui.util.ODIntentCallback;
import com.draronix.mobile.ui.util.StateHelper;

public class HomePageActivity extends BaseActivity implements ODIntentCallback,
		ODImageCallback {

	/**
	 * Carousel of ad views, looked up again on every setupAds call and reached by the gesture and
	 * click handlers through getVf.
	 */
	private AdsViewFlipper vf;
	private Animation slideLeftIn;
	private Animation slideLeftOut;
	private Animation slideRightIn;
	private Animation slideRightOut;
	/**
	 * Starts empty, so onAdClick finds no ads until asynCallback replaces it with the loaded list.
	 */
	private AdsMobile adsMobile = new AdsMobile();
	/**
	 * True while the placeholder banner sits at index 0 of the carousel. The first loaded ad image
	 * clears it, so the placeholder is removed only once.
	 */
	private boolean defaultImageExists = false;
	private SearchHandler searchHandler = new SearchHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.homepage);

		search();
		inkFinder();
		browseHierarchyButtons();
		setupAds(false);
		setupVoiceSearch();
		setupBarcodeSearch();
		throwCMTag();
		setupLoginSection();
	}

	/**
	 * Loads the four slide animations, which the getters expose, and attaches touch and click
	 * handling to the current carousel.
	 */
	private void handleAdGestures() {
		slideLeftIn = AnimationUtils.loadAnimation(this, R.anim.slide_left_in);
		slideLeftOut = AnimationUtils.loadAnimation(this, R.anim.slide_left_out);
		slideRightIn = AnimationUtils.loadAnimation(this, R.anim.slide_right_in);
		slideRightOut = AnimationUtils.loadAnimation(this,
				R.anim.slide_right_out);
		final GestureDetector gestureDetector = new GestureDetector(
				new SwipeGestureDetector(this));
		getVf().setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				// A recognised swipe stops and restarts automatic flipping so the carousel keeps
				// cycling after manual navigation. Other touches return false and fall through to
				// the click listener.
				if (gestureDetector.onTouchEvent(event)) {
					getVf().stopFlipping();
					getVf().startFlipping();
					return true;
				}

				return false;
			}
		});
		// Flipping is stopped before dispatching so the carousel stays on the tapped ad.
		getVf().setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				getVf().stopFlipping();
				onAdClick(v);
			}
		});
	}

	private void setupAds(boolean forceRefresh) {

		TextView viewFlipperDot1 = (TextView) findViewById(R.id.viewFlipperDot01);
		TextView viewFlipperDot2 = (TextView) findViewById(R.id.viewFlipperDot02);
		TextView viewFlipperDot3 = (TextView) findViewById(R.id.viewFlipperDot03);

		vf = (AdsViewFlipper) findViewById(R.id.ViewFlipper01);
		vf.setViewFlipperDots(new TextView[] { viewFlipperDot1,
				viewFlipperDot2, viewFlipperDot3 });

		// Clearing first keeps a restart from appending a second set of ads to the ones already
		// shown.
		vf.removeAllViews();

		vf.setInAnimation(AnimationUtils.loadAnimation(this,
				R.layout.slide_in_right));
		vf.setOutAnimation(AnimationUtils.loadAnimation(this,
				R.layout.slide_out_left));

		// With nothing cached, a placeholder banner fills the carousel until real images load.
		// Otherwise the flag stays false, so asynImageCallback removes nothing.
		if (!AdsDelegate.isAdsCached(getResources())) {
			View v = View.inflate(this, R.layout.ad_default, null);

			vf.addView(v);
			defaultImageExists = true;
		} else
			defaultImageExists = false;

		ODIntent intent = new ODIntent("ads");
		intent.setOdIntentCallback(this);
		Executor.startActivity(this, intent);

		handleAdGestures();
	}

	private void search() {
		AutoCompleteTextView searchText = (AutoCompleteTextView) findViewById(R.id.browsehierarchy_search);
		SearchOnEditorActionListener searchListener = new SearchOnEditorActionListener(
				this);

		searchText.setOnEditorActionListener(searchListener);
	}

	private void inkFinder() {
		Button inkFinderButton = (Button) findViewById(R.id.homepage_inkfinder_button);
		inkFinderButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent("inkTonerFinderLanding"));

			}
		});
	}

	private void browseHierarchyButtons() {
		Resources resources = getResources();

		Button officeSuppliesButton = (Button) findViewById(R.id.homepage_officesupplies_button);
		Button furnitureButton = (Button) findViewById(R.id.homepage_furniture_button);
		Button technologyButton = (Button) findViewById(R.id.homepage_technology_button);

		officeSuppliesButton.setOnClickListener(new BrowseHierarchyHomeListener(
				resources.getString(R.string.environment_endeca_officesupplies_id),
				resources.getString (R.string.home_officesupplies_description),
				this));
		furnitureButton.setOnClickListener(new BrowseHierarchyHomeListener(
				resources.getString(R.string.environment_endeca_furniture_id),
				resources.getString (R.string.home_furniture_description),
				this));
		technologyButton.setOnClickListener(new BrowseHierarchyHomeListener(
				resources.getString(R.string.environment_endeca_technology_id),
				resources.getString (R.string.home_technology_description),
				this));
	}

	private void setupVoiceSearch() {
		final Button voiceButton = (Button) findViewById(R.id.buttonVoiceSearch);
		voiceButton.setOnClickListener(searchHandler.voiceSearchListener);
	}

	private void setupBarcodeSearch() {
		final Button barcodeButton = (Button) findViewById(R.id.buttonBarcodeSearch);
		barcodeButton.setOnClickListener(searchHandler.barcodeSearchListener);
	}

	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	public void onProviderEnabled(String provider) {
	}

	public void onProviderDisabled(String provider) {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {

		// Only successful results are handed to the search handler, together with their request
		// code.
		if (resultCode == Activity.RESULT_OK) {
			searchHandler.execute(requestCode, data);
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Routes by click URL prefix. The prefixes are distinct, so at most one branch matches, and an
	 * unrecognised URL does nothing.
	 */
	private void onAdClick(View vw) {

		int position = vf.getDisplayedChild();
		ODIntent intent;
		// Skips indexes past the loaded ads, for example a tap made before asynCallback has filled
		// the list.
		if (position < adsMobile.getAdDetails().size()) {
			AdDetailMobile adDetail = adsMobile.getAdDetails().get(position);
			String clickTag = adDetail.getClickURL();
			if (clickTag.startsWith("tt://browse")) {
				if (clickTag.equals("tt://browse"))
					Executor
							.startActivity(this, new ODIntent(
									"browseHierarchy"));
				else if (clickTag.length() > 12)
					BrowseHierarchyHelper.startBrowseHierarchy(this, clickTag
								.substring(12), "");
			}
			if (clickTag.startsWith("tt://menu/DealsViewController/") && clickTag.length() > 30) {
				intent = new ODIntent("deals", clickTag.substring(30));
				Executor.startActivity(this, intent);
			}

			if (clickTag.startsWith("tt://product/") && clickTag.length() > 13) {
				intent = new ODIntent("skuDetail", clickTag
						.substring(13));
				Executor.startActivity(this, intent);
			}
			// This tag alone is matched case-insensitively. It opens the same screen as the ink
			// finder button.
			if (clickTag
					.equalsIgnoreCase("tt://menu/InkSearchViewController")) {
				startActivity(new Intent("inkTonerFinderLanding"));
			}

		}
	}

	@Override
	public synchronized void asynCallback(BaseJSON baseJSON) {
		this.adsMobile = (AdsMobile) baseJSON;
		for (AdDetailMobile adDetail : this.adsMobile.getAdDetails()) {
			ImageView img = new ImageView(this);
			vf.addView(img);			
			new LoadImagesProcessor(img, R.drawable.banner_deals_default, this)
					.execute(new String[] { ImageType.ADS.getStrId(),
							adDetail.getImageURL() });
		}
	}

	// Drops the placeholder ad once the first real ad image has loaded
	@Override
	public synchronized void asynImageCallback(Bitmap bitmap) {
		// Removing index 0 targets the placeholder because asynCallback only appends ad views
		// after it.
		if (defaultImageExists) {
			defaultImageExists = false;
			vf.removeViewAt(0);
			vf.getChildAt(0);
		}
	}

	public AdsViewFlipper getVf() {
		return vf;
	}

	public Animation getSlideLeftIn() {
		return slideLeftIn;
	}

	public Animation getSlideLeftOut() {
		return slideLeftOut;
	}

	public Animation getSlideRightIn() {
		return slideRightIn;
	}

	public Animation getSlideRightOut() {
		return slideRightOut;
	}

	/**
	 * Re-running setup refreshes the ads and the login strip when the user returns, for example
	 * after logging in or out.
	 */
	@Override
	public void onRestart() {
		super.onRestart();
		setupAds(true);
		setupLoginSection();
		throwCMTag();
	}

	private void throwCMTag() {
		CoremetricsService.getInstance().firePageViewTag(this,
				"ANDROID_APP:HOME");
	}

	/**
	 * Both variants reuse the same text view and button, relabelling them and replacing the click
	 * listener, so a later call fully overrides an earlier one.
	 */
	private void setupLoginSection() {
		Resources resources = getResources();

		LoginJSON login = StateHelper.getInstance().getLoginJSON(this);
		// An empty account number means nobody is logged in.
		boolean isLoggedIn = !login.getAccountNbr().equals("");
		if (!isLoggedIn) {
			TextView displayName = (TextView) findViewById(R.id.login_display_name);
			displayName.setText(resources
					.getString(R.string.login_heading));
			Button loginButton = (Button) findViewById(R.id.button_logout);
			loginButton.setText(resources.getString(R.string.login_sub_heading));
			loginButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View paramView) {
					paramView
							.getContext()
							.startActivity(
									GeneralIntentFactory.getInstance()
											.launchLoginPage());

				}
			});
		} else {
			TextView displayName = (TextView) findViewById(R.id.login_display_name);
			displayName.setText(resources
					.getString(R.string.login_heading2)
					+ " " + login.getUserName());
			Button logoutButton = (Button) findViewById(R.id.button_logout);
			logoutButton
					.setText(resources.getString(R.string.logout_sub_heading));
			logoutButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View paramView) {
					Executor.startActivity(paramView.getContext(), new ODIntent(
							"logout"));
				}
			});
		}

	}
}
