package com.draronix.mobile.ui.catalog;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;

import com.draronix.mobile.ui.R;

import java.time.Duration;

/** Steps the catalog tests share. */
final class CatalogSteps {

	private CatalogSteps() {
	}

	/** Types the term into the screen's search box and submits it, as the keyboard's search key does. */
	static void submitSearch(Activity from, String term) {
		AutoCompleteTextView box = from.findViewById(R.id.browsehierarchy_search);
		box.setText(term);
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
	}

	/** Lets the list views lay out their rows after a change. */
	static void layout() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}
}
