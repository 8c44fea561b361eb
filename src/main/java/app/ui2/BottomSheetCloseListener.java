package app.ui2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Closes the category detail screen.
 */
public final class BottomSheetCloseListener implements View.OnClickListener {
	public final CategoryDetailFragment fragment;
	
	@Override
	public final void onClick(View it) {
		CategoryDetailFragment fragment = this.fragment;
		int placeholderId = CategoryDetailFragment.PLACEHOLDER_ID;
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		
		fragment.dismiss();
	}
	
	public BottomSheetCloseListener(CategoryDetailFragment fragment) {
		super();
		this.fragment = fragment;
	}
}
