/*
 * Adds a top offset of spacing above the list's first item only.
 */
package ui.spacing;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FirstItemSpacingDecoration extends RecyclerView.ItemDecoration {
	public final int spacing;

	public FirstItemSpacingDecoration(int spacing) {
		this.spacing = spacing;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		// Only adapter position 0 matches, so the offset appears once at the top of the list.
		if(parent.getChildAdapterPosition(view) == 0) {
			outRect.top = spacing;
		}
	}
}
