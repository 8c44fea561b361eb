/*
 * Shuffle-play handler: passes the PlaylistFragment's whole trackList to playTracks from index 0
 * with shuffle on, where the other play-all handler passes false.
 */
package app.ui2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PlayAllShuffleClickListener implements View.OnClickListener {
	public final PlaylistFragment fragment;
	
	@Override
	public final void onClick(View it) {
		PlaylistFragment fragment = this.fragment;
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		fragment.playTracks(fragment.trackList, 0, true);
	}
	
	public PlayAllShuffleClickListener(PlaylistFragment fragment) {
		super();
		this.fragment = fragment;
	}
}
