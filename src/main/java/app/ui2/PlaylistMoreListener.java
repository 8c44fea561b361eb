/*
 * Handles taps on child views of PlaylistFragment rows. Only the ivMore button reacts, opening a
 * PopupMenu anchored to it whose choices go to a TrackOptionsListener bound to the row's position.
 */
package app.ui2;

import android.content.Context;
import android.view.View;

import app.menu.PopupMenu;

import com.animemusic.nightcoremusic.animemusicapp.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class PlaylistMoreListener implements OnItemChildClickListener {
	public final PlaylistFragment fragment;
	
	@Override
	public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		PlaylistFragment fragment = this.fragment;
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		Intrinsics.checkNotNullParameter(adapter, "adapter");
		Intrinsics.checkNotNullParameter(view, "view");
		if (view.getId() == R.id.ivMore) {
			Context context = fragment.requireContext();
			Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
			// Unlike TrackMoreListener, no menu item is hidden here, so delete stays in the menu.
			new PopupMenu(context, view).show(new TrackOptionsListener(fragment, position));
		}
	}
	
	public PlaylistMoreListener(PlaylistFragment fragment) {
		super();
		this.fragment = fragment;
	}
}
