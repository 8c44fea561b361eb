/*
 * Plays the fragment's track list starting from the tapped row.
 */
package app.ui2;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class TrackListItemClickListener implements OnItemClickListener {
    public final TrackListFragment fragment;

    public TrackListItemClickListener(TrackListFragment trackListFragment) {
        this.fragment = trackListFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        TrackListFragment trackListFragment = this.fragment;
        // Unlike RecentTrackClickListener, this passes the fragment's own list without copying it,
        // along with the same false flag that listener passes.
        trackListFragment.playTracks(trackListFragment.tracks, position, false);
    }
}
