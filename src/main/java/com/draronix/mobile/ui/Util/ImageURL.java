/*
 * Holds the resources, image type and file name needed to build an image address. toString joins
 * the host chosen for the type, the type's directory string and the file name. SKU images use the
 * pictures host, promotions and ads use the images host, and product reviews use the reviews host.
 */
package com.draronix.mobile.ui.util;

import android.content.res.Resources;
import android.util.Log;

import com.draronix.mobile.service.factory.ServiceHosts;
import com.draronix.mobile.service.util.DebugHelper;

public class ImageURL 
{
	private Resources resources;
	private ImageType imageType;
	private String imageName;
	
	
	public ImageURL(Resources resources, ImageType imageType, String imageName)
	{
		this.resources = resources;
		this.imageType = imageType;
		this.imageName = imageName;
	}
	/**
	 * Returns the image URL built from the host and directory of the image type.
	 * @return the URL, or an empty string for an unknown image type
	 */
	public String toString()
	{
		String retVal = null;
		switch (this.imageType)
		{
			case SKU:
				// The parts are joined with no separator added. For example, host "h/", directory
				// "d/" and name "a.jpg" give "h/d/a.jpg", so the resources must supply the
				// slashes.
				retVal = 	ServiceHosts.getHostNamePictures(resources) + 
							this.resources.getString(this.imageType.getResourceId()) + imageName;
				break;
			case PROMO:
				retVal = 	ServiceHosts.getHostNameImages(resources) + 
							this.resources.getString(this.imageType.getResourceId()) + imageName;
				break;
			case ADS:
				retVal = 	ServiceHosts.getHostNameImages(resources) + 
							this.resources.getString(this.imageType.getResourceId()) + imageName;
				break;
			case PRODUCT_REVIEWS:
				retVal = ServiceHosts.getHostNameProductReviews(resources) + 
						this.resources.getString(this.imageType.getResourceId()) + imageName;
				break;
			// None of the four current constants reaches this branch.
			default:
				retVal = "";
				Log.e(DebugHelper.getClassMethod(), "ImageURL not defined");
				break;
		}
		
		return retVal;
	}
	
	public ImageType getImageType() {
		return imageType;
	}
	
	public String getImageName() {
		return imageName;
	}
}
