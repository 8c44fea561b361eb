/*
 * Repeat-mode button handler. It reads the queue manager's repeat mode through the service holder,
 * writes the next mode back through the holder and swaps the repeat button icon to match.
 * Switching to 1 shows ic_repeat_all, switching to 2 shows ic_repeat_one, and switching back to 0
 * shows ic_repeat_none. The new mode goes to the holder before the icon is set, so an unset
 * binding throws after the mode has already changed.
 */
package app.player.ui.listener;

import android.view.View;

import androidx.media.player.service.MusicService;
import androidx.media.player.ui.PlayerView;

import app.media.service.MusicServiceHolder;

import com.animemusic.nightcoremusic.animemusicapp.R;

import app.binding.PlayerBinding;

import kotlin.jvm.internal.Intrinsics;

public final class RepeatClickListener implements View.OnClickListener {
    public final PlayerView playerView;

    // Cycles the repeat mode 0 -> 1 -> 2 -> 0 and updates the button icon.
    @Override
    public final void onClick(View view) {
        PlayerView playerView = this.playerView;
        Intrinsics.checkNotNullParameter(playerView, "this$0");
        if (MusicServiceHolder.instance == null) {
            MusicServiceHolder.instance = new MusicServiceHolder();
        }
        MusicServiceHolder musicServiceHolder = MusicServiceHolder.instance;
        // repeatMode stays null only when no holder exists; a holder without a service reports mode 0.
        Integer repeatMode = null;
        if (musicServiceHolder != null) {
            MusicService musicService = musicServiceHolder.service;
            int mode = 0;
            if (musicService != null) {
                mode = musicService.getQueueManager().repeatMode;
            }
            repeatMode = Integer.valueOf(mode);
        }
        // isRepeatAll starts true and stays true only when the mode read is exactly 1. The mode 0
        // case has already returned before this flag is tested.
        boolean isRepeatAll = true;
        // Example: with no bound service the mode reads as 0, so the first tap requests mode 1 and
        // shows the repeat-all icon.
        if (repeatMode != null && repeatMode.intValue() == 0) {
            if (MusicServiceHolder.instance == null) {
                MusicServiceHolder.instance = new MusicServiceHolder();
            }
            MusicServiceHolder holder = MusicServiceHolder.instance;
            if (holder != null) {
                holder.setRepeatMode(1);
            }
            PlayerBinding playerBinding = playerView.binding;
            if (playerBinding != null) {
                // The icon reflects the requested mode, not a value read back from the service
                // after setRepeatMode.
                playerBinding.repeatButton.setImageResource(R.drawable.ic_repeat_all);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        if (repeatMode == null || repeatMode.intValue() != 1) {
            isRepeatAll = false;
        }
        if (isRepeatAll) {
            if (MusicServiceHolder.instance == null) {
                MusicServiceHolder.instance = new MusicServiceHolder();
            }
            MusicServiceHolder holder = MusicServiceHolder.instance;
            if (holder != null) {
                holder.setRepeatMode(2);
            }
            PlayerBinding playerBinding = playerView.binding;
            if (playerBinding != null) {
                playerBinding.repeatButton.setImageResource(R.drawable.ic_repeat_one);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // This test is reached for any mode other than 0 or 1. A null mode or a value such as 3
        // fails it too, so the tap then changes neither the mode nor the icon.
        if (repeatMode != null && repeatMode.intValue() == 2) {
            if (MusicServiceHolder.instance == null) {
                MusicServiceHolder.instance = new MusicServiceHolder();
            }
            MusicServiceHolder holder = MusicServiceHolder.instance;
            if (holder != null) {
                holder.setRepeatMode(0);
            }
            PlayerBinding playerBinding = playerView.binding;
            if (playerBinding != null) {
                playerBinding.repeatButton.setImageResource(R.drawable.ic_repeat_none);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    public RepeatClickListener(PlayerView playerView) {
        this.playerView = playerView;
    }
}
