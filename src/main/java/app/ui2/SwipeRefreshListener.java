/*
 * On a swipe-to-refresh, asks the RadioFragment to load its stations again; this handler does not
 * touch the refresh spinner itself.
 */
package app.ui2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	public final RadioFragment fragment;
	
	@Override
	public final void onRefresh() {
		RadioFragment fragment = this.fragment;
		
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		fragment.loadStations();
	}
	
	public SwipeRefreshListener(RadioFragment fragment) {
		super();
		this.fragment = fragment;
	}
}
