package ui.spacing;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BottomSpacingDecoration extends RecyclerView.ItemDecoration {
	public final int bottomSpacing;

	public BottomSpacingDecoration(int bottomSpacing) {
		this.bottomSpacing = bottomSpacing;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		int itemCount = state.getItemCount();
		int pos = parent.getChildAdapterPosition(view);
		// Only the last position gets the bottom inset; with itemCount 5, that is pos 4.
		if(pos == itemCount - 1) outRect.bottom = this.bottomSpacing;
	}
}
