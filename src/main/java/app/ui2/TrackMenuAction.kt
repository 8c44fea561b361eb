/*
 * Acts on one row of a track list: share sends a text chooser, and addToPlaylist opens
 * AddToPlaylistFragment as a dialog with the track in its arguments. The track is looked up as
 * tracks[position] only when an action runs.
 */
package app.ui2

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.utils.AppUtils
import app.menu.ShareActions
import app.music.model.TrackModel
import com.animemusic.nightcoremusic.animemusicapp.R

/**
 * Menu of a chart row: shares the track's link (its genre field; the app's store page when
 * empty) or opens "add to playlist" for it.
 */
class TrackMenuAction(private val activity: AppCompatActivity, private val tracks: List<TrackModel>, private val position: Int) : ShareActions {

    /**
     * requireActivity throws if the fragment is not attached. The fragment's tracks list is read
     * now, so if the var is later given a new list, this action still uses the old one.
     */
    constructor(fragment: TrackListFragment, position: Int) : this(fragment.requireActivity() as AppCompatActivity, fragment.tracks, position)

    override fun share() {
        // Throws if position is outside the list.
        val link = tracks[position].genre
        val appName = AppUtils.getAppName(activity)
        val content = activity.getString(R.string.share_content)
        // A null link and an empty link both take the store-page branch below.
        val message = if (!link.isNullOrEmpty()) {
            String.format("%s %s:\n%s", content, appName, link)
        } else {
            // The fallback link is the store page for this app's own package name.
            String.format("%s %s %s", content, appName, "https://play.google.com/store/apps/details?id=" + activity.packageName)
        }
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name))
        shareIntent.putExtra(Intent.EXTRA_TEXT, message)
        activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.share_via)))
    }

    override fun addToPlaylist() {
        val args = Bundle()
        // The track travels as a Parcelable under EXTRAS_TRACK_MODEL.
        args.putParcelable("EXTRAS_TRACK_MODEL", tracks[position])
        val fragment = AddToPlaylistFragment()
        fragment.arguments = args
        fragment.show(activity.supportFragmentManager, "javaClass")
    }
}
