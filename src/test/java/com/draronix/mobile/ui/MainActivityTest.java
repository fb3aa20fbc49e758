package com.draronix.mobile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draronix.mobile.ui.NativeModules.ModuleSteps;
import com.draronix.mobile.ui.NativeModules.ModuleSteps.RecordingCallback;
import com.draronix.mobile.ui.NativeModules.RichRelevance.RichRelevance;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.Arrays;
import java.util.List;

/** The React Native screen: its start with and without a quick action, shortcut, back press and crash screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private Thread.UncaughtExceptionHandler uncaughtHandler;

	@Before
	public void keepHandler() {
		uncaughtHandler = Thread.getDefaultUncaughtExceptionHandler();
	}

	@After
	public void restore() {
		Thread.setDefaultUncaughtExceptionHandler(uncaughtHandler);
		ModuleSteps.restoreBackPress();
	}

	@Test
	public void aPlainStartHandsNoQuickAction() {
		RecordingCallback actions = new RecordingCallback();
		Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity.getQuickAction(actions);
		assertEquals(Arrays.asList((Object) null), actions);
	}

	@Test
	public void theDynamicShortcutStartsTheScreenWithItsQuickAction() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		activity.handleDynamicShortcuts();
		List<ShortcutInfo> shortcuts = app.getSystemService(ShortcutManager.class).getDynamicShortcuts();
		assertEquals(1, shortcuts.size());
		assertEquals("Stores", shortcuts.get(0).getShortLabel());

		RecordingCallback actions = new RecordingCallback();
		Robolectric.buildActivity(MainActivity.class, shortcuts.get(0).getIntent()).setup();
		MainActivity.getQuickAction(actions);
		assertEquals(Arrays.asList((Object) "Stores"), actions);
	}

	@Test
	public void backLeavesTheScreenUnlessJavaScriptTakesIt() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		activity.onBackPressed();
		assertTrue(activity.isFinishing());

		new RichRelevance(ModuleSteps.context()).setBackPressedEnabled(false);
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void onTheHomePageBackMustBePressedTwiceToLeave() {
		RichRelevance module = new RichRelevance(ModuleSteps.context());
		module.setBackPressedEnabled(false);
		module.setHomeBackPressedEnabled(false);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		activity.onBackPressed();
		assertEquals("Press again to exit", ShadowToast.getTextOfLatestToast());
		assertEquals(Integer.valueOf(0), exitStatusOf(activity::onBackPressed));
	}

	@Test
	public void aNativeCrashOpensTheErrorDialog() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException());
		assertTrue(activity.isFinishing());
		Intent next = shadowOf(app).getNextStartedActivity();
		assertEquals(CustomErrorDialog.class.getName(), next.getComponent().getClassName());
		CustomErrorDialog dialog = Robolectric.buildActivity(CustomErrorDialog.class, next).setup().get();
		TextView shown = (TextView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(app.getString(R.string.critical_error), shown.getText().toString());
	}

	/** Runs the action and answers the status it would have ended the JVM with, or null. */
	@SuppressWarnings("removal")
	private static Integer exitStatusOf(Runnable action) {
		class Exit extends SecurityException {
			final int status;

			Exit(int status) {
				this.status = status;
			}
		}
		SecurityManager before = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new Exit(status);
			}
		});
		try {
			action.run();
			return null;
		} catch (Exit exit) {
			return exit.status;
		} finally {
			System.setSecurityManager(before);
		}
	}
}
