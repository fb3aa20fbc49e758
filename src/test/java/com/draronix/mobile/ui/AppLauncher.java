package com.draronix.mobile.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsSpinner;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.draronix.mobile.ui.home.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

/**
 * The Android host's part of a run of the app, for README's start command: builds the launcher
 * activity, runs the main looper, follows each intent the app starts to the activity the manifest
 * maps it to, and prints each screen it reaches. Once a screen is quiet, it takes the next of the
 * steps given in -Dsteps (space-separated) on it, as a user would, from the screen after the
 * launcher on:
 * click:ID, item:ID:N (row N of a list or spinner), type:ID=TEXT, enter:ID (the keyboard's action key),
 * menu:ID (an options menu item); a step waits until the screen holds its view. It stops when no
 * screen opens for a while.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

	@Test
	public void launch() throws Exception {
		Activity launcher = show(Robolectric.buildActivity(SplashScreenActivity.class));
		Activity screen = launcher;
		Deque<String> steps = new ArrayDeque<>(Arrays.asList(System.getProperty("steps", "").trim().split("\\s+")));
		steps.remove("");
		for (int quiet = 0; quiet < 20; quiet++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
			Thread.sleep(250);
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next == null) {
				if (quiet >= 2 && screen != launcher && !steps.isEmpty() && take(screen, steps.peekFirst())) {
					steps.removeFirst();
					quiet = 0;
				}
				continue;
			}
			ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0);
			if (target == null) {
				System.out.println("no activity for " + next);
				continue;
			}
			Class<? extends Activity> type = Class.forName(target.activityInfo.name).asSubclass(Activity.class);
			screen = show(Robolectric.buildActivity(type, next));
			quiet = 0;
		}
	}

	/** Takes the step on the screen; false, and nothing done, while the screen lacks its view. */
	private static boolean take(Activity screen, String step) {
		String[] parts = step.split("[:=]", 3);
		int id = screen.getResources().getIdentifier(parts[1], "id", screen.getPackageName());
		View view = screen.findViewById(id);
		if (view == null && !parts[0].equals("menu")) {
			return false;
		}
		System.out.println("-> " + step);
		if (parts[0].equals("click")) {
			view.performClick();
		} else if (parts[0].equals("item") && view instanceof AbsSpinner) {
			((AbsSpinner) view).setSelection(Integer.parseInt(parts[2]));
		} else if (parts[0].equals("item")) {
			AdapterView<?> list = (AdapterView<?>) view;
			int row = Integer.parseInt(parts[2]);
			View shown = list.getChildAt(row - list.getFirstVisiblePosition());
			View rowView = shown != null ? shown : list.getAdapter().getView(row, null, list);
			// a row with its own click listener takes the tap; others go to the list's listener
			if (!rowView.performClick()) {
				list.performItemClick(rowView, row, list.getItemIdAtPosition(row));
			}
		} else if (parts[0].equals("type")) {
			((TextView) view).setText(parts[2]);
		} else if (parts[0].equals("enter")) {
			((TextView) view).onEditorAction(((TextView) view).getImeOptions() & EditorInfo.IME_MASK_ACTION);
		} else if (parts[0].equals("menu")) {
			shadowOf(screen).clickMenuItem(id);
		}
		shadowOf(Looper.getMainLooper()).idle();
		if (ShadowToast.getLatestToast() != null) {
			System.out.println("  (" + ShadowToast.getTextOfLatestToast() + ")");
			ShadowToast.reset();
		}
		return true;
	}

	private static Activity show(ActivityController<? extends Activity> controller) {
		Activity activity = controller.setup().get();
		// a frame's time, so that lists lay out their rows before the screen is printed
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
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
