package com.draronix.mobile.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.draronix.mobile.service.util.TransitionType;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseActivity;
import com.draronix.mobile.ui.util.BaseActivityHelper;
import com.draronix.mobile.ui.util.ODApplication;

/**
 * SplashScreenActivity which is the first view rendered when App is launched.
 * <br> I/O Requirements: None
 * 
 *
 */
public class SplashScreenActivity extends BaseActivity {

	private Thread splashThread;
	private volatile boolean cancelled;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		((ODApplication) getApplication()).initApp();
		
		// requestWindowFeature must come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.splash);
		
		splashThread = new Thread() {
			@Override
			public void run() {
				// Waits about 2000 ms in 100 ms steps on a background thread, leaving the UI
				// thread free.
				int waited = 0;
				int splashTime = 2000;

				try {
					while (waited < splashTime) {
						sleep(100);
						waited += 100;
					}
				} catch (InterruptedException e) {
					// do nothing
				} finally {
					// finally also runs on interrupt; the home page opens only if the splash
					// was not destroyed. finish() takes the splash off the back stack.
					if (!cancelled) {
					finish();
			        Intent intent = new Intent("homePage");
			        BaseActivityHelper.setTransition(intent, TransitionType.FADE);
					startActivity(intent);
					}
				}
			}
		};
		splashThread.start();
	}

	@Override
	public void onDestroy() {
		cancelled = true;
		if (splashThread != null) {
			splashThread.interrupt();
		}
		super.onDestroy();
	}
}
