package app.media.control;

import androidx.media.player.model.MediaItemModel;

import app.media.queue.PlayQueue;
import app.media.watcher.PlayerWatcher;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class PlaybackControl {
    public PlayQueue queue;
    public PlaybackListener listener;

    /**
    * Creates the control and registers it with the watcher.
    * @param playQueue The playback's queue
    * @param watcher The player watcher
    */
    public PlaybackControl(PlayQueue playQueue, PlayerWatcher watcher) {
        // Both arguments must be non-null; the checks run before any field is set.
        Intrinsics.checkNotNullParameter(playQueue, "queueManager");
        Intrinsics.checkNotNullParameter(watcher, "watcher");
        queue = playQueue;
        // Registers this control at most once, so building it twice with the same watcher adds no
        // duplicate.
        if (!watcher.controls.contains(this)) watcher.controls.add(this);
    }

    /**
     * Replaces the queue with items and plays the one at position. The original order is kept for
     * turning shuffle off again; with shuffle on, the items after position are shuffled.
     */
    public void setPlayList(List<MediaItemModel> items, int position) {
        queue.queue = new ArrayList<>(items);
        queue.originalQueue = new ArrayList<>(items);
        queue.currentIndex = position;
        queue.splitIndex = position;
        if (queue.shuffleMode == 1) {
            PlayQueue.PlayQueueHelper.rebuildQueue(queue.originalQueue, queue.queue, position, true, position);
        }
        final MediaItemModel item = queue.getCurrentItem();
        if (item != null) {
            queue.playback.setSource(item);
            queue.playback.play();
        }
        queue.notifyItemChanged();
        queue.notifyQueueChanged();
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
