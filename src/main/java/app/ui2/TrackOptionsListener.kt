/*
 * Carries out the actions of one track's options menu on a PlaylistFragment, for the row index
 * fixed when the listener is made. share sends a text with the share intent: a store link built
 * from the package name, or the track's genre value when that is non-empty. addToPlaylist opens
 * AddToPlaylistFragment for the track. delete removes the track through the ViewModel, then
 * reloads the list and updates the header count.
 */
package app.ui2

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.utils.AppUtils
import androidx.lifecycle.viewModelScope
import app.menu.ShareActions
import app.music.viewmodel.deleteTrack
import com.animemusic.nightcoremusic.animemusicapp.R
import kotlinx.coroutines.launch

class TrackOptionsListener(val playlistFragment: PlaylistFragment, val position: Int) : ShareActions {
    override fun share() {
        // share reads trackList, while addToPlaylist and delete read trackListInPlaylist at the
        // same position.
        val track = playlistFragment.trackList[position]
        if (track.genre.isNullOrEmpty()) {
            val context = playlistFragment.requireContext()
            val appPackageName = context.packageName
            val link = "https://play.google.com/store/apps/details?id=$appPackageName"
            val content = context.resources.getString(R.string.share_content)
            // Each value fills one %s in turn: the share_content text, the app name and the store
            // link.
            val shareContent = String.format(
                "%s %s %s", content, AppUtils.getAppName(context),
                link
            )

            val share = Intent(Intent.ACTION_SEND)
            share.type = "text/plain"
            share.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name))
            share.putExtra(Intent.EXTRA_TEXT, shareContent)
            context.startActivity(Intent.createChooser(share, context.getString(R.string.share_via)))
        } else {
            val context = playlistFragment.requireContext()

            // A non-empty genre is sent as the link, placed on its own line after "content
            // appName:".
            val link: String = track.genre.toString()
            val content: String = context.resources.getString(R.string.share_content)
            val shareContent =
                String.format("%s %s:\n%s", content, AppUtils.getAppName(context), link)
            val share = Intent(Intent.ACTION_SEND)
            share.type = "text/plain"
            share.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name))
            share.putExtra(Intent.EXTRA_TEXT, shareContent)
            context.startActivity(Intent.createChooser(share, context.getString(R.string.share_via)))
        }
    }

    override fun addToPlaylist() {
        val track = playlistFragment.trackListInPlaylist[position]
        val bundle = Bundle()
        bundle.putParcelable("EXTRAS_TRACK_MODEL", track)

        val fragment = AddToPlaylistFragment()
        fragment.arguments = bundle
        // The fragment's context must be an AppCompatActivity, or this cast throws
        // ClassCastException.
        fragment.show(
            (playlistFragment.context as AppCompatActivity).supportFragmentManager,
            "javaClass"
        )
    }

    override fun delete() {
        val viewModel = playlistFragment.viewModel
        // The track is taken before launch, so the coroutine deletes the row that was at this
        // position when the user tapped.
        val track = playlistFragment.trackListInPlaylist[position]
        viewModel.viewModelScope.launch {
            deleteTrack(viewModel, track)
            // The page lists what is left, and its header shows the new count.
            loadPlaylistTracks(playlistFragment)
            // With 3 tracks left, count 3 selects n_tracks; with 1 or 0 left, it selects n_track.
            val count = playlistFragment.trackListInPlaylist.size
            // Read through the view, which keeps its context if the page has been closed meanwhile.
            val header = playlistFragment.binding.subtitle
            header.text = header.context.getString(if (count < 2) R.string.n_track else R.string.n_tracks, count)
        }
        // This toast does not wait for the coroutine above, so it appears before the delete
        // finishes.
        Toast.makeText(
            playlistFragment.requireContext(),
            R.string.delete_playlist_successfully,
            Toast.LENGTH_SHORT
        ).show()
    }
}
