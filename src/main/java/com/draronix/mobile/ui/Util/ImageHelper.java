/*
 * Downloads a bitmap from the address an ImageURL builds, using IOHelper. A malformed address is
 * rethrown as ODSystemException carrying that address.
 */
package com.draronix.mobile.ui.util;

import android.graphics.Bitmap;

import com.draronix.mobile.service.exceptions.ODSystemException;
import com.draronix.mobile.service.util.IOHelper;

import java.net.MalformedURLException;
import java.net.URL;

public class ImageHelper
{
	public static Bitmap getImage(ImageURL imageURL) throws ODSystemException
	{
		Bitmap retVal = null;
		try
		{
			// An unknown image type makes toString return "", which then fails here as a malformed
			// URL.
			URL url = new URL(imageURL.toString());
			retVal = IOHelper.getInstance().getImage(url);
		}
		catch (MalformedURLException e) 
		{
			String error = "MalformedURLException error when trying to get image from:" + imageURL.toString();
			throw new ODSystemException(error);
		}
		return retVal;
	}
}
