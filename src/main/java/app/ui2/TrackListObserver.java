package app.ui2;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.music.model.TrackModel;

import java.util.List;

public final class TrackListObserver implements Observer {
    public final LibraryFragment fragment;

    public TrackListObserver(LibraryFragment playlistDetailFragment2) {
        this.fragment = playlistDetailFragment2;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        LibraryFragment playlistDetailFragment2 = this.fragment;
        List<TrackModel> list = (List) obj;
        // The list is refilled in place rather than replaced, so the same list object is kept. The
        // adapter, if set, then redraws every row.
        playlistDetailFragment2.recentlyList.clear();
        playlistDetailFragment2.recentlyList.addAll(list);
        RecyclerView.Adapter adapter = playlistDetailFragment2.trackAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
