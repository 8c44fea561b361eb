/*
 * Interface for objects that expose an androidx ActivityResultRegistry.
 */
package app.result;

import androidx.activity.result.ActivityResultRegistry;

public interface ActivityResultProvider {
	ActivityResultRegistry getActivityResultRegistry();
}
