/*
 * Replaces the library's recently played list with each new observed value and tells the track
 * adapter to redraw.
 */
package app.ui2;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.music.model.TrackModel;

import java.util.List;

public final class TrackListObserver implements Observer {
    public final LibraryFragment fragment;

    public TrackListObserver(LibraryFragment libraryFragment) {
        this.fragment = libraryFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        LibraryFragment libraryFragment = this.fragment;
        List<TrackModel> tracks = (List) value;
        // The same list object is cleared and refilled rather than replaced, so anything holding a
        // reference to recentlyList sees the new contents.
        libraryFragment.recentlyList.clear();
        libraryFragment.recentlyList.addAll(tracks);
        RecyclerView.Adapter adapter = libraryFragment.trackAdapter;
        // If no adapter exists yet, only the list is updated.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
