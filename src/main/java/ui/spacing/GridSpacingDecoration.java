/*
 * Spaces a grid evenly: inner gaps get half the spacing on each side, so neighbours add up to one
 * full spacing, while outer edges get a full spacing. Rows and columns come from the
 * GridLayoutManager's span lookup, so wider spans are placed correctly.
 */
package ui.spacing;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
	public final int spacing;

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		// The list must use a GridLayoutManager; the span lookup below depends on it.
		final GridLayoutManager layoutManager = (GridLayoutManager)parent.getLayoutManager();
		final int itemCount = state.getItemCount();
		final int spanCount = layoutManager.getSpanCount();
		final int pos = parent.getChildAdapterPosition(view);
		// The span group index is the item's row, and the span index its column within that row.
		final int gridPos = layoutManager.getSpanSizeLookup().getSpanGroupIndex(pos, spanCount);
		final int column = layoutManager.getSpanSizeLookup().getSpanIndex(pos, spanCount);
		// Half spacing on each side: with spacing 16, two adjacent items are separated by 8 plus
		// 8, giving 16.
		outRect.top = this.spacing / 2;
		outRect.bottom = this.spacing / 2;
		outRect.left = this.spacing / 2;
		outRect.right = this.spacing / 2;
		// Outer columns get the full spacing on their outer side, matching the inner gap width.
		if(column == 0) {
			outRect.left = this.spacing;
		} else if(column == spanCount - 1) {
			outRect.right = this.spacing;
		}

		// Items in row 0 get a full top spacing, so the top edge matches the inner gaps.
		if(gridPos == 0) {
			outRect.top = this.spacing;
		}

		// The last row is the one that holds the last item: itemCount 10 and spanCount 3 match gridPos 3.
		if(gridPos == layoutManager.getSpanSizeLookup().getSpanGroupIndex(itemCount - 1, spanCount)) {
			outRect.bottom = this.spacing;
		}
	}

	public GridSpacingDecoration(int spacing) {
		this.spacing = spacing;
	}
}
