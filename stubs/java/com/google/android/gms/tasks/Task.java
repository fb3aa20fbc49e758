// Stand-in for Play services' Task: an already finished task, either with a result or cancelled.
package com.google.android.gms.tasks;

public final class Task<TResult> {

	private final TResult mResult;
	private final boolean mCanceled;

	private Task(TResult result, boolean canceled) {
		mResult = result;
		mCanceled = canceled;
	}

	public static <TResult> Task<TResult> canceled() {
		return new Task<TResult>(null, true);
	}

	public boolean isCanceled() {
		return mCanceled;
	}

	public TResult getResult() {
		return mResult;
	}
}
