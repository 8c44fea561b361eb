/*
 * Starts playback of the recently played list from the tapped row.
 */
package app.ui2;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.music.model.TrackModel;

import java.util.ArrayList;

public final class RecentTrackClickListener implements OnItemClickListener {
    public final LibraryFragment fragment;

    public RecentTrackClickListener(LibraryFragment libraryFragment) {
        this.fragment = libraryFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LibraryFragment libraryFragment = this.fragment;
        // A copy is passed, so later clear and addAll calls on recentlyList, such as those in
        // TrackListObserver, do not change the list handed to playback.
        ArrayList<TrackModel> tracks = new ArrayList<>();
        tracks.addAll(libraryFragment.recentlyList);
        libraryFragment.playTracks(tracks, position, false);
    }
}
