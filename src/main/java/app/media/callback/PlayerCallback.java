package app.media.callback;

import androidx.media.player.model.MediaItemModel;

import java.util.ArrayList;

/**
 * Callbacks for player changes; onViewStateChanged reports the view state before and after.
 */
public interface PlayerCallback {
    void onItemChanged(
        MediaItemModel item
    );

    void onStateChanged(
        int state
    );

    void onViewStateChanged(
        int fromState,
        int toState
    );

    void onQueueChanged(
        ArrayList<MediaItemModel> queue
    );

    void onDisplayViewClicked();

    void onProgress(
        long current,
        long total
    );
}
