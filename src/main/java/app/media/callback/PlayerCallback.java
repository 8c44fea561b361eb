package app.media.callback;

import androidx.media.player.model.MediaItemModel;

import java.util.ArrayList;

/**
 * Callbacks for player changes; onIndexChanged reports the index alongside the queue length.
 */
public interface PlayerCallback {
    void onItemChanged(
        MediaItemModel item
    );

    void onRepeatModeChanged(
        int repeatMode
    );

    void onIndexChanged(
        int index,
        int length
    );

    void onQueueChanged(
        ArrayList<MediaItemModel> queue
    );

    void onPlaybackEnded();

    void onProgress(
        long current,
        long total
    );
}
