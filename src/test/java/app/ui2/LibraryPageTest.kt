/*
 * Exercises the library page backed by its view model's database: creating a playlist, adding a
 * recent track to two playlists, playing and deleting it, and sharing and deleting a playlist.
 * Tests seed rows through the dao inside runBlocking and then wait with pumpUntil until the page's
 * lists show them. libraryList holds a first entry that opens the create dialog, followed by one
 * entry per playlist, which is why counts skip index 0. Popup choices are made by calling the
 * shadow popup's listener directly, and the database instance is closed and cleared after each
 * test.
 */
package app.ui2

import host.latestPopupItems
import host.pumpUntil
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.database.MusicDatabase
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import app.music.model.PlaylistModel
import app.music.model.TrackModel
import com.animemusic.nightcoremusic.animemusicapp.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LibraryPageTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val page = LibraryFragment()
    /**
     * A getter, read again on each use, so it always reaches the database the view model holds.
     */
    private val dao get() = page.viewModel.databaseHolder.database

    @After
    fun closeDatabase() {
        // Closing the shared instance and setting it to null keeps one test's data from carrying
        // into the next.
        MusicDatabase.instance?.close()
        MusicDatabase.instance = null
    }

    private fun open(): LibraryFragment {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return page
    }

    private inline fun <reified T : Fragment> shown(): T {
        var found: T? = null
        // Takes the newest fragment of type T and waits until its view exists, so its binding can
        // be used.
        pumpUntil { found = activity.supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull(); found?.view != null }
        return found!!
    }

    private fun RecyclerView.row(position: Int): View {
        // Waits until the list has laid the row out, since rows appear only after data arrives and
        // layout runs.
        pumpUntil { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun chooseFromMenu(itemId: Int) {
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // Calls the popup's listener with the chosen item, the same way a tap on that menu entry
        // would.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(itemId))
    }

    /**
     * Creator "You" and type 1 match what the create dialog stores, as
     * createPlaylistFromTheLibraryPage checks.
     */
    private fun playlist(id: String, title: String) = PlaylistModel(id, title, "You", "", 0, 1)

    /**
     * Skips entry 0, the create row, and reads each playlist's track count in list order.
     */
    private fun trackCounts() = page.libraryList.drop(1).map { (it.value as PlaylistModel).trackCount }

    @Test
    fun createPlaylistFromTheLibraryPage() {
        open()
        pumpUntil { page.libraryList.size == 1 }
        page.binding.bottomList.row(0).performClick()
        val dialog = shown<CreatePlaylistFragment>()
        // An empty name is refused with a toast, and the dialog stays open for a second try.
        dialog.binding.createButton.performClick()
        assertEquals(activity.getString(R.string.enter_playlist_name), ShadowToast.getTextOfLatestToast())
        dialog.binding.input.setText("Road trip")
        dialog.binding.createButton.performClick()
        assertEquals(activity.getString(R.string.create_playlist_successfully), ShadowToast.getTextOfLatestToast())
        pumpUntil { page.libraryList.size == 2 }
        val created = page.libraryList[1].value as PlaylistModel
        assertEquals(listOf("Road trip", "You", "1"), listOf(created.title, created.creator, created.type.toString()))
        pumpUntil { activity.supportFragmentManager.fragments.none { it is CreatePlaylistFragment } }
    }

    @Test
    fun addRecentTrackToTwoPlaylistsThenPlayAndDeleteIt() {
        open()
        // lastPlayTime is set so the track shows in the recently played list.
        val song = TrackModel("t1", "Song", "Artist", "", "", "stream", 1000, 5).apply { lastPlayTime = 1000 }
        runBlocking {
            dao.insertPlaylist(playlist("p1", "First"))
            dao.insertPlaylist(playlist("p2", "Second"))
            dao.insertTrack(song)
        }
        pumpUntil { page.recentlyList.size == 1 && page.libraryList.size == 3 }
        page.binding.topList.row(0).findViewById<View>(R.id.ivMore).performClick()
        chooseFromMenu(R.id.miAddTo)
        val addTo = shown<AddToPlaylistFragment>()
        addTo.binding.list.row(1).performClick()
        // Rows 1 and 2 are both picked, so both playlists get the track, as trackCounts then shows
        // with 1 and 1.
        addTo.binding.list.row(2).performClick()
        addTo.binding.doneButton.performClick()
        assertEquals(activity.getString(R.string.add_to_playlist_successfully), ShadowToast.getTextOfLatestToast())
        pumpUntil { trackCounts() == listOf(1L, 1L) }

        val played = ArrayList<Intent>()
        LocalBroadcastManager.getInstance(activity).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { played.add(intent) }
        }, IntentFilter("NOTIFY_PLAY_MUSIC"))
        // Row 1 of the bottom list is the first playlist, now holding the one track.
        page.binding.bottomList.row(1).performClick()
        var playlistPage = shown<PlaylistFragment>()
        pumpUntil { playlistPage.trackList.size == 1 }
        playlistPage.binding.shuffleButton.performClick()
        playlistPage.binding.fab.performClick()
        pumpUntil { played.size == 2 }
        // The shuffle button and then the play button send two requests: the first is shuffled,
        // the second is not, and both start at position 0 of the one-track list.
        assertEquals(listOf(true, false), played.map { it.getBooleanExtra("EXTRAS_TRACK_SHUFFLE", false) })
        for (intent in played) {
            assertEquals(0, intent.getIntExtra("EXTRAS_TRACK_POSITION", -1))
            assertEquals(listOf("t1"), intent.getParcelableArrayListExtra<TrackModel>("EXTRAS_TRACK_LIST")!!.map { it.trackId })
        }

        page.binding.bottomList.row(1).performClick()
        // Waiting until exactly one PlaylistFragment exists makes shown() return the reopened page
        // and not one left over from before.
        pumpUntil { activity.supportFragmentManager.fragments.filterIsInstance<PlaylistFragment>().size == 1 }
        playlistPage = shown()
        playlistPage.binding.songList.row(0).findViewById<View>(R.id.ivMore).performClick()
        chooseFromMenu(R.id.miDelete)
        // the open page drops the track and shows its new count; every playlist that listed it is recounted
        pumpUntil { playlistPage.trackListInPlaylist.isEmpty() && trackCounts()[0] == 0L }
        assertEquals(0, playlistPage.trackAdapter.itemCount)
        assertEquals(activity.getString(R.string.n_track, 0), playlistPage.binding.subtitle.text.toString())
        pumpUntil { trackCounts() == listOf(0L, 0L) }
    }

    @Test
    fun sharePlaylistAndDeleteIt() {
        open()
        val mine = playlist("p9", "Mine")
        runBlocking { dao.insertPlaylist(mine) }
        pumpUntil { page.libraryList.size == 2 }

        page.binding.bottomList.row(1).findViewById<View>(R.id.ivMore).performClick()
        // A user playlist's menu offers share and delete.
        assertEquals(listOf(R.id.miShare, R.id.miDelete), latestPopupItems())
        chooseFromMenu(R.id.miShare)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)
        // The shared text is the share line, the app name and a period, then the playlist id on
        // its own line.
        assertEquals("${activity.getString(R.string.share_content)} ${activity.getString(R.string.app_name)}.\np9", text)

        page.binding.bottomList.row(1).findViewById<View>(R.id.ivMore).performClick()
        chooseFromMenu(R.id.miDelete)
        pumpUntil { page.libraryList.size == 1 }
        assertEquals(activity.getString(R.string.delete_playlist_successfully), ShadowToast.getTextOfLatestToast())
    }
}
