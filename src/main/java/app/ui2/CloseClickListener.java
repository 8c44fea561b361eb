/*
 * Close handler for CategoryPlaylistFragment: each click calls dismiss on the fragment given at
 * construction and does nothing else.
 */
package app.ui2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class CloseClickListener implements View.OnClickListener {
	public final CategoryPlaylistFragment fragment;
	
	@Override
	public final void onClick(View view) {
		CategoryPlaylistFragment fragment = this.fragment;
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		
		fragment.dismiss();
	}
	
	public CloseClickListener(CategoryPlaylistFragment fragment) {
		super();
		this.fragment = fragment;
	}
}
