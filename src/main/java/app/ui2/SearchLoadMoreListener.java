package app.ui2;

import app.binding.SearchHistoryBinding;

public final class SearchLoadMoreListener implements b.a.a.a.a.e.c {
    public final SearchFragment fragment;

    public SearchLoadMoreListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public final void a() {
        SearchFragment searchFragment = this.fragment;
        // Unlike refresh, this marks the search as loading more results for the same input text.
        searchFragment.isLoadMore = true;
        SearchHistoryBinding searchHistoryBinding = searchFragment.binding;
        searchFragment.search(searchHistoryBinding.input.getText().toString());
    }
}
