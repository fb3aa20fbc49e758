/*
 * Version details carried in each BaseJSON: the newest version, the oldest still supported, a
 * warning text, whether this client must upgrade and a store link. Every field starts as an empty
 * string or false, so an object the server never filled reads as blank rather than null.
 */
package com.draronix.mobile.service.base;

import java.io.Serializable;

public class MobileVersionInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private String latestVersion = "";
	private String lastSupportedVer = "";
	private String versionWarn = "";
	// if true, this version is not supported and must be upgraded 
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
