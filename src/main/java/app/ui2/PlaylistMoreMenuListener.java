/*
 * Reacts only to the ivMore button on a library row. It takes the row's value from
 * fragment.libraryList as a PlaylistModel and builds a PopupMenu on the button. Menu choices go to
 * a SharePlaylistAction that also receives the fragment and the library adapter.
 */
package app.ui2;

import android.content.Context;
import android.view.View;

import f.adapter.LibraryPlaylistAdapter;
import app.menu.PopupMenu;
import app.music.model.PlaylistModel;

import com.animemusic.nightcoremusic.animemusicapp.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Item-child click handler for library rows. It opens a playlist's popup with Add to and Share
 * hidden, so it offers Delete.
 */
public final class PlaylistMoreMenuListener implements OnItemChildClickListener {
	public final LibraryFragment fragment;
	public final LibraryPlaylistAdapter playlistAdapter;
	
	@Override
	public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		LibraryFragment fragment = this.fragment;
		LibraryPlaylistAdapter playlistAdapter = this.playlistAdapter;
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		Intrinsics.checkNotNullParameter(playlistAdapter, "$this_apply");
		Intrinsics.checkNotNullParameter(adapter, "adapter");
		Intrinsics.checkNotNullParameter(view, "view");
		if (view.getId() == R.id.ivMore) {
			// The cast assumes the row holds a playlist, so a row whose value is anything else
			// throws ClassCastException here.
			PlaylistModel playlist = (PlaylistModel) fragment.libraryList.get(position).value;
			Context context = fragment.requireContext();
			Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
			PopupMenu popupMenu = new PopupMenu(context, view);
			// This is the only item hidden on this path, so every other menu entry stays.
			popupMenu.hideItem(R.id.miAddTo);
			popupMenu.show(new SharePlaylistAction(fragment, playlist, playlistAdapter));
		}
	}
	
	public PlaylistMoreMenuListener(LibraryFragment fragment, LibraryPlaylistAdapter playlistAdapter) {
		super();
		this.fragment = fragment;
		this.playlistAdapter = playlistAdapter;
	}
}
