package app.player.ui.listener;

import android.view.View;

import androidx.media.player.ui.PlayerView;

import app.music.model.TrackModel;

import b.a.a.a.a.c;
import app.adapter.listener.a;

import com.animemusic.nightcoremusic.animemusicapp.R;

import h.o.b.e_2;

/**
 * Child-view click handler for the track list rows.
 */
public final class AddToPlaylistItemClick implements a {
    public final PlayerView playerView;

    @Override
    public final void a(c baseItemAdapter, View view, int i) {
        PlayerView playerView = this.playerView;
        int code = PlayerView.CLASS_INIT;
        e_2.e(playerView, "this$0");
        e_2.e(baseItemAdapter, "adapter");
        e_2.e(view, "view");
        // Only the add-to button reacts; taps on other child views of the row are ignored.
        if (view.getId() == R.id.ivAddTo) {
            // Position i indexes trackList directly, so the adapter and trackList must stay in the
            // same order.
            TrackModel item = playerView.trackList.get(i);
            e_2.d(item, "trackList[position]");
            playerView.addToPlaylist(item);
        }
    }

    public AddToPlaylistItemClick(PlayerView playerView) {
        this.playerView = playerView;
    }
}
