/*
 * Serializable bean for the result of a version check: the latest and oldest supported versions, a
 * warning text, a must-upgrade flag and a store link. Strings start as "" and the flag as false,
 * so unset fields read as empty rather than null.
 */
package com.draronix.mobile.ui.Util;

import java.io.Serializable;

public class MobileVersionInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String latestVersion = "";
	private String lastSupportedVer = "";
	private String versionWarn = "";
	/**
	 * Set independently of the version strings; nothing here compares versions to derive it.
	 */
	private boolean mustUpgrade = false;
	private String appStoreUrl = "";
	public String getLatestVersion() {
		return latestVersion;
	}
	public void setLatestVersion(String latestVersion) {
		this.latestVersion = latestVersion;
	}
	public String getLastSupportedVer() {
		return lastSupportedVer;
	}
	public void setLastSupportedVer(String lastSupportedVer) {
		this.lastSupportedVer = lastSupportedVer;
	}
	public String getVersionWarn() {
		return versionWarn;
	}
	public void setVersionWarn(String versionWarn) {
		this.versionWarn = versionWarn;
	}
	public boolean isMustUpgrade() {
		return mustUpgrade;
	}
	public void setMustUpgrade(boolean mustUpgrade) {
		this.mustUpgrade = mustUpgrade;
	}
	public String getAppStoreUrl() {
		return appStoreUrl;
	}
	public void setAppStoreUrl(String appStoreUrl) {
		this.appStoreUrl = appStoreUrl;
	}	
	
}
