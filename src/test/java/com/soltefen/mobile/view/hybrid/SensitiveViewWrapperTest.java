package com.soltefen.mobile.view.hybrid;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draronix.mobile.ui.NativeModules.ModuleSteps;
import com.soltefen.mobile.capture.CaptureCanvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A sensitive view on a screen: drawn on the screen, left out of the SDK's captured frames. */
@RunWith(RobolectricTestRunner.class)
public class SensitiveViewWrapperTest {

	/** A field that counts how often it is drawn. */
	static class Field extends TextView {
		int drawn;

		Field(Context context) {
			super(context);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			drawn++;
			super.onDraw(canvas);
		}
	}

	/** A sensitive wrapper (the SDK's class is abstract) around the view, on the view's screen. */
	public static SensitiveViewWrapper wrapping(View view) {
		SensitiveViewWrapper wrapper = new SensitiveViewWrapper(view.getContext()) {
		};
		wrapper.addView(view);
		return wrapper;
	}

	@Test
	public void capturedFramesLeaveOutTheWrappedView() {
		Activity activity = ModuleSteps.screen();
		Field visible = new Field(activity);
		visible.setText("Jane");
		Field card = new Field(activity);
		card.setText("4111 1111 1111 1111");
		LinearLayout root = ModuleSteps.show(activity, visible, wrapping(card));
		root.measure(800, 600);
		root.layout(0, 0, 800, 600);

		root.draw(new CaptureCanvas(Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888)));
		assertEquals(1, visible.drawn);
		assertEquals(0, card.drawn);

		root.draw(new Canvas(Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888)));
		assertEquals(2, visible.drawn);
		assertEquals(1, card.drawn);
	}
}
