package app.ui2;

import app.binding.SearchHistoryBinding;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public final class SearchLoadMoreListener implements OnLoadMoreListener {
    public final SearchFragment fragment;

    public SearchLoadMoreListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public final void onLoadMore() {
        SearchFragment searchFragment = this.fragment;
        // Unlike refresh, this marks the search as loading more results for the same input text.
        searchFragment.isLoadMore = true;
        SearchHistoryBinding searchHistoryBinding = searchFragment.binding;
        searchFragment.search(searchHistoryBinding.input.getText().toString());
    }
}
