package app.ui2;

import android.content.Context;

import androidx.lifecycle.Observer;

import app.common.LibraryItem;
import app.music.model.PlaylistModel;

import com.animemusic.nightcoremusic.animemusicapp.R;

import java.util.List;

public final class LibraryPlaylistsObserver implements Observer {
    public final LibraryFragment fragment;

    public LibraryPlaylistsObserver(LibraryFragment playlistDetailFragment2) {
        this.fragment = playlistDetailFragment2;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        LibraryFragment playlistDetailFragment2 = this.fragment;
        List<PlaylistModel> list = (List) obj;
        Context context = playlistDetailFragment2.getContext();
        // A detached fragment has no context; the header then gets an empty label instead of null.
        String string = context != null ? context.getString(R.string.create_new_playlist) : null;
        if (string == null) {
            string = "";
        }
        // Rebuilt from scratch each time: one type 1 header first, then one type 2 item per
        // playlist. An empty list leaves only the header.
        playlistDetailFragment2.libraryItems.clear();
        playlistDetailFragment2.libraryItems.add(new LibraryItem(1, string));
        for (PlaylistModel playlistModel : list) {
            playlistDetailFragment2.libraryItems.add(new LibraryItem(2, playlistModel));
        }
        playlistDetailFragment2.itemAdapter.setList(playlistDetailFragment2.libraryItems);
    }
}
