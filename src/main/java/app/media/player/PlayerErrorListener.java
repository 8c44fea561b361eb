package app.media.player;

import android.media.MediaPlayer;

import h.o.b.e_2;

public final class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    final AudioPlayer player;

    public PlayerErrorListener(AudioPlayer player) {
        this.player = player;
    }

    @Override
    public final boolean onError(final MediaPlayer ap, final int what, final int extra) {
        e_2.e(player, "this$0");
        // error state
        player.audioState = 3;
        return true;
    }
}
