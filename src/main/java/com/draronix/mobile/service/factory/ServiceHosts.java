package com.draronix.mobile.service.factory;

import android.content.res.Resources;

import com.draronix.mobile.ui.R;

/**
 * The Class ServiceHosts retures the right host names;
 */
public class ServiceHosts {

    /**
     * Only the JSON host has an HTTPS variant. Pictures, images and product reviews are always
     * built with plain HTTP.
     */
    private static String HTTP = "http://";

    private static String HTTPS = "https://";

    /**
     * Gets the active environment.
     * 
     * @param resources
     *            the resources
     * @return the active environment
     */
    private static int getActiveEnvironment(Resources resources) {
        // This one integer indexes every host array. Each array must list environments in the same
        // order and have an entry at this index, or the lookup throws
        // ArrayIndexOutOfBoundsException.
        return resources.getInteger(R.integer.environment_active);
    }

    /**
     * Gets the host name JSON.
     * 
     * @param resources
     *            the resources
     * @return the host name JSON
     */
    public static String getHostNameJSONHTTP(Resources resources) {
        return HTTP + resources.getStringArray(R.array.environment_host_name_json)[getActiveEnvironment(resources)]
                + "/";
    }

    /**
     * Gets the host name JSON.
     * 
     * @param resources
     *            the resources
     * @return the host name JSON
     */
    public static String getHostNameJSONHTTPS(Resources resources) {
        // This reads the same array and index as the HTTP variant. Only the scheme differs.
        return HTTPS + resources.getStringArray(R.array.environment_host_name_json)[getActiveEnvironment(resources)]
                + "/";
    }

    /**
     * Gets the host name pictures.
     * 
     * @param resources
     *            the resources
     * @return the host name pictures
     */
    public static String getHostNamePictures(Resources resources) {
        return HTTP + resources.getStringArray(R.array.environment_host_name_pictures)[getActiveEnvironment(resources)]
                + "/";
    }

    /**
     * Gets the host name images.
     * 
     * @param resources
     *            the resources
     * @return the host name images
     */
    public static String getHostNameImages(Resources resources) {
        return HTTP + resources.getStringArray(R.array.environment_host_name_images)[getActiveEnvironment(resources)]
                + "/";
    }
    
    /**
     * Gets the host name product reviews.
     * 
     * @param resources
     *            the resources
     * @return the host name product reviews
     */
    public static String getHostNameProductReviews(Resources resources) {
        return HTTP + resources.getStringArray(R.array.environment_host_name_product_reviews)[getActiveEnvironment(resources)]
                + "/";
    }    
}
