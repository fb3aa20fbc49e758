// Stand-in for com.soltefen.mobile.StartupSettings (outside session-capture SDK code, not in the repo, not served by any registry).
// The settings a session is started with.
package com.soltefen.mobile;

import android.app.Activity;
import android.content.Context;

public class StartupSettings {

	private final String reportUrl;
	private final String appId;
	private final String sdkType;
	private final Activity activityCtx;
	private final Context applicationCtx;
	private final boolean hybridMode;
	private final boolean internalConfigurationPolicy;

	private StartupSettings(StartupSettingsBuilder builder) {
		reportUrl = builder.reportUrl;
		appId = builder.appId;
		sdkType = builder.sdkType;
		activityCtx = builder.activityCtx;
		applicationCtx = builder.applicationCtx;
		hybridMode = builder.hybridMode;
		internalConfigurationPolicy = builder.internalConfigurationPolicy;
	}

	public String getReportUrl() {
		return reportUrl;
	}

	public String getAppId() {
		return appId;
	}

	public String getSdkType() {
		return sdkType;
	}

	public Activity getActivityCtx() {
		return activityCtx;
	}

	public Context getApplicationCtx() {
		return applicationCtx;
	}

	public boolean isHybridMode() {
		return hybridMode;
	}

	public boolean isInternalConfigurationPolicy() {
		return internalConfigurationPolicy;
	}

	public static class StartupSettingsBuilder {

		private String reportUrl;
		private String appId;
		private String sdkType;
		private Activity activityCtx;
		private Context applicationCtx;
		private boolean hybridMode;
		private boolean internalConfigurationPolicy;

		private StartupSettingsBuilder() {
		}

		public static StartupSettingsBuilder aSettingsBuilder() {
			return new StartupSettingsBuilder();
		}

		public StartupSettingsBuilder withReportUrl(String reportUrl) {
			this.reportUrl = reportUrl;
			return this;
		}

		public StartupSettingsBuilder withAppId(String appId) {
			this.appId = appId;
			return this;
		}

		public StartupSettingsBuilder withSDKType(String sdkType) {
			this.sdkType = sdkType;
			return this;
		}

		public StartupSettingsBuilder withActivityCtx(Activity activityCtx) {
			this.activityCtx = activityCtx;
			return this;
		}

		public StartupSettingsBuilder withApplicationCtx(Context applicationCtx) {
			this.applicationCtx = applicationCtx;
			return this;
		}

		public StartupSettingsBuilder hybridMode() {
			this.hybridMode = true;
			return this;
		}

		public StartupSettingsBuilder setInternalConfigurationPolicy() {
			this.internalConfigurationPolicy = true;
			return this;
		}

		public StartupSettings build() {
			return new StartupSettings(this);
		}
	}
}
