/*
 * Row tap handler for PlaylistDetailFragment. It passes the whole getTracks() list and the tapped
 * index to playTracks with shuffle off. The index is valid only while the adapter shows that same
 * list in the same order.
 */
package app.ui2;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class TrackItemClickListener implements OnItemClickListener {
	public final PlaylistDetailFragment fragment;
	
	@Override
	public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		PlaylistDetailFragment fragment = this.fragment;
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		Intrinsics.checkNotNullParameter(adapter, "adapter");
		Intrinsics.checkNotNullParameter(view, "view");
		
		fragment.playTracks(fragment.getTracks(), position, false);
	}
	
	public TrackItemClickListener(PlaylistDetailFragment fragment) {
		super();
		this.fragment = fragment;
	}
}
