package ui.spacing;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FirstItemPaddingDecoration extends RecyclerView.ItemDecoration {
	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		// Changes the view's own padding rather than outRect; only the bottom padding is kept.
		if(parent.getChildAdapterPosition(view) == 0) view.setPadding(0, 0, 0, view.getPaddingBottom());
	}
}
