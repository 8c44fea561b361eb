package app.media.style;

import android.app.PendingIntent;

import androidx.core.app.NotificationCompat;

public class CompactStyleBase extends NotificationCompat.Style {
    /**
     * Pending intent kept for the notification.
     */
    public PendingIntent pendingIntent;
    // action indices shown in the compact view, if set
    public int[] showActions = null;
}
