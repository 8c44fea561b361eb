package app.result.contract;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

public abstract class ActivityResultContract<I, O> {
	public abstract Intent createIntent(Context context, @SuppressLint("UnknownNullness") I input);

	@SuppressLint("UnknownNullness")
	public abstract O parseResult(int resultCode, Intent intent);

	/**
	 * Returning null means no immediate answer is available; this default always returns null.
	 */
	public SynchronousResult<O> getSynchronousResult(Context context, @SuppressLint("UnknownNullness") I input) {
		return null;
	}

	/**
	 * Wraps the value so that a legitimate null result differs from the absence of a synchronous
	 * result.
	 */
	public static final class SynchronousResult<T> {
		@SuppressLint("UnknownNullness")
		public final T value;

		public SynchronousResult(@SuppressLint("UnknownNullness") T value) {
			this.value = value;
		}
	}
}
