/*
 * Load-more hook for the PlaylistDetailFragment track list. It compares the fragment's offset
 * against the total count of track IDs, then either asks the fragment for the next page or tells
 * the adapter there is nothing more to load.
 */
package app.ui2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import f.adapter.TrackAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class LoadMoreCallback implements OnLoadMoreListener {
	public final PlaylistDetailFragment fragment;
	public final TrackAdapter adapter;
	
	@Override
	public final void onLoadMore() {
		PlaylistDetailFragment fragment = this.fragment;
		BaseQuickAdapter trackAdapter = this.adapter;
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		Intrinsics.checkNotNullParameter(trackAdapter, "$it");
		// Example: offset 20 of 45 IDs loads more, while offset 45 of 45 ends load-more.
		boolean hasMore = fragment.getOffset() < fragment.getTrackIds().size();
		fragment.setLoading(hasMore);
		if (hasMore) {
			fragment.loadMoreTracks();
		} else {
			trackAdapter.getLoadMoreModule().loadMoreEnd(true);
		}
	}
	
	public LoadMoreCallback(PlaylistDetailFragment fragment, TrackAdapter adapter) {
		super();
		this.fragment = fragment;
		this.adapter = adapter;
	}
}
