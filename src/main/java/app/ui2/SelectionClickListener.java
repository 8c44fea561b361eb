/*
 * Row tap handler for RadioFragment: it passes getItems() and the tapped position to playTracks
 * with shuffle off. The position is valid only while the adapter shows that same list in order.
 */
package app.ui2;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class SelectionClickListener implements OnItemClickListener {
	public final RadioFragment fragment;
	
	@Override
	public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		RadioFragment fragment = this.fragment;
		
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		Intrinsics.checkNotNullParameter(adapter, "adapter");
		Intrinsics.checkNotNullParameter(view, "view");
		fragment.playTracks(fragment.getItems(), position, false);
	}
	
	public SelectionClickListener(RadioFragment fragment) {
		super();
		this.fragment = fragment;
	}
}
