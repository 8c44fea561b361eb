/*
 * Takes the result of the speech recognizer activity. When it returns at least one non-empty
 * phrase, it puts that phrase into the search box and runs a fresh search for it.
 */
package app.ui2;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.ArrayList;
import java.util.Locale;

public final class VoiceSearchResultCallback implements ActivityResultCallback {
    public final SearchFragment fragment;

    public VoiceSearchResultCallback(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object value) {
        SearchFragment searchFragment = this.fragment;
        ActivityResult activityResult = (ActivityResult) value;
        // A cancelled or failed recognition leaves the search box as it was.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            Intent intent = activityResult.getData();
            ArrayList<String> results = intent.getStringArrayListExtra("android.speech.extra.RESULTS");
            if (results != null && results.size() > 0) {
                // Only the first result is used, which is the recognizer's most confident match.
                String text = results.get(0);
                if (text != null && text.length() > 0) {
                    // The text is lowercased with the default locale for both the box and the
                    // query, so "Anime Songs" becomes "anime songs".
                    searchFragment.binding.input.setText(text.toLowerCase(Locale.getDefault()));
                    // The dropdown is closed and load-more is cleared, so this counts as a new
                    // search rather than a continuation.
                    searchFragment.binding.input.dismissDropDown();
                    searchFragment.isLoadMore = false;
                    searchFragment.search(text.toLowerCase(Locale.getDefault()));
                }
            }
        }
    }
}
