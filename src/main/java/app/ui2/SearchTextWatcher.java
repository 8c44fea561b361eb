package app.ui2;

import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;

import app.binding.SearchHistoryBinding;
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
        // For non-empty text, the previous suggestion task is cancelled, so only suggestions for
        // the latest text come back.
        if (charSequence.length() > 0) {
            AsyncTask asyncTask = this.fragment.suggestTask;
            if (asyncTask != null) {
                asyncTask.cancel(true);
            }
            SearchFragment searchFragment = this.fragment;
            SearchFragment searchFragment2 = this.fragment;
            TextItemHolder callback = new TextItemHolder(searchFragment2, charSequence);
            // An AsyncTask runs only once, so each text change needs a new SuggestTask.
            searchFragment.suggestTask = new SuggestTask(callback);
            AsyncTask asyncTask2 = this.fragment.suggestTask;
            asyncTask2.execute(new String[]{charSequence.toString()});
            SearchHistoryBinding searchHistoryBinding = this.fragment.binding;
            // Back button becomes VISIBLE and the clear button GONE while there is text.
            searchHistoryBinding.backButton.setVisibility(0);
            SearchHistoryBinding searchHistoryBinding2 = this.fragment.binding;
            searchHistoryBinding2.clearButton.setVisibility(8);
        } else {
            SearchHistoryBinding searchHistoryBinding3 = this.fragment.binding;
            searchHistoryBinding3.backButton.setVisibility(8);
            SearchHistoryBinding searchHistoryBinding4 = this.fragment.binding;
            searchHistoryBinding4.clearButton.setVisibility(0);
        }
    }
}
