// Stand-in for Play services' AutoResolveHelper: a finished task's outcome is handed straight to
// the activity's onActivityResult; a cancelled task (the only kind the stand-in billing gives)
// arrives as RESULT_CANCELED.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

import java.lang.reflect.Method;

public final class AutoResolveHelper {

	public static final int RESULT_ERROR = 1;

	private AutoResolveHelper() {
	}

	public static Status getStatusFromIntent(Intent data) {
		return null;
	}

	public static <TResult> void resolveTask(Task<TResult> task, Activity activity, int requestCode) {
		if (activity == null) {
			throw new IllegalArgumentException("activity is null");
		}
		int resultCode = task.isCanceled() ? Activity.RESULT_CANCELED : Activity.RESULT_OK;
		try {
			Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult",
					int.class, int.class, Intent.class);
			onActivityResult.setAccessible(true);
			onActivityResult.invoke(activity, requestCode, resultCode, null);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
