/*
 * Adds a fixed bottom offset under the last item of a RecyclerView, and removeFrom clears earlier
 * instances so that only one applies.
 */
package ui.spacing;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BottomSpacingDecoration extends RecyclerView.ItemDecoration {
	public final int bottomSpacing;

	public BottomSpacingDecoration(int bottomSpacing) {
		this.bottomSpacing = bottomSpacing;
	}

	// Removes the list's bottom spacings, so that the next one added replaces them instead of stacking.
	public static void removeFrom(RecyclerView list) {
		// Walks from the highest index down, because each removal shifts later decorations to
		// lower indices and a forward loop would skip one.
		for (int i = list.getItemDecorationCount() - 1; i >= 0; i--) {
			if (list.getItemDecorationAt(i) instanceof BottomSpacingDecoration) list.removeItemDecorationAt(i);
		}
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		int itemCount = state.getItemCount();
		int pos = parent.getChildAdapterPosition(view);
		// Only the last adapter position gets the offset: with 20 items, position 19 gets
		// bottomSpacing and all others keep 0.
		if(pos == itemCount - 1) outRect.bottom = this.bottomSpacing;
	}
}
