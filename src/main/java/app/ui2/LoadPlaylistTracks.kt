package app.ui2

/** Reads the playlist's tracks from the database into both of the fragment's lists. */
suspend fun loadPlaylistTracks(fragment: PlaylistFragment) {
    // Without a playlist model nothing is read, and both lists keep their current rows.
    val playlistId = fragment.playlistModel?.playlistId ?: return
    val relations = fragment.viewModel.databaseHolder.database.getPlaylistWithTracks(playlistId)
    // The tracks of all returned relations are joined in order. No relations give two empty lists.
    val tracks = relations.flatMap { it.trackList }
    fragment.trackList.clear()
    fragment.trackList.addAll(tracks)
    fragment.trackListInPlaylist.clear()
    fragment.trackListInPlaylist.addAll(tracks)
    fragment.trackAdapter.notifyDataSetChanged()
}
