/*
 * Close handler for the PlaylistDetailFragment sheet: each click calls dismiss on the fragment
 * passed to the constructor and has no other effect.
 */
package app.ui2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetCloseListener implements View.OnClickListener {
	public final PlaylistDetailFragment fragment;
	
	@Override
	public final void onClick(View it) {
		PlaylistDetailFragment fragment = this.fragment;
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		
		fragment.dismiss();
	}
	
	public BottomSheetCloseListener(PlaylistDetailFragment fragment) {
		super();
		this.fragment = fragment;
	}
}
