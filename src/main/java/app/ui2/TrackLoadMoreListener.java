package app.ui2;

public final class TrackLoadMoreListener implements b.a.a.a.a.e.c {
    public final TrackListFragment fragment;

    public TrackLoadMoreListener(TrackListFragment trackListFragment) {
        this.fragment = trackListFragment;
    }

    @Override
    public final void a() {
        TrackListFragment trackListFragment = this.fragment;
        // Order matters: the flag and the next page number must be set before loadTracks is
        // called.
        trackListFragment.loadingMore = true;
        trackListFragment.page++;
        trackListFragment.loadTracks();
    }
}
