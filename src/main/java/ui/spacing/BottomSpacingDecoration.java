package ui.spacing;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BottomSpacingDecoration extends RecyclerView.l {
	public final int bottomSpacing;

	public BottomSpacingDecoration(int bottomSpacing) {
		this.bottomSpacing = bottomSpacing;
	}

	@Override
	public void d(Rect outRect, View view, RecyclerView parent, RecyclerView.y state) {
		int itemCount = state.b();
		int pos = parent.J(view);
		// Only the last position gets the bottom inset; with itemCount 5, that is pos 4.
		if(pos == itemCount - 1) outRect.bottom = this.bottomSpacing;
	}
}
