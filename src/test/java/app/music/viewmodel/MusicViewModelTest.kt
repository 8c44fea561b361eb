/*
 * Robolectric tests of MusicViewModel against its real database. They cover playlists, one track
 * added to several playlists, play hits and recent order, deletes, and migration from a version 1
 * file. Coroutines launch on viewModelScope and are pumped until they finish, and LiveData is read
 * by observing until a value arrives. closeDatabase clears the shared instance after each test so
 * the next test opens a fresh one.
 */
package app.music.viewmodel

import host.pumpUntil
import android.database.sqlite.SQLiteDatabase
import androidx.database.MusicDatabase
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.music.model.PlaylistModel
import app.music.model.TrackModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MusicViewModelTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun closeDatabase() {
        MusicDatabase.instance?.close()
        MusicDatabase.instance = null
    }

    /**
     * Pumps through pumpUntil until the job completes, so its writes are done before the next step
     * reads them.
     */
    private fun Job.await() = pumpUntil { isCompleted }

    /**
     * Returns the first non-null value the observer sees; the observer is never removed.
     */
    private fun <T> LiveData<T>.await(): T {
        var value: T? = null
        observeForever { value = it }
        pumpUntil { value != null }
        return value!!
    }

    /**
     * Runs an object passed as Any by casting it to a suspending block; AddTrackToPlaylist and
     * DeletePlaylist values are launched this way.
     */
    @Suppress("UNCHECKED_CAST")
    private fun MusicViewModel.run(body: Any) = viewModelScope.launch(block = body as suspend CoroutineScope.() -> Unit)

    private fun track(id: String) = TrackModel(id, "title $id", "artist", "art $id", "thumb", "stream", 1000, 5)

    @Test
    fun playlistsTracksHitsAndDeletes() {
        val vm = MusicViewModel.MusicViewModelFactory(app).create(MusicViewModel::class.java)
        val dao = vm.databaseHolder.database
        val first = PlaylistModel("p1", "First", "You", "", 0, 1)
        val second = PlaylistModel("p2", "Second", "You", "", 0, 1)
        vm.viewModelScope.launch { createPlaylist(vm, first) }.await()
        vm.viewModelScope.launch { createPlaylist(vm, second) }.await()

        val song = track("a")
        vm.run(AddTrackToPlaylist(vm, song, arrayListOf(first, second), null)).await()
        for (id in listOf("p1", "p2")) {
            // Both playlists must now count one track and take that track's art ("art a") as their
            // avatar.
            val relation = runBlocking { dao.getPlaylistWithTracks(id) }.single()
            assertEquals(1L, relation.playlist.trackCount)
            assertEquals("art a", relation.playlist.avatar)
            assertEquals(listOf(song), relation.trackList)
        }

        // As the player does: a hit when a track starts, its last play time when it is shown.
        vm.updateTrackHit(track("b")).await()
        vm.updateRecentlyPlayingTrack("b", 1000).await()
        vm.updateTrackHit(song).await()
        vm.updateTrackHit(song).await()
        vm.updateRecentlyPlayingTrack("a", 2000).await()
        val recent = dao.observeTracks().await()
        // a comes before b because a's last play time (2000) is later than b's (1000); a has two
        // hits and b has one.
        assertEquals(listOf("a", "b"), recent.map { it.trackId })
        assertEquals(listOf(2, 1), recent.map { it.playCount })

        // Deleting track a and playlist p1 must leave p2 with an empty track list and only track b
        // stored.
        vm.viewModelScope.launch { deleteTrack(vm, song) }.await()
        vm.run(DeletePlaylist(vm, first, null)).await()
        assertEquals(listOf("p2"), dao.observePlaylists().await().map { it.playlistId })
        assertTrue(runBlocking { dao.getPlaylistWithTracks("p2") }.single().trackList.isEmpty())
        assertEquals(listOf("b"), dao.observeTracks().await().map { it.trackId })
    }

    @Test
    fun versionOneDatabaseMigratesKeepingRows() {
        // Builds a version 1 file by hand, with the three old tables and one track, before any
        // MusicViewModel opens the database.
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("anime-mp3.db").apply { parentFile!!.mkdirs() }, null).use {
            it.execSQL("CREATE TABLE tbTracks (trackId TEXT NOT NULL, title TEXT NOT NULL, artist TEXT NOT NULL, avatar TEXT NOT NULL, thumbnail TEXT NOT NULL, streamUrl TEXT NOT NULL, duration INTEGER NOT NULL, `view` INTEGER NOT NULL, playCount INTEGER NOT NULL, lastPlayTime INTEGER NOT NULL, createAt INTEGER NOT NULL, PRIMARY KEY(trackId))")
            it.execSQL("CREATE TABLE tbPlaylists (playlistId TEXT NOT NULL, title TEXT NOT NULL, creator TEXT NOT NULL, avatar TEXT NOT NULL, trackCount INTEGER NOT NULL, type INTEGER NOT NULL, PRIMARY KEY(playlistId))")
            it.execSQL("CREATE TABLE tbPlaylistDetails (playlistId TEXT NOT NULL, trackId TEXT NOT NULL, PRIMARY KEY(playlistId, trackId))")
            it.execSQL("INSERT INTO tbTracks VALUES ('old', 'Old song', 'artist', 'art', 'thumb', 'stream', 1000, 5, 3, 500, 100)")
            it.version = 1
        }
        val vm = MusicViewModel(app)
        val kept = vm.databaseHolder.database.observeTracks().await().single()
        assertEquals("Old song", kept.title)
        assertEquals(3, kept.playCount)
        // The title and play count survive the migration, and the album column, absent in version
        // 1, reads back as empty.
        assertEquals("", kept.album)
    }
}
