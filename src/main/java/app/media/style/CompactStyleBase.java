package app.media.style;

import android.app.PendingIntent;

import f.k.m.m;

public class CompactStyleBase extends m {
    /**
     * Pending intent kept for the notification.
     */
    public PendingIntent pendingIntent;
    // action indices shown in the compact view, if set
    public int[] showActions = null;
}
