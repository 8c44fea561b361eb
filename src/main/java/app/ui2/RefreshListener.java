/*
 * On swipe-to-refresh, only turns the PlaylistDetailFragment's spinner off again, and no data
 * reloads here.
 */
package app.ui2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.CategoryDetailBinding;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	public final PlaylistDetailFragment fragment;
	
	@Override
	public final void onRefresh() {
		PlaylistDetailFragment fragment = this.fragment;
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		
		CategoryDetailBinding binding = fragment.getBinding();
		if (binding != null) {
			SwipeRefreshLayout reload = binding.reload;
			reload.setRefreshing(false);
		} else {
			// A missing binding raises Kotlin's uninitialized-property exception instead of
			// returning quietly.
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
	}
	
	public RefreshListener(PlaylistDetailFragment fragment) {
		super();
		this.fragment = fragment;
	}
}
