/*
 * Play/pause toggle used through the static instance, which works because the listener keeps no
 * state of its own. It asks the service holder whether playback is running and then calls pause or
 * play on it.
 */
package app.player.ui.listener;

import android.view.View;


import app.media.service.MusicServiceHolder;

import kotlin.jvm.internal.Intrinsics;

public final class PlayPauseClickListener implements View.OnClickListener {
    public static final PlayPauseClickListener instance = new PlayPauseClickListener();

    @Override
    public final void onClick(View view) {
        // Each lookup creates the holder if the static field is empty, so a tap works even before
        // any holder exists.
        if (MusicServiceHolder.instance == null) {
            MusicServiceHolder.instance = new MusicServiceHolder();
        }
        MusicServiceHolder musicServiceHolder = MusicServiceHolder.instance;
        Boolean playing = null;
        if (musicServiceHolder != null) {
            playing = musicServiceHolder.isPlaying();
        }
        // Kotlin's checkNotNull throws if playing is still null, which happens only when no holder
        // was available.
        Intrinsics.checkNotNull(playing);
        if (playing.booleanValue()) {
            if (MusicServiceHolder.instance == null) {
                MusicServiceHolder.instance = new MusicServiceHolder();
            }
            MusicServiceHolder holder = MusicServiceHolder.instance;
            if (holder != null) {
                holder.pause();
                return;
            }
            return;
        }
        if (MusicServiceHolder.instance == null) {
            MusicServiceHolder.instance = new MusicServiceHolder();
        }
        MusicServiceHolder holder = MusicServiceHolder.instance;
        if (holder != null) {
            holder.play();
        }
    }
}
