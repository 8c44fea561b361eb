package app.player.ui.listener;

import android.content.Context;
import android.view.View;

import androidx.media.player.ui.PlayerView;

import app.popup.PopupMenu;

import com.animemusic.nightcoremusic.animemusicapp.R;

import h.o.b.e_2;

/**
 * Opens the overflow popup for the current track.
 */
public final class MoreMenuClickListener implements View.OnClickListener {
    public final Context context;
    public final PlayerView playerView;

    @Override
    public final void onClick(View view) {
        Context context = this.context;
        PlayerView playerView = this.playerView;
        int code = PlayerView.CLASS_INIT;
        // Both captured references must be non-null, or the checks throw before the menu is built.
        e_2.e(context, "$context");
        e_2.e(playerView, "this$0");
        e_2.d(view, "it");
        PopupMenu popupMenu = new PopupMenu(context, view);
        // The popup is given a resource ID to inflate.
        popupMenu.inflate(R.id.miDelete);
        // Share and add-to-playlist actions from the popup both act on the player's current track
        // at the moment they are chosen.
        popupMenu.setActions(new ShareTrackActions(playerView, context));
    }

    public MoreMenuClickListener(Context context, PlayerView playerView) {
        this.context = context;
        this.playerView = playerView;
    }
}
