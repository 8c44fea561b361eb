/*
 * Links the player's seek bar to the time label and to playback. Moving the thumb only rewrites
 * the elapsed-time text, and the service is told to seek once, when the user lifts the finger.
 */
package app.player.ui.listener;

import android.text.format.DateUtils;
import android.widget.SeekBar;

import androidx.media.player.service.MusicService;
import androidx.media.player.ui.PlayerView;

import app.media.service.MusicServiceHolder;

import app.binding.PlayerBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final PlayerView playerView;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        PlayerBinding playerBinding = playerView.binding;
        if (playerBinding != null) {
            // Progress is divided by 1000 before formatting and fromUser is ignored, so
            // programmatic updates refresh the label too. Integer division drops the remainder:
            // for example, 125999 becomes 125 seconds.
            playerBinding.timeStartText.setText(DateUtils.formatElapsedTime(progress / 1000));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        if (MusicServiceHolder.instance == null) {
            MusicServiceHolder.instance = new MusicServiceHolder();
        }
        MusicServiceHolder musicServiceHolder = MusicServiceHolder.instance;
        if (musicServiceHolder != null) {
            // The bar's value is passed to seekTo unchanged. With no bound service, the drag only
            // moves the bar and the label.
            long progress = seekBar.getProgress();
            MusicService musicService = musicServiceHolder.service;
            if (musicService != null) {
                musicService.getQueueManager().playback.seekTo(progress);
            }
        }
    }

    public ProgressSeekListener(PlayerView playerView) {
        this.playerView = playerView;
    }
}
