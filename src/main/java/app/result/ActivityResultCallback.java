/*
 * Callback interface that receives the parsed output of type O when an activity result arrives.
 */
package app.result;

import android.annotation.SuppressLint;

public interface ActivityResultCallback<O> {
	void onActivityResult(@SuppressLint("UnknownNullness") O result);
}
