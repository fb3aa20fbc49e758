package com.draronix.mobile.ui.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import com.draronix.mobile.service.exceptions.ODSystemException;
import com.draronix.mobile.service.util.CacheEntry;
import com.draronix.mobile.service.util.CacheEntryBitmap;
import com.draronix.mobile.service.util.CacheEntryEmpty;
import com.draronix.mobile.service.util.CacheType;
import com.draronix.mobile.service.util.DebugHelper;
import com.draronix.mobile.service.util.ODCache;

/**
 * Loads one image off the UI thread and shows it in the given view when done; the result may be
 * null.
 */
public class LoadImagesProcessor extends AsyncTask<String, Integer, Bitmap> {

	private int defaultImageResource;
	private ImageView imView;
	private ODImageCallback odImageCallback = new ODIntentCallbackDoNothing();

	public LoadImagesProcessor(ImageView imView, int defaultImageResource) {
		this.imView = imView;
		this.defaultImageResource = defaultImageResource;
	}

	public LoadImagesProcessor(ImageView imView, int defaultImageResource, ODImageCallback odImageCallback) {
		this.imView = imView;
		this.defaultImageResource = defaultImageResource;
		this.odImageCallback = odImageCallback;
	}

	@Override
	protected void onPreExecute() {


	}

	/**
	 * Tries the cache, then a download, then the default resource. Only downloaded bitmaps are
	 * cached, so a default image never hides a later successful download.
	 */
	protected synchronized Bitmap getImage(CacheType cacheType, ImageURL imageURL) {
		Bitmap bm = null;
		try {
			if (ODCache.getInstance().containsKey(cacheType, imageURL.toString())){
				//Image already present in cache, reuse
				CacheEntry cacheEntry = ODCache.getInstance().get(cacheType, imageURL.toString());
				// A CacheEntryEmpty entry counts as a miss and leads to a fresh download.
				if (!(cacheEntry instanceof CacheEntryEmpty)){
					bm = (Bitmap)cacheEntry.getObject();
				}

			}
			if (bm == null){
				//nothing in the cache yet for this product.
				bm = ImageHelper.getImage(imageURL);
				if (bm == null){
					// A resource id of 0 or less means no default, and null is returned.
					if (defaultImageResource > 0){
						//Could not load image, set default image
						bm = BitmapFactory.decodeResource(imView.getResources(), defaultImageResource);
					}
				} else {
					// Image was loaded correctly, add to the cache
					ODCache.getInstance().put(imageURL.toString(), new CacheEntryBitmap(cacheType, bm));
				}
			}
		} catch (ODSystemException e){
			//Could not load image, set default image
			try{
				if (defaultImageResource > 0){
					bm = BitmapFactory.decodeResource(imView.getResources(), defaultImageResource);
				}
			} catch (Exception exception){
				// Resource was specified and could not be found. Log error
				Log.e(DebugHelper.getClassMethod(), "Default Image Resource specified and not found:"+defaultImageResource);
			}
		}
		return bm;

	}

	@Override
	protected Bitmap doInBackground(String... params) {
		//Expects the ImageType id followed by the image id

		Bitmap bitmap = null;
		// params[0] is the image type id and params[1] the image id; with only one parameter
		// nothing is loaded.
		if (params.length == 1) {
			//this is an error scenario
			Log.e(DebugHelper.getClassMethod(), "ImageType not specified as a parameter");
		} else {
			bitmap = getImage(CacheType.IMAGES, new ImageURL(imView.getResources(), ImageType.findByStrId(params[0]), params[1]));
		}
		return bitmap;
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		try {
			// A null bitmap leaves the view's current image, but the callback still runs with
			// null; its exceptions are swallowed.
			if (bitmap != null && imView != null) {
				imView.setImageBitmap(bitmap);
			}
			odImageCallback.asynImageCallback(bitmap);
		} catch (Exception e) {
			// do nothing
		}


	}

	class ODIntentCallbackDoNothing implements ODImageCallback {

		@Override
		public void asynImageCallback(Bitmap bitmap) {
			// do nothing at the moment.

		}

	}

}
