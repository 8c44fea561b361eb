/*
 * Builds, posts and removes the media notification for a MusicService, and is itself the broadcast
 * receiver for that notification's buttons. The constructor prepares five broadcast PendingIntents
 * and their actions once. showNotification registers this receiver on its first call, then builds
 * the notification and puts the service in the foreground. onReceive routes each button press to
 * MusicServiceHolder, and cancelNotification undoes the posting and the registration. The
 * isReceiverRegistered flag is shared state: it keeps registering and unregistering paired, and
 * the buttons only work after showNotification has run at least once.
 */
package app.media.artwork

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.os.Build
import androidx.activity.MainActivity
import androidx.appbase.AnimeMP3Application
import androidx.media.player.model.MediaItemModel
import androidx.media.player.service.MusicService
import app.media.service.MusicServiceHolder
import app.media.watcher.ResetPlayerTask
import com.animemusic.nightcoremusic.animemusicapp.R
import androidx.core.app.NotificationCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

class MusicNotification(val musicService: MusicService) : BroadcastReceiver()
{
    val stopAction: NotificationCompat.Action
    val playAction: NotificationCompat.Action
    val pauseAction: NotificationCompat.Action
    val nextAction: NotificationCompat.Action
    val prevAction: NotificationCompat.Action
    val stopPendingIntent: PendingIntent
    /**
     * Set to true only in showNotification, right after registering. Set to false only in
     * cancelNotification, before unregistering.
     */
    var isReceiverRegistered: Boolean = false
    val notificationManager: NotificationManager = musicService
        .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    init
    {
        val prevIntent: PendingIntent
        val stopIntent: PendingIntent
        val playIntent: PendingIntent
        val pauseIntent: PendingIntent
        val nextIntent: PendingIntent

        // All five intents share request code 6800 but differ in action, so they stay distinct
        // PendingIntents. FLAG_CANCEL_CURRENT replaces any earlier intent with the same action.
        // setPackage keeps the broadcast inside this app.
        prevIntent = PendingIntent.getBroadcast(musicService, 6800, Intent(ACTION_PREVIOUS)
            .setPackage(musicService.packageName), PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        playIntent = PendingIntent.getBroadcast(musicService, 6800, Intent(ACTION_PLAY)
            .setPackage(musicService.packageName), PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        pauseIntent = PendingIntent.getBroadcast(musicService, 6800, Intent(ACTION_PAUSE)
            .setPackage(musicService.packageName), PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        nextIntent = PendingIntent.getBroadcast(musicService, 6800, Intent(ACTION_NEXT)
            .setPackage(musicService.packageName), PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        stopIntent = PendingIntent.getBroadcast(musicService, 6800, Intent(ACTION_STOP)
            .setPackage(musicService.packageName), PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        // Kept as a field because buildNotification reuses it for the stop button, the delete
        // intent and the MediaStyle cancel button. Swiping the notification away therefore sends
        // ACTION_STOP too.
        stopPendingIntent = stopIntent
        prevAction =
            NotificationCompat.Action(R.drawable.ic_previous_notification, "Previous", prevIntent)

        playAction = NotificationCompat.Action(R.drawable.ic_play_notification, "Play", playIntent)
        pauseAction = NotificationCompat.Action(R.drawable.ic_pause_notification, "Pause", pauseIntent)
        nextAction = NotificationCompat.Action(R.drawable.ic_next_notification, "Next", nextIntent)
        stopAction = NotificationCompat.Action(R.drawable.ic_close_notification, "Stop", stopPendingIntent)
        // Clears any notification still showing under NOTIFICATION_ID before this instance posts
        // its own.
        notificationManager.cancel(NOTIFICATION_ID)


    }

    /**
     * Returns at once with a notification that has no artwork. The image is loaded asynchronously
     * and handed to PaletteTarget.
     */
    fun buildNotification(mediaItem: MediaItemModel, playing: Boolean): Notification
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            // The channel is created only once; later calls reuse the existing one. Its sound is
            // nulled so each update posts silently.
            if (notificationManager.getNotificationChannel(CHANNEL_ID) == null)
            {
                val channel =
                    NotificationChannel(
                        CHANNEL_ID,
                        "Anime Music",
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                channel.setSound(null, null)
                notificationManager.createNotificationChannel(channel)
            }
        }
        val builder: NotificationCompat.Builder = NotificationCompat.Builder(musicService, CHANNEL_ID)
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        builder.setSmallIcon(R.drawable.ic_logo_notification)
        val startApp: Intent =
            Intent(AnimeMP3Application.instance, MainActivity::class.java)
        // Each build asks for request code 6800 with FLAG_CANCEL_CURRENT, so the previous content
        // intent is cancelled and a new one opens MainActivity.
        val startAppIntent: PendingIntent =
            PendingIntent.getActivity(musicService,6800, startApp, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        builder.setContentIntent(startAppIntent)
        builder.setDeleteIntent(stopPendingIntent)
        builder.setColorized(true)
        builder.addAction(prevAction)
        // Exactly one of play and pause is added. For example, playing=true gives Previous, Pause,
        // Next, Stop, which keeps play/pause at index 1 for the compact view.
        builder.addAction(if (playing) pauseAction else playAction)
        builder.addAction(nextAction)
        builder.addAction(stopAction)
        val style = androidx.media.app.NotificationCompat.MediaStyle()
        // These indices point into the action order above: 1 is play/pause and 3 is stop.
        // Reordering the addAction calls changes which buttons show in the compact view.
        style.setShowActionsInCompactView(1, 3)
        style.setCancelButtonIntent(stopPendingIntent)
        builder.setStyle(style)
        builder.setContentTitle(mediaItem.title)
        builder.setContentText(mediaItem.artist)
        // While paused the notification is not ongoing, so the user can swipe it away, and that
        // fires the ACTION_STOP delete intent.
        builder.setOngoing(playing)
        val glide: RequestBuilder<Bitmap> =
            Glide.with(musicService).asBitmap()
            .load(mediaItem.avatar).thumbnail(0.5f).centerCrop()
        // The loaded bitmap goes to PaletteTarget together with the builder and this object. The
        // notification returned below is built before that load finishes.
        glide.into(PaletteTarget(builder, this))
        return builder.build()
    }

    /**
     * Each action first creates a MusicServiceHolder if none exists, then acts through it. Unknown
     * or null actions do nothing.
     */
    override fun onReceive(context: Context, intent: Intent)
    {
        if (intent.action == null)
            return
        when (intent.action)
        {
            // Unlike play, previous and next, pause does not first check
            // AnimeMP3Application.instance.
            ACTION_PAUSE ->
            {
                if (MusicServiceHolder.instance == null)
                {
                    MusicServiceHolder.instance = MusicServiceHolder()
                }
                MusicServiceHolder.instance?.pause()
            }

            ACTION_PLAY ->
            {
                if (AnimeMP3Application.instance == null)
                {
                    return
                }
                if (MusicServiceHolder.instance == null)
                {
                    MusicServiceHolder.instance = MusicServiceHolder()
                }
                MusicServiceHolder.instance?.play()
            }

            ACTION_PREVIOUS ->
            {
                if (AnimeMP3Application.instance == null)
                {
                    return
                }
                // If the holder has no service, the action ends without effect. Otherwise the
                // queue moves back one item (-1).
                if (MusicServiceHolder.instance == null)
                {
                    MusicServiceHolder.instance = MusicServiceHolder()
                }

                (MusicServiceHolder.instance?.service ?: return)
                    .playerControl.queue.advance(-1, true)
            }

            // Same path as previous, but the queue moves forward by one item (1).
            ACTION_NEXT ->
            {
                if (AnimeMP3Application.instance == null)
                {
                    return
                }
                if (MusicServiceHolder.instance == null)
                {
                    MusicServiceHolder.instance = MusicServiceHolder()
                }

                (MusicServiceHolder.instance?.service ?: return)
                    .playerControl.queue.advance(1, true)
            }

            ACTION_STOP ->
            {
                if (MusicServiceHolder.instance == null)
                {
                    MusicServiceHolder.instance = MusicServiceHolder()
                }
                // The service may be null; in that case only the notification is cancelled.
                val service: MusicService? = MusicServiceHolder.instance?.service

                service?.let {
                    service.queueManager.playback.stop()
                    val watcher = service.playerWatcher
                    // Removes every pending callback and message on the watcher's handler before
                    // posting ResetPlayerTask with a 500 ms delay. Repeated stops therefore leave
                    // only one reset pending.
                    watcher.handler.removeCallbacksAndMessages(null)
                    watcher.handler.postDelayed(ResetPlayerTask(watcher), 500L)
                }
                // Runs whether or not a service was found, so the notification and the receiver
                // are always cleared on stop.
                cancelNotification()
            }

        }
    }



    fun showNotification(mediaItem: MediaItemModel, playbackState: Int)
    {
        try
        {
            // state 4: playback stopped
            if (playbackState == 4)
            {
                cancelNotification()
                return
            }

            // Registration happens once per show/cancel cycle. From Tiramisu on,
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
            if (!isReceiverRegistered)
            {
                val filter: IntentFilter = IntentFilter()
                filter.addAction(ACTION_PREVIOUS)
                filter.addAction(ACTION_PAUSE)
                filter.addAction(ACTION_PLAY)
                filter.addAction(ACTION_NEXT)
                filter.addAction(ACTION_STOP)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    musicService.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED)
                else
                    musicService.registerReceiver(this, filter)
                isReceiverRegistered = true
            }

            // states 2 and 0 count as playing
            val playing: Boolean = (playbackState == 2 ||
                    playbackState == 0)
            // For example, state 1 gives playing=false, so the Play button shows and the user can
            // dismiss the notification.
            val notification: Notification = buildNotification(mediaItem, playing)
            notificationManager.notify(NOTIFICATION_ID, notification)
            // Each state change repeats notify and startForeground with the same id, which keeps
            // the service in the foreground.
            musicService.startForeground(NOTIFICATION_ID, notification)

        } catch (e: Exception)
        {
            // e.g. a foreground start that is not allowed: reported, and the next state change
            // tries again
            e.printStackTrace()
        }
    }

    /**
     * Always cancels the notification. Unregistering and leaving the foreground happen only while
     * registered, so a second call only cancels.
     */
    fun cancelNotification()
    {
        notificationManager.cancel(NOTIFICATION_ID)
        if (isReceiverRegistered)
        {
            // The flag is cleared before unregistering, so even when unregisterReceiver throws
            // IllegalArgumentException the next show registers again.
            isReceiverRegistered = false
            try
            {
                musicService.unregisterReceiver(this)
            } catch (ignored: IllegalArgumentException)
            {
            }
            musicService.stopForeground(true)
        }
    }

    companion object
    {
        // One id is used for notify, startForeground and cancel, so each new post replaces the old
        // notification.
        const val NOTIFICATION_ID: Int = 104
        private const val CHANNEL_ID: String = "ANIME_MUSIC_CHANNEL_ID"
        private const val ACTION_PAUSE: String = "ACTION_PAUSE"
        private const val ACTION_PLAY: String = "ACTION_PLAY"
        private const val ACTION_PREVIOUS: String = "ACTION_PREVIOUS"
        private const val ACTION_NEXT: String = "ACTION_NEXT"
        private const val ACTION_STOP: String = "ACTION_STOP"
    }
}
