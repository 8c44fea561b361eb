package ui.spacing;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;
import java.util.WeakHashMap;

public final class FirstItemPaddingDecoration extends RecyclerView.ItemDecoration {
	// The padding each first-item view had before it was zeroed, given back once the view shows
	// another position.
	private final Map<View, Rect> firstPaddings = new WeakHashMap<>();

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		// Changes the view's own padding rather than outRect; only the bottom padding is kept.
		if(parent.getChildAdapterPosition(view) == 0) {
			firstPaddings.putIfAbsent(view, new Rect(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), 0));
			view.setPadding(0, 0, 0, view.getPaddingBottom());
		} else {
			Rect padding = firstPaddings.remove(view);
			if(padding != null) view.setPadding(padding.left, padding.top, padding.right, view.getPaddingBottom());
		}
	}
}
