package app.ui2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.CategoryDetailBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pull-to-refresh here only stops the spinner. Nothing is reloaded.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	public final CategoryDetailFragment fragment;
	
	@Override
	public final void onRefresh() {
		CategoryDetailFragment fragment = this.fragment;
		int placeholderId = CategoryDetailFragment.PLACEHOLDER_ID;
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		
		CategoryDetailBinding binding = fragment.binding;
		if (binding != null) {
			SwipeRefreshLayout reload = binding.reload;
			reload.setRefreshing(false);
		} else {
			// Reaching this before the binding is set throws, the same as reading an uninitialized
			// lateinit property.
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
	}
	
	public RefreshListener(CategoryDetailFragment fragment) {
		super();
		this.fragment = fragment;
	}
}
