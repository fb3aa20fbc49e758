// Stand-in for react-native-splash-screen's SplashScreen: there is no splash image, so showing it
// does nothing.
package org.devio.rn.splashscreen;

import android.app.Activity;

public class SplashScreen {

	public static void show(Activity activity) {
	}
}
