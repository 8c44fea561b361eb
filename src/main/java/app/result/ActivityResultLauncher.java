package app.result;

import android.annotation.SuppressLint;

import app.common.options.LaunchOptions;

public abstract class ActivityResultLauncher<I> {
	public abstract void launch(@SuppressLint("UnknownNullness") I input, LaunchOptions options);

	/**
	 * Drops this launcher's registration; launch takes an input of type I.
	 */
	public abstract void unregister();
}
