package app.media.player;

import android.media.MediaPlayer;

import h.o.b.e_2;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    final AudioPlayer player;

    public CompletionListener(AudioPlayer player) {
        this.player = player;
    }

    @Override
    public final void onCompletion(final MediaPlayer ap) {
        e_2.e(player, "this$0");
        final Playback.Callback callback = player.callback;
        // Throws if no callback has been set before playback completes.
        e_2.c(callback);
        callback.onCompleted();
    }
}
