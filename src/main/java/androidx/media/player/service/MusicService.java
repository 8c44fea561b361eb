/*
 * Builds the playback objects in onCreate, hands them out through a local binder, and relays their
 * events as broadcasts. The service listens to both the queue and the control, and each event
 * becomes a local broadcast and, where relevant, a notification update. onDestroy undoes that
 * setup.
 */
package androidx.media.player.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.media.player.model.MediaItemModel;

import app.media.artwork.MusicNotification;
import app.media.control.PlaybackControl;
import app.media.player.AudioPlayer;
import app.media.queue.PlayQueue;
import app.media.watcher.PlayerWatcher;

import java.util.ArrayList;

/**
 * Owns the player, its queue, the control and watcher over them and the media notification. It
 * tells the player screens what happens through local broadcasts (NOTIFY_PLAYER_*) and keeps the
 * notification in step with the playing item and state.
 */
public class MusicService extends Service implements PlaybackControl.PlaybackListener, PlayQueue.PlayQueueListener {
    /**
     * The same binder is returned to every client, and it only works inside this process.
     */
    private final IBinder binder = new LocalBinder();
    private AudioPlayer player;
    private PlayQueue queueManager;
    private PlayerWatcher playerWatcher;
    private PlaybackControl playerControl;
    private MusicNotification notification;

    public class LocalBinder extends Binder {
        public MusicService getMusicService() {
            return MusicService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The order matters: the queue wraps the player, and the control needs both the queue and
        // the watcher.
        player = new AudioPlayer(this);
        queueManager = new PlayQueue(player);
        // Registering before anything is queued makes sure no queue event is missed.
        queueManager.listeners.add(this);
        playerWatcher = new PlayerWatcher();
        playerControl = new PlaybackControl(queueManager, playerWatcher);
        playerControl.listener = this;
        notification = new MusicNotification(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // Progress callbacks are removed first, so no update arrives after the player stops.
        playerWatcher.handler.removeCallbacksAndMessages(null);
        player.stop();
        notification.cancelNotification();
        super.onDestroy();
    }

    public PlaybackControl getPlayerControl() {
        return playerControl;
    }

    public PlayerWatcher getPlayerWatcher() {
        return playerWatcher;
    }

    public PlayQueue getQueueManager() {
        return queueManager;
    }

    // PlayQueueListener: a new current item (skip, auto-advance, new list) restarts the watcher.
    @Override
    public void onItemChanged(PlayQueue manager) {
        // With no current item nothing is broadcast, but the watcher still restarts.
        final MediaItemModel item = manager.getCurrentItem();
        if (item != null) onItemChanged(item);
        playerWatcher.start();
    }

    // The player screens show the items after the current one.
    @Override
    public void onQueueChanged(PlayQueue manager) {
        onQueueChanged(manager.getUpcomingItems());
    }

    // PlaybackListener
    @Override
    public void onQueueChanged(ArrayList<MediaItemModel> items) {
        send(new Intent("NOTIFY_PLAYER_QUEUE_CHANGED").putParcelableArrayListExtra("EXTRAS_METADATA_LIST", items));
    }

    @Override
    public void onItemChanged(MediaItemModel item) {
        send(new Intent("NOTIFY_PLAYER_METADATA_CHANGED").putExtra("EXTRAS_METADATA", item));
        // The notification takes the queue's state at this moment, since no state comes with an
        // item change.
        notification.showNotification(item, queueManager.getState());
    }

    @Override
    public void onStateChanged(int state, int stateOld, int index) {
        send(new Intent("NOTIFY_PLAYER_CONTROL_STATE_CHANGED").putExtra("EXTRAS_STATE", state));
        final MediaItemModel item = queueManager.getCurrentItem();
        // A state change with an empty queue removes the notification instead of showing a stale
        // item.
        if (item != null) notification.showNotification(item, state);
        else notification.cancelNotification();
    }

    @Override
    public void onProgress(long current, long duration) {
        // Both values are passed to receivers just as the watcher reports them.
        send(new Intent("NOTIFY_PLAYER_DURATION_CHANGED").putExtra("EXTRAS_CURRENT_DURATION", current)
                .putExtra("EXTRAS_DURATION", duration));
    }

    private void send(Intent intent) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
