/*
 * Opens a popup for a recently played track when its more button is tapped, with the delete entry
 * hidden.
 */
package app.ui2;

import android.content.Context;
import android.view.View;

import app.music.model.TrackModel;
import app.menu.PopupMenu;

import com.animemusic.nightcoremusic.animemusicapp.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public final class RecentTrackChildClickListener implements OnItemChildClickListener {
    public final LibraryFragment fragment;

    public RecentTrackChildClickListener(LibraryFragment libraryFragment) {
        this.fragment = libraryFragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        LibraryFragment libraryFragment = this.fragment;
        if (view.getId() == R.id.ivMore) {
            // The track is taken from recentlyList at the tapped position, and the action keeps a
            // reference to that model object even if the list is rebuilt later.
            TrackModel trackModel = libraryFragment.recentlyList.get(position);
            Context context = libraryFragment.requireContext();
            PopupMenu popupMenu = new PopupMenu(context, view);
            popupMenu.hideItem(R.id.miDelete);
            popupMenu.show(new TrackShareAndEditAction(libraryFragment, trackModel));
        }
    }
}
