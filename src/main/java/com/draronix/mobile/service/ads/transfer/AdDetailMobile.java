package com.draronix.mobile.service.ads.transfer;

import java.io.Serializable;

/**
 * One ad of the home page carousel: the image name (under the ads directory) and the click tag
 * (a tt:// link). Both start as empty strings.
 */
public class AdDetailMobile implements Serializable {

	private static final long serialVersionUID = 1L;

	private String imageURL;

	private String clickURL;

	public AdDetailMobile() {
		this("", "");
	}

	public AdDetailMobile(String imageURL, String clickURL) {
		this.imageURL = imageURL;
		this.clickURL = clickURL;
	}

	public String getImageURL() {
		return imageURL;
	}

	public void setImageURL(String imageURL) {
		this.imageURL = imageURL;
	}

	public String getClickURL() {
		return clickURL;
	}

	public void setClickURL(String clickURL) {
		this.clickURL = clickURL;
	}

}
