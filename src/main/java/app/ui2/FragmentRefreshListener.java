/*
 * Handles the track list's pull-to-refresh gesture by switching the refresh spinner off at once.
 */
package app.ui2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class FragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final TrackListFragment fragment;

    public FragmentRefreshListener(TrackListFragment trackListFragment) {
        this.fragment = trackListFragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        // Nothing is reloaded here; passing false only hides the indicator that the swipe started.
        this.fragment.binding.reload.setRefreshing(false);
    }
}
