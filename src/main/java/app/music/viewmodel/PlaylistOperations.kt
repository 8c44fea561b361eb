package app.music.viewmodel

import androidx.database.MusicDatabase
import app.music.model.PlaylistModel
import app.music.model.TrackModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Stores a new playlist row; called from a coroutine in the view model's scope. */
suspend fun createPlaylist(viewModel: MusicViewModel, playlist: PlaylistModel) {
    viewModel.databaseHolder.database.insertPlaylist(playlist)
}

/** Deletes the track's row and its playlist links, which takes it out of every playlist that lists it, and recounts those playlists. */
suspend fun deleteTrack(viewModel: MusicViewModel, track: TrackModel) {
    viewModel.databaseHolder.database.deleteTrack(track)
    // Runs on the IO dispatcher because it queries and writes the database directly.
    val linked = withContext(Dispatchers.IO) {
        // The !! throws if no database instance exists yet.
        val db = MusicDatabase.instance!!.openHelper.writableDatabase
        // The playlists are read before their links are deleted, since the link rows are what find
        // them.
        val linked = db.query(
            "SELECT playlistId, avatar FROM tbPlaylists WHERE playlistId IN (SELECT playlistId FROM tbPlaylistDetails WHERE trackId = ?)",
            arrayOf(track.trackId)
        ).use { cursor -> buildList { while (cursor.moveToNext()) add(cursor.getString(0) to cursor.getString(1)) } }
        // The recount below comes after this delete, so the track is no longer counted.
        db.execSQL("DELETE FROM tbPlaylistDetails WHERE trackId = ?", arrayOf(track.trackId))
        linked
    }
    // Every playlist that listed the track is recounted, keeping its own avatar.
    for ((playlistId, avatar) in linked) viewModel.databaseHolder.database.updatePlaylistTrackCount(playlistId, avatar)
}
