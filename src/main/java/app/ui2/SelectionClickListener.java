package app.ui2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Tapping a station plays the items list from that position, without shuffle.
 */
public final class SelectionClickListener implements b.a.a.a.a.e.b_2 {
	public final RadioFragment fragment;
	
	@Override
	public final void a(b.a.a.a.a.c adapter, View view, int position) {
		RadioFragment fragment = this.fragment;
		int defaultIndex = RadioFragment.DEFAULT_INDEX;
		
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		Intrinsics.checkNotNullParameter(adapter, "adapter");
		Intrinsics.checkNotNullParameter(view, "view");
		fragment.playTracks(fragment.items, position, false);
	}
	
	public SelectionClickListener(RadioFragment fragment) {
		super();
		this.fragment = fragment;
	}
}
