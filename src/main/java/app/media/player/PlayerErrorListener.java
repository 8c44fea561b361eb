/*
 * Handles MediaPlayer errors by putting the AudioPlayer into state 3.
 */
package app.media.player;

import android.media.MediaPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    final AudioPlayer player;

    public PlayerErrorListener(AudioPlayer player) {
        this.player = player;
    }

    @Override
    public final boolean onError(final MediaPlayer mediaPlayer, final int what, final int extra) {
        Intrinsics.checkNotNullParameter(player, "this$0");
        // error state
        player.setAudioState(3);
        // Returning true marks the error as handled, so MediaPlayer does not also call its
        // completion listener.
        return true;
    }
}
