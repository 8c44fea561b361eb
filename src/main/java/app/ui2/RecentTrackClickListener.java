package app.ui2;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.music.model.TrackModel;

import java.util.ArrayList;

public final class RecentTrackClickListener implements OnItemClickListener {
    public final LibraryFragment fragment;

    public RecentTrackClickListener(LibraryFragment playlistDetailFragment2) {
        this.fragment = playlistDetailFragment2;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LibraryFragment playlistDetailFragment2 = this.fragment;
        // A fresh list is passed, so later clearing of recentlyList does not empty the list handed
        // over.
        ArrayList<TrackModel> arrayList = new ArrayList<>();
        arrayList.addAll(playlistDetailFragment2.recentlyList);
        playlistDetailFragment2.playTracks(arrayList, position, false);
    }
}
