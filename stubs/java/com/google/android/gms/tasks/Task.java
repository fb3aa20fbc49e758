// Stand-in for Play services' Task: an already finished task; the stand-in billing only gives cancelled ones.
package com.google.android.gms.tasks;

public final class Task<TResult> {

	private final boolean mCanceled;

	private Task(boolean canceled) {
		mCanceled = canceled;
	}

	public static <TResult> Task<TResult> canceled() {
		return new Task<TResult>(true);
	}

	public boolean isCanceled() {
		return mCanceled;
	}
}
