/*
 * A fragment base that starts playback by sending a local NOTIFY_PLAY_MUSIC broadcast with the
 * track list, start position and shuffle flag; unlike the dialog version, it stays open afterward.
 */
package app.ui.dialog

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.music.model.TrackModel

open class TrackPlaybackFragment : Fragment() {
    fun playTracks(trackList: ArrayList<TrackModel>, position: Int, shuffle: Boolean) {
        val intent = Intent("NOTIFY_PLAY_MUSIC")
        intent.putParcelableArrayListExtra("EXTRAS_TRACK_LIST", trackList)
        intent.putExtra("EXTRAS_TRACK_POSITION", position)
        intent.putExtra("EXTRAS_TRACK_SHUFFLE", shuffle)
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
    }
}
