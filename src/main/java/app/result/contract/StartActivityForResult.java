/*
 * Passes the input Intent through unchanged and wraps the returned result code and data Intent in
 * an ActivityResult.
 */
package app.result.contract;

import android.content.Context;
import android.content.Intent;

import app.result.ActivityResult;

public final class StartActivityForResult extends ActivityResultContract {
	@Override
	public Object parseResult(int resultCode, Intent intent) {
		return new ActivityResult(resultCode, intent);
	}

	@Override
	public Intent createIntent(Context context, Object objInput) {
		return (Intent)objInput;
	}
}
