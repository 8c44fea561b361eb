/*
 * Shuffle button handler that toggles between shuffle modes 1 and 0. It reads the mode from the
 * service's queue manager, writes the opposite value through the service holder and sets the
 * shuffle button icon to ic_shuffle_off or ic_shuffle_on to match.
 */
package app.player.ui.listener;

import android.view.View;

import androidx.media.player.service.MusicService;
import androidx.media.player.ui.PlayerView;

import app.media.service.MusicServiceHolder;

import com.animemusic.nightcoremusic.animemusicapp.R;

import app.binding.PlayerBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ShuffleClickListener implements View.OnClickListener {
    public final PlayerView playerView;

    @Override
    public final void onClick(View view) {
        PlayerView playerView = this.playerView;
        Intrinsics.checkNotNullParameter(playerView, "this$0");
        if (MusicServiceHolder.instance == null) {
            MusicServiceHolder.instance = new MusicServiceHolder();
        }
        MusicServiceHolder musicServiceHolder = MusicServiceHolder.instance;
        // Only a read of exactly 1 counts as on. An unbound service reads as 0, and any other
        // value, such as 2, is treated as off, so the tap then turns shuffle on.
        boolean shuffleOn = false;
        if (musicServiceHolder != null) {
            MusicService musicService = musicServiceHolder.service;
            int mode = 0;
            if (musicService != null) {
                mode = musicService.getQueueManager().shuffleMode;
            }
            if (mode == 1) {
                shuffleOn = true;
            }
        }
        if (shuffleOn) {
            if (MusicServiceHolder.instance == null) {
                MusicServiceHolder.instance = new MusicServiceHolder();
            }
            MusicServiceHolder holder = MusicServiceHolder.instance;
            if (holder != null) {
                // The mode is written before the icon, so if the binding is unset the mode still
                // changes and the uninitialized-property exception follows.
                holder.setShuffleMode(0);
            }
            PlayerBinding playerBinding = playerView.binding;
            if (playerBinding != null) {
                playerBinding.shuffleButton.setImageResource(R.drawable.ic_shuffle_off);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        if (MusicServiceHolder.instance == null) {
            MusicServiceHolder.instance = new MusicServiceHolder();
        }
        MusicServiceHolder holder = MusicServiceHolder.instance;
        if (holder != null) {
            holder.setShuffleMode(1);
        }
        // The icon follows the requested mode rather than a value read back from the service.
        PlayerBinding playerBinding = playerView.binding;
        if (playerBinding != null) {
            playerBinding.shuffleButton.setImageResource(R.drawable.ic_shuffle_on);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public ShuffleClickListener(PlayerView playerView) {
        this.playerView = playerView;
    }
}
