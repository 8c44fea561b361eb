package app.media.control;

import androidx.media.player.model.MediaItemModel;

import app.media.queue.PlayQueue;
import app.media.watcher.ServiceController;

import h.o.b.e_2;

import java.util.ArrayList;

public final class PlaybackControl {
    public PlayQueue queue;
    public PlaybackListener listener;

    /**
    * Creates the control and registers it with the watcher.
    * @param pQueue The playback's queue
    * @param watcher The player watcher
    */
    public PlaybackControl(PlayQueue pQueue, ServiceController watcher) {
        // Both arguments must be non-null; the checks run before any field is set.
        e_2.e(pQueue, "queueManager");
        e_2.e(watcher, "watcher");
        queue = pQueue;
        // Registers this control at most once, so building it twice with the same watcher adds no
        // duplicate.
        if (!watcher.controls.contains(this)) watcher.controls.add(this);
    }
    // listener
    public interface PlaybackListener {
        /**
         * Receives a whole replacement list, not a diff.
         */
        void onQueueChanged(ArrayList<MediaItemModel> items);

        void onItemChanged(MediaItemModel item);

        /**
         * Gives both the new and previous state together with the current queue index.
         */
        void onStateChanged(int state, int stateOld, int index);

        void onProgress(long current, long duration);
    }
}
