/*
 * Builds the "more" menu screen. It reads the locally stored login state and, when the user is
 * signed in, adds the account number to the account title and the user name to the login button.
 * Each button is wired to open another screen. Most buttons go through Executor with a named
 * ODIntent; the ink finder, terms and login/logout buttons start Android Intents directly. The
 * login listener reads the stored state again on each click, so it picks login or logout from the
 * state at click time rather than at screen creation.
 */
package com.draronix.mobile.ui.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.draronix.mobile.service.account.transfer.LoginJSON;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.consumable.InkTonerLandingSavedListener;
import com.draronix.mobile.ui.factory.GeneralIntentFactory;
import com.draronix.mobile.ui.factory.StoreLocatorIntentFactory;
import com.draronix.mobile.ui.home.PreferencesHelper;
import com.draronix.mobile.ui.util.BaseActivity;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.ODIntent;
import com.draronix.mobile.ui.util.StateHelper;

public class MoreDetailActivity extends BaseActivity
{
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more);

		// Use the locally stored login state
		LoginJSON loginJSON = StateHelper.getInstance().getLoginJSON(this);

		// An empty account number counts as signed out. For example "" gives false, so the title
		// and button keep their layout text.
		boolean authenticated = !loginJSON.getAccountNbr().equals("");

		TextView accountTitle = (TextView) findViewById(R.id.more_account_title);
		// Text is appended to the layout's own title, e.g. title + " # " + account number when
		// signed in, and nothing when signed out.
		accountTitle.setText(accountTitle.getText().toString() + (authenticated ? " # " + loginJSON.getAccountNbr() : ""));

		Button loginButton = (Button) findViewById(R.id.more_login_button);
		loginButton.setOnClickListener(loginListener);

		if (authenticated)
		{
			// The logout label is joined to the user name with a space.
			loginButton.setText(getResources().getString(R.string.more_logout) + " " + loginJSON.getUserName());
		}

		Button browseButton = (Button) findViewById(R.id.more_browse_button);
		browseButton.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				Executor.startActivity(v.getContext(), new ODIntent("browseHierarchy"));
			}
		});

		Button inkfinderButton = (Button) findViewById(R.id.more_inkfinder_button);
		inkfinderButton.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// This goes by a plain Intent action, not through Executor.
				startActivity(new Intent("inkTonerFinderLanding"));
			}
		});

		Button checkoutButton = (Button) findViewById(R.id.more_checkout_button);
		checkoutButton.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				Executor.startActivity(v.getContext(), new ODIntent("submitOrder"));
			}
		});

		Button orderHistoryButton = (Button) findViewById(R.id.more_orderhistory_button);
		orderHistoryButton.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				Executor.startActivity(v.getContext(), new ODIntent("orderHistoryList"));
			}
		});

		Button wlrButton = (Button) findViewById(R.id.more_wlr_button);
		wlrButton.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				Executor.startActivity(v.getContext(), new ODIntent("wlrDetail"));
			}
		});

		Button preferredStoresButton = (Button) findViewById(R.id.more_preferred_stores_button);
		preferredStoresButton.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// The saved stores from PreferencesHelper become the parameters of the store-list
				// request.
				ODIntent forwardIntent = new ODIntent("storeLocatorList",
					PreferencesHelper.getSavedStores(v.getContext()));
				// Success and failure both lead to the favorites list
				ODIntent successFailureIntent = new ODIntent("storeFavoritesList");
				// One intent, marked as processing finished, is shared as both the success and the
				// failure target.
				successFailureIntent.setProcessingFinished(true);
				forwardIntent.setSuccessIntent(successFailureIntent);
				forwardIntent.setFailureIntent(successFailureIntent);
				Executor.startActivity(v.getContext(), forwardIntent);
			}
		});

		Button preferredPrintersButton = (Button) findViewById(R.id.more_preferred_printers_button);
		preferredPrintersButton.setOnClickListener(new InkTonerLandingSavedListener(this));

		Button contactUs = (Button) findViewById(R.id.more_contactus_button);
		contactUs.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				Executor.startActivity(v.getContext(), new ODIntent("contactUs"));
			}
		});

		Button tacButton = (Button) findViewById(R.id.more_tac_button);
		tacButton.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				startActivity(StoreLocatorIntentFactory.getInstance().launchTerms());
			}
		});

	}

	/**
	 * An instance field, so it already exists when onCreate attaches it to the login button.
	 */
	private View.OnClickListener loginListener = new View.OnClickListener()
	{
		public void onClick(View v)
		{
			LoginJSON loginJSON = StateHelper.getInstance().getLoginJSON(v.getContext());
			boolean authenticated = !loginJSON.getAccountNbr().equals("");
	
			// Signed in leads to the activity registered for the "logout" action. Signed out leads
			// to the login page intent from GeneralIntentFactory.
			if (authenticated)
			{				
				v.getContext().startActivity(new Intent("logout"));
			}
			else
			{
                startActivity(GeneralIntentFactory.getInstance().launchLoginPage());
			}
		}
	};

}
