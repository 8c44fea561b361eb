/*
 * Callback interface that receives a Context once one is handed to it.
 */
package app.context;

import android.content.Context;

public interface ContextListener {
	void onContextAvailable(Context context);
}
