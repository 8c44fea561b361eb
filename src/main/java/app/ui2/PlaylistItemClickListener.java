package app.ui2;

import android.view.View;

import app.music.model.TrackModel;

import java.util.ArrayList;

public final class PlaylistItemClickListener implements b.a.a.a.a.e.b_2 {
    public final PlaylistDetailFragment2 fragment;

    public PlaylistItemClickListener(PlaylistDetailFragment2 playlistDetailFragment2) {
        this.fragment = playlistDetailFragment2;
    }

    @Override
    public final void a(b.a.a.a.a.c adapter, View view, int position) {
        PlaylistDetailFragment2 playlistDetailFragment2 = this.fragment;
        // A fresh list is passed, so later clearing of recentlyList does not empty the list handed
        // over.
        ArrayList<TrackModel> arrayList = new ArrayList<>();
        arrayList.addAll(playlistDetailFragment2.recentlyList);
        playlistDetailFragment2.playTrackList(arrayList, position, false);
    }
}
