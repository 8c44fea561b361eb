/*
 * Clears the search box and refills the recent-search list from the fragment's saved searches when
 * clicked.
 */
package app.ui2;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class ClearSearchClickListener implements View.OnClickListener {
    public final SearchFragment fragment;

    public ClearSearchClickListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SearchFragment searchFragment = this.fragment;
        searchFragment.binding.input.setText("");
        // The recent adapter may not exist yet, so the refill is skipped while it is null.
        BaseQuickAdapter recentAdapter = searchFragment.recentAdapter;
        if (recentAdapter != null) {
            recentAdapter.setList(searchFragment.getRecentSearches());
        }
    }
}
