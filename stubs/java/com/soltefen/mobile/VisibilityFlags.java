// Stand-in for com.soltefen.mobile.VisibilityFlags (outside session-capture SDK code, not in the repo, not served by any registry).
// How a sensitive view is treated: its touch mode and whether analytics omit it.
package com.soltefen.mobile;

public class VisibilityFlags {

	public enum TouchMode {
		SHOW, HIDE
	}

	private final TouchMode touchState;
	private final boolean omitAnalytics;

	private VisibilityFlags(TouchMode touchState, boolean omitAnalytics) {
		this.touchState = touchState;
		this.omitAnalytics = omitAnalytics;
	}

	public static VisibilityFlagsBuilder builder() {
		return new VisibilityFlagsBuilder();
	}

	public TouchMode getTouchState() {
		return touchState;
	}

	public boolean isOmitAnalytics() {
		return omitAnalytics;
	}

	public static class VisibilityFlagsBuilder {

		private TouchMode touchMode = TouchMode.SHOW;
		private boolean omitAnalytics;

		public VisibilityFlagsBuilder touchMode(TouchMode touchMode) {
			this.touchMode = touchMode;
			return this;
		}

		public VisibilityFlagsBuilder omitAnalytics() {
			this.omitAnalytics = true;
			return this;
		}

		public VisibilityFlags build() {
			return new VisibilityFlags(touchMode, omitAnalytics);
		}
	}
}
