/*
 * Turns a confirmed single tap into a local broadcast with action
 * NOTIFY_PLAYER_DISPLAY_VIEW_CLICKED, for receivers registered with LocalBroadcastManager in the
 * same process.
 */
package androidx.media.player.ui

import android.content.Context
import android.content.Intent
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class SingleTapListener(private val context:Context):GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
        val intent = Intent("NOTIFY_PLAYER_DISPLAY_VIEW_CLICKED")
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        return false
    }

}
