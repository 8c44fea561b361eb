/*
 * Back-button handler that closes the PlaylistFragment it was built with by calling dismiss. It
 * keeps no other state.
 */
package app.ui2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class BackClickListener implements View.OnClickListener {
	public final PlaylistFragment fragment;
	
	@Override
	public final void onClick(View it) {
		PlaylistFragment fragment = this.fragment;
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		fragment.dismiss();
	}
	
	public BackClickListener(PlaylistFragment fragment) {
		super();
		this.fragment = fragment;
	}
}
