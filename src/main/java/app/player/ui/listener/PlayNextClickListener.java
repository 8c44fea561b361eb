/*
 * Handles taps on rows of the player's queue list by reordering the service's play queue. It takes
 * the tapped track from the PlayerView queue and finds the index of that track's id. It turns that
 * index into an offset from the service queue's current index and moves the item found there to
 * the slot right after the current index. It then calls advance(1, true) on the queue manager.
 * Nothing changes when no service is bound or the computed index is past the end of the queue.
 */
package app.player.ui.listener;

import android.view.View;

import androidx.media.player.model.MediaItemModel;
import androidx.media.player.service.MusicService;
import androidx.media.player.ui.PlayerView;

import app.music.model.TrackModel;
import app.media.queue.PlayQueue;
import app.media.service.MusicServiceHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class PlayNextClickListener implements OnItemClickListener {
    public final PlayerView playerView;

    // Moves the tapped track so that it plays right after the current one.
    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseItemAdapter, View view, int position) {
        PlayerView playerView = this.playerView;
        Intrinsics.checkNotNullParameter(playerView, "this$0");
        Intrinsics.checkNotNullParameter(baseItemAdapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        TrackModel trackModel = playerView.getQueue().get(position);
        Intrinsics.checkNotNullExpressionValue(trackModel, "trackList[position]");
        if (MusicServiceHolder.instance == null) {
            MusicServiceHolder.instance = new MusicServiceHolder();
        }
        MusicServiceHolder musicServiceHolder = MusicServiceHolder.instance;
        if (musicServiceHolder != null) {
            // Finds the first entry with the same id as the tapped track; with duplicate ids the
            // earliest match wins, and with no match listPosition ends at the list size.
            Iterator<TrackModel> iterator = playerView.getQueue().iterator();
            int listPosition = 0;
            while (true) {
                if (iterator.hasNext()) {
                    if (Intrinsics.areEqual(trackModel.trackId, iterator.next().trackId)) {
                        break;
                    }
                    listPosition++;
                } else {
                    break;
                }
            }
            // Worked example: with currentIndex 3 and the tapped id first found at listPosition 2,
            // the offset is 3 and targetIndex is 6, so the item at 6 is removed and reinserted at
            // 4. With no id match, the offset is the list size plus one.
            int offset = listPosition + 1;
            MusicService musicService = musicServiceHolder.service;
            if (musicService == null) {
                return;
            }
            PlayQueue queueManager = musicService.getQueueManager();
            int targetIndex = queueManager.currentIndex + offset;
            // Removal comes before the insert at currentIndex + 1. Because targetIndex is at least
            // currentIndex + 1, the removal does not shift that slot, and the slot stays within
            // the shortened list.
            if (targetIndex < queueManager.queue.size()) {
                MediaItemModel moved = queueManager.queue.get(targetIndex);
                Intrinsics.checkNotNullExpressionValue(moved, "playingArrayList[index]");
                queueManager.queue.remove(targetIndex);
                queueManager.queue.add(queueManager.currentIndex + 1, moved);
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
