package app.ui2;

import android.content.Intent;
import android.widget.AutoCompleteTextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.binding.SearchHistoryBinding;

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
        // -1 is Activity.RESULT_OK
        if (activityResult.getResultCode() == -1) {
            Intent intent = activityResult.getData();
            // Only the first result is used. A null or empty list, or empty text, changes nothing.
            ArrayList<String> results = intent.getStringArrayListExtra("android.speech.extra.RESULTS");
            if (results != null && results.size() > 0) {
                String text = results.get(0);
                if (text != null && text.length() > 0) {
                    SearchHistoryBinding searchHistoryBinding = searchFragment.binding;
                    AutoCompleteTextView autoCompleteTextView = searchHistoryBinding.input;
                    Locale locale = Locale.getDefault();
                    // Lowercased in the default locale, e.g. "Naruto Opening" becomes "naruto
                    // opening", both in the box and in the query.
                    String lowerCase = text.toLowerCase(locale);
                    autoCompleteTextView.setText(lowerCase);
                    SearchHistoryBinding searchHistoryBinding2 = searchFragment.binding;
                    // The drop-down is closed and isLoadMore cleared, so the spoken text runs as a
                    // fresh search rather than a next page.
                    searchHistoryBinding2.input.dismissDropDown();
                    searchFragment.isLoadMore = false;
                    Locale locale2 = Locale.getDefault();
                    String lowerCase2 = text.toLowerCase(locale2);
                    searchFragment.search(lowerCase2);
                }
            }
        }
    }
}
