package app.ui2;

import app.adapter.TrackAdapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Load-more callback. It fetches the next page while the offset is below the total track count.
 */
public final class LoadMoreCallback implements b.a.a.a.a.e.c {
	public final CategoryDetailFragment fragment;
	public final TrackAdapter adapter;
	
	@Override
	public final void a() {
		CategoryDetailFragment fragment = this.fragment;
		b.a.a.a.a.c trackAdapter = this.adapter;
		int placeholderId = CategoryDetailFragment.PLACEHOLDER_ID;
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		Intrinsics.checkNotNullParameter(trackAdapter, "$it");
		// Example: with offset 40 and 40 tracks, nothing is left, so the adapter is marked as
		// finished.
		boolean hasMore = fragment.offset < fragment.allTracks.size();
		fragment.hasMore = hasMore;
		if (hasMore) {
			fragment.loadMore();
		} else {
			// Marks loading as complete, so the adapter stops asking for more.
			trackAdapter.y().g(true);
		}
	}
	
	public LoadMoreCallback(CategoryDetailFragment fragment, TrackAdapter adapter) {
		super();
		this.fragment = fragment;
		this.adapter = adapter;
	}
}
