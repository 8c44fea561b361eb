/*
 * Handles child-view clicks in the player's queue list. When the tapped child is the add-to
 * button, it looks up the track at the clicked position in the PlayerView queue and asks the
 * PlayerView to show its add-to-playlist flow. The only state is the PlayerView given to the
 * constructor.
 */
package app.player.ui.listener;

import android.view.View;

import androidx.media.player.ui.PlayerView;

import app.music.model.TrackModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import com.animemusic.nightcoremusic.animemusicapp.R;

import kotlin.jvm.internal.Intrinsics;

public final class AddToPlaylistItemClick implements OnItemChildClickListener {
    public final PlayerView playerView;

    @Override
    public final void onItemChildClick(BaseQuickAdapter<?, ?> baseItemAdapter, View view, int position) {
        PlayerView playerView = this.playerView;
        Intrinsics.checkNotNullParameter(playerView, "this$0");
        Intrinsics.checkNotNullParameter(baseItemAdapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        // Clicks on any other child view of the row fall through and do nothing.
        if (view.getId() == R.id.ivAddTo) {
            // position indexes trackList directly, so the adapter and trackList must stay in the
            // same order.
            TrackModel item = playerView.getQueue().get(position);
            Intrinsics.checkNotNullExpressionValue(item, "trackList[position]");
            playerView.showAddToPlaylist(item);
        }
    }

    public AddToPlaylistItemClick(PlayerView playerView) {
        this.playerView = playerView;
    }
}
