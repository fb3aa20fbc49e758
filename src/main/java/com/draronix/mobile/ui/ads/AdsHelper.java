package com.draronix.mobile.ui.ads;

import android.content.res.Resources;

import com.draronix.mobile.ui.R;

import java.util.Arrays;
import java.util.List;

/**
 * Reads the ad keys from a single resource string separated by pipes.
 */
public class AdsHelper {
	public static List<String> getAdsList(Resources resources) {
		// The pipe is escaped because split takes a regex, where | means alternation. For example,
		// "x|y" gives [x, y]. Arrays.asList returns a fixed-size list.
		return Arrays.asList(resources.getString(R.string.environment_ads_API).split("\\|"));
	}
}
