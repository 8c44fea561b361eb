/*
 * Reacts to each edit of the search box. Non-empty text starts a suggestion task for that text and
 * shows the back button, while empty text hides the back button and shows clear.
 */
package app.ui2;

import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.playlist.SuggestTask;

public final class SearchTextWatcher implements TextWatcher {
    public final SearchFragment fragment;

    public SearchTextWatcher(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (charSequence.length() > 0) {
            // A task still running for earlier text is cancelled first, so the fragment tracks at
            // most one suggestion request.
            AsyncTask asyncTask = this.fragment.suggestTask;
            if (asyncTask != null) {
                asyncTask.cancel(true);
            }
            TextItemHolder callback = new TextItemHolder(this.fragment, charSequence);
            // The task is stored on the fragment so that the next keystroke can cancel it.
            this.fragment.suggestTask = new SuggestTask(callback);
            this.fragment.suggestTask.execute(new String[]{charSequence.toString()});
            this.fragment.binding.backButton.setVisibility(View.VISIBLE);
            this.fragment.binding.clearButton.setVisibility(View.GONE);
        } else {
            this.fragment.binding.backButton.setVisibility(View.GONE);
            this.fragment.binding.clearButton.setVisibility(View.VISIBLE);
        }
    }
}
