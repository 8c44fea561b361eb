package app.ui2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Tapping a row plays the playlist from that row, without shuffle.
 */
public final class TrackRowClickListener implements b.a.a.a.a.e.b_2 {
	public final PlaylistFragment fragment;
	
	@Override
	public final void a(b.a.a.a.a.c adapter, View view, int position) {
		PlaylistFragment fragment = this.fragment;
		int placeholderId = PlaylistFragment.PLACEHOLDER_ID;
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		Intrinsics.checkNotNullParameter(adapter, "adapter");
		Intrinsics.checkNotNullParameter(view, "view");
		
		fragment.playTracks(fragment.trackList, position, false);
	}
	
	public TrackRowClickListener(PlaylistFragment fragment) {
		super();
		this.fragment = fragment;
	}
}
