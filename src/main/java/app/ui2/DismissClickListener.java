/*
 * Cancel handler for the add-to-playlist dialog: it dismisses the fragment without reading or
 * saving the selected playlists.
 */
package app.ui2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {
	public final AddToPlaylistFragment fragment;
	
	@Override
	public final void onClick(View view) {
		AddToPlaylistFragment fragment = this.fragment;
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		
		fragment.dismiss();
	}
	
	public DismissClickListener(AddToPlaylistFragment fragment) {
		super();
		this.fragment = fragment;
	}
}
