package app.ui2;

import android.content.Context;
import android.view.View;

import app.music.model.TrackModel;
import app.popup.PopupMenu;

import com.animemusic.nightcoremusic.animemusicapp.R;

public final class RecentTrackChildClickListener implements b.a.a.a.a.e.a {
    public final PlaylistDetailFragment2 fragment;

    public RecentTrackChildClickListener(PlaylistDetailFragment2 playlistDetailFragment2) {
        this.fragment = playlistDetailFragment2;
    }

    @Override
    public final void a(b.a.a.a.a.c adapter, View view, int position) {
        PlaylistDetailFragment2 playlistDetailFragment2 = this.fragment;
        if (view.getId() == R.id.ivMore) {
            // The track is read from recentlyList at click time.
            TrackModel trackModel = playlistDetailFragment2.recentlyList.get(position);
            TrackModel trackModel2 = trackModel;
            Context context = playlistDetailFragment2.requireContext();
            PopupMenu popupMenu = new PopupMenu(context, view);
            popupMenu.hideItem(R.id.miDelete);
            // The menu action gets the track object itself, not the position, so it keeps acting
            // on that track even if the list is refilled.
            popupMenu.show(new PlaylistTrackMenuAction(playlistDetailFragment2, trackModel2));
        }
    }
}
