/*
 * On swipe-to-refresh, shows the CategoryFragment's spinner, calls loadCategories, then hides the
 * spinner, in that order.
 */
package app.ui2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.RefreshListBinding;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshWithSpinnerListener implements SwipeRefreshLayout.OnRefreshListener {
	public final CategoryFragment fragment;
	
	@Override
	public final void onRefresh() {
		CategoryFragment fragment = this.fragment;
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		
		RefreshListBinding binding = fragment.binding;
		// A null binding throws Kotlin's uninitialized-property exception before anything loads.
		if (binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		binding.refresh.setRefreshing(true);
		fragment.loadCategories();
		// fragment.binding is read again instead of reusing the earlier local, so whichever
		// binding is set after loadCategories returns gets its spinner turned off.
		RefreshListBinding currentBinding = fragment.binding;
		if (currentBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		currentBinding.refresh.setRefreshing(false);
	}
	
	public RefreshWithSpinnerListener(CategoryFragment fragment) {
		super();
		this.fragment = fragment;
	}
}
