package app.ui2;

import android.view.View;

/**
 * Tapping a row plays the fragment's whole track list, starting at the tapped position.
 */
public final class TrackItemClickListener2 implements b.a.a.a.a.e.b_2 {
    public final TrackListFragment fragment;

    public TrackItemClickListener2(TrackListFragment trackListFragment) {
        this.fragment = trackListFragment;
    }

    @Override
    public final void a(b.a.a.a.a.c adapter, View view, int position) {
        TrackListFragment trackListFragment = this.fragment;
        trackListFragment.playTracks(trackListFragment.tracks, position, false);
    }
}
