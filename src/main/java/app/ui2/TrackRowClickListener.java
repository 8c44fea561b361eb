package app.ui2;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Tapping a row plays the playlist from that row, without shuffle.
 */
public final class TrackRowClickListener implements OnItemClickListener {
	public final PlaylistFragment fragment;
	
	@Override
	public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		PlaylistFragment fragment = this.fragment;
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		Intrinsics.checkNotNullParameter(adapter, "adapter");
		Intrinsics.checkNotNullParameter(view, "view");
		
		fragment.playTracks(fragment.trackList, position, false);
	}
	
	public TrackRowClickListener(PlaylistFragment fragment) {
		super();
		this.fragment = fragment;
	}
}
