package app.ui2;

import android.content.Context;
import android.view.View;

import app.adapter.PlaylistItem;
import app.menu.PopupMenu;
import app.music.model.PlaylistModel;

import com.animemusic.nightcoremusic.animemusicapp.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Item-child click handler for library rows. It opens the add/share popup for a playlist.
 */
public final class PlaylistMoreMenuListener implements b.a.a.a.a.e.a {
	public final LibraryFragment fragment;
	public final PlaylistItem playlistItem;
	
	@Override
	public final void a(b.a.a.a.a.c adapter, View view, int position) {
		LibraryFragment fragment = this.fragment;
		PlaylistItem playlistItem = this.playlistItem;
		int defaultIndex = LibraryFragment.DEFAULT_INDEX;
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		Intrinsics.checkNotNullParameter(playlistItem, "$this_apply");
		Intrinsics.checkNotNullParameter(adapter, "adapter");
		Intrinsics.checkNotNullParameter(view, "view");
		// Only the overflow icon opens the menu. Clicks on other child views are ignored.
		if (view.getId() == R.id.ivMore) {
			// Assumes the row at position holds a PlaylistModel value. Other item types would fail
			// this cast.
			PlaylistModel playlist = (PlaylistModel) fragment.libraryList.get(position).value;
			Context context = fragment.requireContext();
			Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
			PopupMenu popupMenu = new PopupMenu(context, view);
			popupMenu.add(R.id.miAddTo);
			popupMenu.add(R.id.miShare);
			popupMenu.setOnMenuItemClickListener(new PlaylistMenuAction(fragment, playlist, playlistItem));
		}
	}
	
	public PlaylistMoreMenuListener(LibraryFragment fragment, PlaylistItem playlistItem) {
		super();
		this.fragment = fragment;
		this.playlistItem = playlistItem;
	}
}
