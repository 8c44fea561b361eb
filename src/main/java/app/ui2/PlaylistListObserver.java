/*
 * Rebuilds the add-to-playlist dialog's rows whenever the observed playlist list changes. The item
 * list is cleared, a type 1 create-new-playlist row goes first, and one type 2 row per playlist
 * follows in the given order. The adapter is then told the whole data set changed.
 */
package app.ui2;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.common.LibraryItem;
import app.music.model.PlaylistModel;

import com.animemusic.nightcoremusic.animemusicapp.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class PlaylistListObserver implements Observer {
	public final AddToPlaylistFragment fragment;
	
	@Override
	public final void onChanged(Object value) {
		AddToPlaylistFragment fragment = this.fragment;
		List playlistList = (List) value;
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		Intrinsics.checkNotNullExpressionValue(playlistList, "it");
		
		// Clearing first keeps repeated updates from stacking duplicate rows. For example, two
		// playlists give three rows, with the create row at index 0.
		fragment.items.clear();
		ArrayList<LibraryItem> items = fragment.items;
		String title = fragment.getString(R.string.create_new_playlist);
		Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.create_new_playlist)");
		items.add(new LibraryItem(1, title));
		
		for (PlaylistModel playlist : (List<PlaylistModel>) playlistList) {
			fragment.items.add(new LibraryItem(2, playlist));
		}
		
		RecyclerView.Adapter adapter = fragment.adapter;
		// When the adapter is null, the rebuilt items are only stored.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}
	
	public PlaylistListObserver(AddToPlaylistFragment fragment) {
		super();
		this.fragment = fragment;
	}
}
