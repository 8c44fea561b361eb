/*
 * Row tap handler for the library list. It reads the tapped LibraryItem from fragment.libraryList
 * by position and branches on its type. Type 1 opens a CreatePlaylistFragment dialog, type 2 opens
 * a PlaylistFragment with the row's PlaylistModel in its arguments, and any other type does
 * nothing. These codes match the ones PlaylistListObserver gives to create rows and playlist rows.
 */
package app.ui2;

import android.os.Bundle;
import android.view.View;

import app.common.LibraryItem;
import app.music.model.PlaylistModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class LibraryItemClickListener implements OnItemClickListener {
	public final LibraryFragment fragment;
	
	@Override
	public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		LibraryFragment fragment = this.fragment;
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		Intrinsics.checkNotNullParameter(adapter, "adapter");
		Intrinsics.checkNotNullParameter(view, "view");
		// position must index libraryList itself, so the adapter has to show that list in the same
		// order.
		Object item = fragment.libraryList.get(position);
		Intrinsics.checkNotNullExpressionValue(item, "libraryList[position]");
		LibraryItem libraryItem = (LibraryItem) item;
		int type = libraryItem.type;
		if (type == 1) {
			new CreatePlaylistFragment().show(fragment.requireActivity().getSupportFragmentManager(), CreatePlaylistFragment.class.getName());
		} else if (type == 2) {
			PlaylistModel playlist = (PlaylistModel) libraryItem.value;
			Bundle bundle = new Bundle();
			// The playlist is passed as a Parcelable under this key, so PlaylistModel has to stay
			// Parcelable.
			bundle.putParcelable("EXTRAS_PLAYLIST_MODEL", playlist);
			PlaylistFragment playlistFragment = new PlaylistFragment();
			playlistFragment.setArguments(bundle);
			playlistFragment.show(fragment.requireActivity().getSupportFragmentManager(), "javaClass");
		}
	}
	
	public LibraryItemClickListener(LibraryFragment fragment) {
		super();
		this.fragment = fragment;
	}
}
