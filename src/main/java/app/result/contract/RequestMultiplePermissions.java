/*
 * Requests several permissions at once, mapping each permission name to whether it was granted.
 * getSynchronousResult answers without an Intent when the answer is already known; otherwise
 * createIntent builds the request and parseResult reads the grant results back.
 */
package app.result.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RequestMultiplePermissions extends ActivityResultContract {
	@Override
	public Intent createIntent(Context context, Object objInput) {
		String[] input = (String[])objInput;

		// The input String[] is stored under the permissions extra; parseResult later reads the
		// names back from the returned Intent under that same key.
		return new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input);
	}

	/**
	 * Checks every requested permission against the current grant state before any Intent is
	 * built.
	 */
	@Override
	public SynchronousResult getSynchronousResult(Context context, Object objInput) {
		SynchronousResult result;
		String[] input = (String[])objInput;
		// No permissions to ask for gives an empty map at once, with no request launched.
		if(input == null || input.length == 0) result = new SynchronousResult(Collections.emptyMap());
		else {
			Map permissionMap = new ArrayMap<>();
			boolean allGranted = true;
			for(String permission : input) {
				// For input {CAMERA, RECORD_AUDIO} with only CAMERA denied, the map becomes
				// {CAMERA=false, RECORD_AUDIO=true} and allGranted ends false.
				boolean granted = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
				permissionMap.put(permission, granted ? true : false);
				if(!granted) allGranted = false;
			}
			// only answer synchronously when every permission is already granted
			if(allGranted) result = new SynchronousResult(permissionMap);
			else result = null;
		}
		return result;
	}

	/**
	 * Only a RESULT_OK Intent carrying both arrays produces entries; cancellation or missing
	 * extras give an empty map.
	 */
	@Override
	public Object parseResult(int resultCode, Intent intent) {
		if(resultCode == Activity.RESULT_OK && intent != null) {
			String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
			int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
			if(grantResults != null && permissions != null) {
				Map<String, Boolean> result = new HashMap<>();
				// Pairs names and grant codes by index: permissions {A, B} with grantResults
				// {PERMISSION_GRANTED, PERMISSION_DENIED} yield {A=true, B=false}.
				for(int i = 0, j = permissions.length; i < j; ++i) result.put(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED ? true : false);

				return result;
			}
		}

		// Returned when resultCode isn't RESULT_OK, the Intent is null, or either array is
		// missing.
		return Collections.emptyMap();
	}
}
