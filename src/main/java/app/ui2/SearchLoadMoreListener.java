/*
 * Re-runs the search for the current input with the load-more flag set when the adapter asks for
 * more results.
 */
package app.ui2;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public final class SearchLoadMoreListener implements OnLoadMoreListener {
    public final SearchFragment fragment;

    public SearchLoadMoreListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public final void onLoadMore() {
        SearchFragment searchFragment = this.fragment;
        // The flag is set before search runs, so search sees this call as a load-more.
        searchFragment.isLoadMore = true;
        searchFragment.search(searchFragment.binding.input.getText().toString());
    }
}
