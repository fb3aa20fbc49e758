/*
 * Screen for a member's rewards details. It reads the WLRMemberRewardsJSON payload passed to the
 * activity, fills the name, member number, total award and year-to-date award views, wires the
 * customer service and logout buttons, and fires a page view tag.
 */
package com.draronix.mobile.ui.wlr;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.draronix.mobile.service.util.CoremetricsService;
import com.draronix.mobile.service.wlr.transfer.WLRMemberRewardsJSON;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseActivity;

public class WLRDetailActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wlr_details);
		// The payload is cast without a check and populate dereferences its member info directly,
		// so the activity must be started with a WLRMemberRewardsJSON whose member info is set.
		WLRMemberRewardsJSON memberRewardsInfo = (WLRMemberRewardsJSON)getPayLoad();
		populate(memberRewardsInfo);
		
		// The layout must contain the wlr_customerservice button, which is wired to dial the
		// shared customer service number.
		WLRHelper.setupCustomerServiceListener(this);

		Button wlrDetailLogout = (Button)findViewById(R.id.wlr_detail_logout);
		wlrDetailLogout.setOnClickListener(new WLRLogoutListener(this));
		
		// Core Metrics  (wlrDetail.xml)
		CoremetricsService.getInstance().firePageViewTag(this, "ANDROID_APP:PROFILE:Account_Worklife_Rewards");
	}
	
	private void populate(WLRMemberRewardsJSON memberRewardsInfo) {
		TextView rewardNameTextView = (TextView)findViewById(R.id.wlrDetail_name);
		// The displayed name is the first and last name joined by one space.
		rewardNameTextView.setText(memberRewardsInfo.getMemberInfo().getFirstName() + " " + memberRewardsInfo.getMemberInfo().getLastName());
		TextView rewardMemberTextView = (TextView)findViewById(R.id.wlrDetail_member);
		rewardMemberTextView.setText(memberRewardsInfo.getMemberInfo().getMemberNumber());
		TextView rewardTextView = (TextView)findViewById(R.id.wlrDetail_reward);
		rewardTextView.setText(memberRewardsInfo.getMemberTotalAward());
		TextView rewardYTDTextView = (TextView)findViewById(R.id.wlrDetail_reward_ytd);
		rewardYTDTextView.setText(memberRewardsInfo.getMemberYTDAward());
	}
}
