/*
 * Loads the next page of the track list when the adapter asks for more.
 */
package app.ui2;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public final class TrackLoadMoreListener implements OnLoadMoreListener {
    public final TrackListFragment fragment;

    public TrackLoadMoreListener(TrackListFragment trackListFragment) {
        this.fragment = trackListFragment;
    }

    @Override
    public final void onLoadMore() {
        TrackListFragment trackListFragment = this.fragment;
        trackListFragment.loadingMore = true;
        // The page is increased before loadTracks runs, so a list on page 1 requests page 2.
        trackListFragment.page++;
        trackListFragment.loadTracks();
    }
}
