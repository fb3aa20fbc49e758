package com.draronix.mobile.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.draronix.mobile.ui.home.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The Android host's part of a run of the app, for README's start command: builds the launcher
 * activity, runs the main looper, follows each intent the app starts to the activity the manifest
 * maps it to, and prints each screen it reaches. It stops when no screen opens for a while.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

	@Test
	public void launch() throws Exception {
		show(Robolectric.buildActivity(SplashScreenActivity.class));
		for (int quiet = 0; quiet < 20; quiet++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
			Thread.sleep(250);
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next == null) {
				continue;
			}
			ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0);
			if (target == null) {
				System.out.println("no activity for " + next);
				continue;
			}
			Class<? extends Activity> type = Class.forName(target.activityInfo.name).asSubclass(Activity.class);
			show(Robolectric.buildActivity(type, next));
			quiet = 0;
		}
	}

	private static Activity show(ActivityController<? extends Activity> controller) {
		Activity activity = controller.setup().get();
		System.out.println("== " + activity.getClass().getSimpleName() + " \"" + activity.getTitle() + "\"");
		print(activity.getWindow().getDecorView());
		return activity;
	}

	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println((view instanceof Button ? "  [" : "  ") + ((TextView) view).getText()
					+ (view instanceof Button ? "]" : ""));
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
