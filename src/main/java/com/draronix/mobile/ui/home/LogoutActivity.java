/*
 * Shows the logged-in user's name with buttons to log out or to open the login page again. A
 * non-empty account number from StateHelper means a user is logged in. Otherwise the screen starts
 * "moreDetail" instead and wires no buttons.
 */
package com.draronix.mobile.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.draronix.mobile.service.account.transfer.LoginJSON;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.factory.GeneralIntentFactory;
import com.draronix.mobile.ui.util.BaseActivity;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.ODIntent;
import com.draronix.mobile.ui.util.StateHelper;

public class LogoutActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.logout);
	
		LoginJSON login = StateHelper.getInstance().getLoginJSON(this);	
		boolean isLoggedIn = !login.getAccountNbr().equals("");
		if (!isLoggedIn){
			startActivity(new Intent("moreDetail"));
		} else {
			TextView displayName = (TextView)findViewById(R.id.display_name);
			displayName.setText(login.getUserName());
		
			Button logoutButton = (Button)findViewById(R.id.button_logout);
			Button reloginButton = (Button)findViewById(R.id.button_login);
			
			logoutButton.setOnClickListener(new View.OnClickListener() {	
				@Override
				public void onClick(View paramView) {
					// Starts the same "logout" request that the home screen's logout button
					// starts.
					Executor.startActivity(paramView.getContext(), new ODIntent("logout"));
				}
			});
			
			reloginButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View paramView) {
					// Opens the login page through the shared intent factory, as the home screen
					// does for logged-out users.
					paramView.getContext().startActivity(
							GeneralIntentFactory.getInstance().launchLoginPage());					
					
				}
			});
			
			
		}		
	}
}
