/*
 * Relays MediaPlayer completion to the Playback.Callback held by the AudioPlayer.
 */
package app.media.player;

import android.media.MediaPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    final AudioPlayer player;

    public CompletionListener(AudioPlayer player) {
        this.player = player;
    }

    @Override
    public final void onCompletion(final MediaPlayer mediaPlayer) {
        Intrinsics.checkNotNullParameter(player, "this$0");
        final Playback.Callback callback = player.callback;
        // Throws when no callback has been installed, so one must be set before any item finishes.
        Intrinsics.checkNotNull(callback);
        callback.onCompleted();
    }
}
