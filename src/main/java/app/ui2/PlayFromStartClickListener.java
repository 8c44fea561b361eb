/*
 * Play-from-start handler: every click restarts playback of the PlaylistFragment's trackList at
 * index 0 with shuffle off.
 */
package app.ui2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PlayFromStartClickListener implements View.OnClickListener {
	public final PlaylistFragment fragment;
	
	@Override
	public final void onClick(View it) {
		PlaylistFragment fragment = this.fragment;
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		fragment.playTracks(fragment.trackList, 0, false);
	}
	
	public PlayFromStartClickListener(PlaylistFragment fragment) {
		super();
		this.fragment = fragment;
	}
}
