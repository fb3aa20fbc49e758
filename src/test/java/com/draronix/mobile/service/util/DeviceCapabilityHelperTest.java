package com.draronix.mobile.service.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.speech.RecognizerIntent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPackageManager;

/** The voice and barcode buttons depend on an installed app answering their intents. */
@RunWith(RobolectricTestRunner.class)
public class DeviceCapabilityHelperTest {

	@Test
	public void voiceSearchNeedsARecogniser() {
		Context context = RuntimeEnvironment.getApplication();
		assertFalse(DeviceCapabilityHelper.canRecognizeSpeach(context));
		ShadowPackageManager packages = Shadows.shadowOf(context.getPackageManager());
		ComponentName recogniser = new ComponentName("org.example.voice", "org.example.voice.Listen");
		packages.addActivityIfNotPresent(recogniser);
		IntentFilter filter = new IntentFilter(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		packages.addIntentFilterForActivity(recogniser, filter);
		assertTrue(DeviceCapabilityHelper.canRecognizeSpeach(context));
		assertFalse(DeviceCapabilityHelper.canScanBarcode(context));
	}
}
