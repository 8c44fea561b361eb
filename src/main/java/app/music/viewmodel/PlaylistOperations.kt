package app.music.viewmodel

import androidx.database.MusicDatabase
import app.music.model.PlaylistModel
import app.music.model.TrackModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Stores a new playlist row; called from a coroutine in the view model's scope. */
suspend fun CreatePlaylist(viewModel: MusicViewModel, playlist: PlaylistModel) {
    viewModel.databaseHolder.database.insertPlaylist(playlist)
}

/** Deletes the track's row and its playlist links, which takes it out of every playlist that lists it. */
suspend fun DeleteTrack(viewModel: MusicViewModel, track: TrackModel) {
    viewModel.databaseHolder.database.deleteTrack(track)
    withContext(Dispatchers.IO) {
        MusicDatabase.instance!!.openHelper.writableDatabase
            .execSQL("DELETE FROM tbPlaylistDetails WHERE trackId = ?", arrayOf(track.trackId))
    }
}
