// Stand-in for com.soltefen.mobile.StartupSettings (outside session-capture SDK code, not in the repo, not served by any registry).
// The settings a session is started with; the stand-in starts no session, so nothing reads them.
package com.soltefen.mobile;

import android.app.Activity;
import android.content.Context;

public class StartupSettings {

	private StartupSettings() {
	}

	public static class StartupSettingsBuilder {

		private StartupSettingsBuilder() {
		}

		public static StartupSettingsBuilder aSettingsBuilder() {
			return new StartupSettingsBuilder();
		}

		public StartupSettingsBuilder withReportUrl(String reportUrl) {
			return this;
		}

		public StartupSettingsBuilder withAppId(String appId) {
			return this;
		}

		public StartupSettingsBuilder withSDKType(String sdkType) {
			return this;
		}

		public StartupSettingsBuilder withActivityCtx(Activity activityCtx) {
			return this;
		}

		public StartupSettingsBuilder withApplicationCtx(Context applicationCtx) {
			return this;
		}

		public StartupSettingsBuilder hybridMode() {
			return this;
		}

		public StartupSettingsBuilder setInternalConfigurationPolicy() {
			return this;
		}

		public StartupSettings build() {
			return new StartupSettings();
		}
	}
}
