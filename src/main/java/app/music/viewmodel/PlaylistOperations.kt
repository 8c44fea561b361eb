package app.music.viewmodel

import app.music.model.PlaylistModel
import app.music.model.TrackModel

/** Stores a new playlist row; called from a coroutine in the view model's scope. */
suspend fun CreatePlaylist(viewModel: MusicViewModel, playlist: PlaylistModel) {
    viewModel.databaseHolder.database.insertPlaylist(playlist)
}

/** Deletes the track's row, which takes it out of every playlist that lists it. */
suspend fun DeleteTrack(viewModel: MusicViewModel, track: TrackModel) {
    viewModel.databaseHolder.database.deleteTrack(track)
}
