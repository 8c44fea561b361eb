package app.ui2;

import android.content.Context;
import android.view.View;

import app.menu.PopupMenu;

import com.animemusic.nightcoremusic.animemusicapp.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Overflow handler for category track rows. Its menu actions are handled by TrackShareAction.
 */
public final class TrackMoreListener implements b.a.a.a.a.e.a {
	public final CategoryDetailFragment fragment;
	
	@Override
	public final void a(b.a.a.a.a.c adapter, View view, int position) {
		CategoryDetailFragment fragment = this.fragment;
		int placeholderId = CategoryDetailFragment.PLACEHOLDER_ID;
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		Intrinsics.checkNotNullParameter(adapter, "adapter");
		Intrinsics.checkNotNullParameter(view, "view");
		// Only the overflow icon opens the menu.
		if (view.getId() == R.id.ivMore) {
			Context context = fragment.requireContext();
			Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
			PopupMenu popupMenu = new PopupMenu(context, view);
			// Adds the delete entry to the popup.
			popupMenu.add(R.id.miDelete);
			popupMenu.setOnMenuItemClickListener(new TrackShareAction(fragment, position));
		}
	}
	
	public TrackMoreListener(CategoryDetailFragment fragment) {
		super();
		this.fragment = fragment;
	}
}
