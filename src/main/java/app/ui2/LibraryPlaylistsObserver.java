/*
 * Rebuilds the library list each time the observed playlist list changes. The first row is a
 * create-playlist entry, followed by one row per playlist, and the result goes to the item
 * adapter.
 */
package app.ui2;

import android.content.Context;

import androidx.lifecycle.Observer;

import app.common.LibraryItem;
import app.music.model.PlaylistModel;

import com.animemusic.nightcoremusic.animemusicapp.R;

import java.util.List;

public final class LibraryPlaylistsObserver implements Observer {
    public final LibraryFragment fragment;

    public LibraryPlaylistsObserver(LibraryFragment libraryFragment) {
        this.fragment = libraryFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        LibraryFragment libraryFragment = this.fragment;
        List<PlaylistModel> playlists = (List) value;
        Context context = libraryFragment.getContext();
        // With no attached context the title falls back to an empty string, so the first row is
        // still added.
        String title = context != null ? context.getString(R.string.create_new_playlist) : null;
        if (title == null) {
            title = "";
        }
        // Clearing first stops rows piling up across updates; three playlists give four items,
        // with playlist i at index i + 1.
        libraryFragment.libraryItems.clear();
        libraryFragment.libraryItems.add(new LibraryItem(1, title));
        for (PlaylistModel playlistModel : playlists) {
            libraryFragment.libraryItems.add(new LibraryItem(2, playlistModel));
        }
        libraryFragment.itemAdapter.setList(libraryFragment.libraryItems);
    }
}
