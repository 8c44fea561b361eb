package app.player.ui.listener;

import android.view.View;

import androidx.media.player.ui.PlayerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler that reports view state 2 changing to 1 to the player listener, regardless of which
 * view was tapped.
 */
public final class PlayerListenerClick implements View.OnClickListener {
    public final PlayerView playerView;

    @Override
    public final void onClick(View view) {
        PlayerView playerView = this.playerView;
        Intrinsics.checkNotNullParameter(playerView, "this$0");
        // The listener is not null-checked here, unlike the sheet state callback, so it must be
        // set before this view is clickable.
        playerView.getPlayerListener().onViewStateChanged(2, 1);
    }

    public PlayerListenerClick(PlayerView playerView) {
        this.playerView = playerView;
    }
}
