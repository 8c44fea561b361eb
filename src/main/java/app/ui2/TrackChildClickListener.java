/*
 * Opens the track popup menu, with the delete entry hidden, when a row's more button is tapped in
 * the track list.
 */
package app.ui2;

import android.content.Context;
import android.view.View;

import app.menu.PopupMenu;

import com.animemusic.nightcoremusic.animemusicapp.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public final class TrackChildClickListener implements OnItemChildClickListener {
    public final TrackListFragment fragment;

    public TrackChildClickListener(TrackListFragment trackListFragment) {
        this.fragment = trackListFragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        TrackListFragment trackListFragment = this.fragment;
        // Taps on the row's other child views are ignored.
        if (view.getId() == R.id.ivMore) {
            Context context = trackListFragment.requireContext();
            PopupMenu popupMenu = new PopupMenu(context, view);
            popupMenu.hideItem(R.id.miDelete);
            // The action receives the tapped position rather than a track model.
            popupMenu.show(new TrackMenuAction(trackListFragment, position));
        }
    }
}
