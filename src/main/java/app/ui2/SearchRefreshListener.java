/*
 * Re-runs the search for the current input on pull-to-refresh, with the load-more flag cleared.
 */
package app.ui2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SearchRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final SearchFragment fragment;

    public SearchRefreshListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        SearchFragment searchFragment = this.fragment;
        // Clearing matters because SearchLoadMoreListener leaves the shared flag set to true.
        searchFragment.isLoadMore = false;
        searchFragment.search(searchFragment.binding.input.getText().toString());
    }
}
