/*
 * Handles child-view taps on PlaylistDetailFragment track rows. Only the ivMore button reacts: it
 * opens a PopupMenu anchored to that button and hands the chosen item to a TrackShareAction bound
 * to the row's position. Taps on any other child view are ignored.
 */
package app.ui2;

import android.content.Context;
import android.view.View;

import app.menu.PopupMenu;

import com.animemusic.nightcoremusic.animemusicapp.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class TrackMoreListener implements OnItemChildClickListener {
	public final PlaylistDetailFragment fragment;
	
	@Override
	public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		PlaylistDetailFragment fragment = this.fragment;
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		Intrinsics.checkNotNullParameter(adapter, "adapter");
		Intrinsics.checkNotNullParameter(view, "view");
		if (view.getId() == R.id.ivMore) {
			Context context = fragment.requireContext();
			Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
			PopupMenu popupMenu = new PopupMenu(context, view);
			// Hides the delete entry: an online playlist's track can only be shared or added.
			popupMenu.hideItem(R.id.miDelete);
			// The position is captured now and resolved against getTracks() only when an action
			// runs.
			popupMenu.show(new TrackShareAction(fragment, position));
		}
	}
	
	public TrackMoreListener(PlaylistDetailFragment fragment) {
		super();
		this.fragment = fragment;
	}
}
