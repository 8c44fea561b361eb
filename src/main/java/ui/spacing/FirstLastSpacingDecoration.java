/*
 * Adds half the spacing above the first item and half below the last, using integer division.
 */
package ui.spacing;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FirstLastSpacingDecoration extends RecyclerView.ItemDecoration {
	public final int spacing;

	public FirstLastSpacingDecoration(int spacing) {
		this.spacing = spacing;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		int itemCount = state.getItemCount();
		if(parent.getChildAdapterPosition(view) == 0) {
			// Integer division halves the value: spacing 15 gives a 7 pixel offset.
			outRect.top = spacing / 2;
		}

		// The decrement turns the count into the last index: with 8 items, position 7 gets the
		// bottom offset. A single item gets both offsets.
		if(--itemCount == parent.getChildAdapterPosition(view)) {
			outRect.bottom = spacing / 2;
		}
	}
}
