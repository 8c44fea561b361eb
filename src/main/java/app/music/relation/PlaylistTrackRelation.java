/*
 * Pairs one PlaylistModel with its list of TrackModel values, and is the element type that
 * MusicDao.getPlaylistWithTracks resolves to. Equality and hashing delegate to PlaylistModel and
 * to List. Two relations therefore match only when their playlists match on every field and their
 * lists hold equal tracks in the same order.
 */
package app.music.relation;

import app.music.model.PlaylistModel;
import app.music.model.TrackModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PlaylistTrackRelation {
    public final PlaylistModel playlist;
    public final List<TrackModel> trackList;

    public PlaylistTrackRelation(final PlaylistModel playlist, final List<TrackModel> trackList) {
        super();
        this.playlist = playlist;
        this.trackList = trackList;
    }

    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlaylistTrackRelation)) {
            return false;
        }
        final PlaylistTrackRelation playlistTrackRelation = (PlaylistTrackRelation)o;
        return Intrinsics.areEqual(this.playlist, playlistTrackRelation.playlist) && Intrinsics.areEqual(this.trackList, playlistTrackRelation.trackList);
    }

    public int hashCode() {
        // Both fields must be non-null here, while equals tolerates nulls.
        return this.playlist.hashCode() * 31 + this.trackList.hashCode();
    }

    public String toString() {
        return "PlaylistTrackRelation(playlist=" + this.playlist + ", trackList=" + this.trackList + ')';
    }
}
