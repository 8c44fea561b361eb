/*
 * Opens the player's overflow menu. Each tap builds a new PopupMenu anchored to the tapped view
 * and shows it with a ShareTrackActions bound to the same PlayerView and Context, so the menu's
 * share and add-to-playlist choices act on the player's track.
 */
package app.player.ui.listener;

import android.content.Context;
import android.view.View;

import androidx.media.player.ui.PlayerView;

import app.menu.PopupMenu;

import com.animemusic.nightcoremusic.animemusicapp.R;

import kotlin.jvm.internal.Intrinsics;

public final class MoreMenuClickListener implements View.OnClickListener {
    public final Context context;
    public final PlayerView playerView;

    @Override
    public final void onClick(View view) {
        Context context = this.context;
        PlayerView playerView = this.playerView;
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(playerView, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        PopupMenu popupMenu = new PopupMenu(context, view);
        // The Delete item is hidden.
        popupMenu.hideItem(R.id.miDelete);
        // The actions object is created per tap and reads the current track only when an item is
        // chosen, not when the menu opens.
        popupMenu.show(new ShareTrackActions(playerView, context));
    }

    public MoreMenuClickListener(Context context, PlayerView playerView) {
        this.context = context;
        this.playerView = playerView;
    }
}
