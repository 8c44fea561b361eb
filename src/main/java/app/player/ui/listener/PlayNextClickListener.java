package app.player.ui.listener;

import android.view.View;

import androidx.media.player.model.MediaItemModel;
import androidx.media.player.service.MusicService;
import androidx.media.player.ui.PlayerView;

import app.music.model.TrackModel;
import app.media.queue.PlayQueue;
import app.media.service.MusicServiceHolder;

import b.a.a.a.a.c;
import app.adapter.listener.b_2;

import h.o.b.e_2;

import java.util.Iterator;

/**
 * Adapter item handler that moves the tapped track to the slot right after the playing one and
 * then skips to it.
 */
public final class PlayNextClickListener implements b_2 {
    public final PlayerView playerView;

    // Moves the tapped track so that it plays right after the current one.
    @Override
    public final void a(c baseItemAdapter, View view, int i) {
        PlayerView playerView = this.playerView;
        int code = PlayerView.CLASS_INIT;
        e_2.e(playerView, "this$0");
        e_2.e(baseItemAdapter, "adapter");
        e_2.e(view, "view");
        TrackModel item = playerView.trackList.get(i);
        e_2.d(item, "trackList[position]");
        TrackModel trackModel = item;
        if (MusicServiceHolder.instance == null) {
            MusicServiceHolder.instance = new MusicServiceHolder();
        }
        MusicServiceHolder musicServiceHolder = MusicServiceHolder.instance;
        if (musicServiceHolder != null) {
            // Finds the first entry with the same id as the tapped track; with duplicate ids the
            // earliest match wins, and with no match i2 ends at the list size.
            Iterator<TrackModel> iterator = playerView.trackList.iterator();
            int i2 = 0;
            while (true) {
                if (iterator.hasNext()) {
                    if (e_2.a(trackModel.id, iterator.next().id)) {
                        break;
                    }
                    i2++;
                } else {
                    break;
                }
            }
            // The offset is one past the track's list position, so list position 0 maps to the
            // queue slot currentIndex + 1.
            int i3 = i2 + 1;
            MusicService musicService = musicServiceHolder.service;
            if (musicService == null) {
                return;
            }
            PlayQueue queueManager = musicService.getQueueManager();
            // Assumes the track list mirrors the queue from the current item onward; for example
            // currentIndex 3 and list position 2 give queue index 6.
            int i4 = queueManager.currentIndex + i3;
            // Out-of-range targets are ignored, so a tap near the end of a shorter queue does
            // nothing.
            if (i4 < queueManager.queue.size()) {
                MediaItemModel moved = queueManager.queue.get(i4);
                e_2.d(moved, "playingArrayList[index]");
                MediaItemModel mediaItemModel = moved;
                // Remove before inserting so the target index still points at the moved item;
                // inserting first would shift it by one.
                queueManager.queue.remove(i4);
                queueManager.queue.add(queueManager.currentIndex + 1, mediaItemModel);
                // Advancing by one starts the item that was just placed at currentIndex + 1.
                queueManager.advance(1, true);
                return;
            }
            return;
        }
    }

    public PlayNextClickListener(PlayerView playerView) {
        this.playerView = playerView;
    }
}
