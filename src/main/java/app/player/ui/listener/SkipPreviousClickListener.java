/*
 * Shared, stateless previous-track handler. It creates the service holder if needed and, when a
 * service is bound, calls advance(-1, true) on the queue from the service's player control,
 * mirroring SkipNextClickListener with the opposite step.
 */
package app.player.ui.listener;

import android.view.View;

import androidx.media.player.service.MusicService;

import app.media.service.MusicServiceHolder;

public final class SkipPreviousClickListener implements View.OnClickListener {
    public static final SkipPreviousClickListener instance = new SkipPreviousClickListener();

    @Override
    public final void onClick(View view) {
        if (MusicServiceHolder.instance == null) {
            MusicServiceHolder.instance = new MusicServiceHolder();
        }
        MusicServiceHolder musicServiceHolder = MusicServiceHolder.instance;
        if (musicServiceHolder != null) {
            MusicService musicService = musicServiceHolder.service;
            // An unbound service turns the tap into a no-op.
            if (musicService != null) {
                musicService.getPlayerControl().queue.advance(-1, true);
            }
        }
    }
}
