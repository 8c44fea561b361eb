package app.ui2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Tapping a track row plays the category list starting at the tapped position.
 */
public final class TrackItemClickListener implements b.a.a.a.a.e.b_2 {
	public final CategoryDetailFragment fragment;
	
	@Override
	public final void a(b.a.a.a.a.c adapter, View view, int position) {
		CategoryDetailFragment fragment = this.fragment;
		int placeholderId = CategoryDetailFragment.PLACEHOLDER_ID;
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		Intrinsics.checkNotNullParameter(adapter, "adapter");
		Intrinsics.checkNotNullParameter(view, "view");
		
		fragment.playTracks(fragment.trackList, position, false);
	}
	
	public TrackItemClickListener(CategoryDetailFragment fragment) {
		super();
		this.fragment = fragment;
	}
}
