/*
 * Declares the music database access as a set of operations. Tracks and playlists can be watched
 * as LiveData lists by observers. The other methods follow the Kotlin suspend shape, taking a
 * Continuation last. They cover inserting, updating and deleting tracks and playlists, linking a
 * track to playlists through PlaylistDetailModel rows, play counters and lookups by id.
 */
package app.music.dao;

import androidx.lifecycle.LiveData;

import app.music.model.PlaylistDetailModel;
import app.music.model.PlaylistModel;
import app.music.model.TrackModel;
import app.music.relation.PlaylistTrackRelation;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

public interface MusicDao {

    LiveData<List<TrackModel>> observeTracks();

    LiveData<List<PlaylistModel>> observePlaylists();

    /**
     * Like every Continuation-taking method here, it returns Object, because a caller may get
     * either the finished value or the coroutine suspension marker.
     */
    Object getPlaylistWithTracks(String playlistId, Continuation<? super List<PlaylistTrackRelation>> continuation);

    Object insertTrack(TrackModel trackModel, Continuation<? super Unit> continuation);

    Object insertPlaylist(PlaylistModel playlist, Continuation<? super Unit> continuation);

    Object insertPlaylistDetails(List<PlaylistDetailModel> playlistDetails, Continuation<? super Unit> continuation);

    Object deletePlaylist(PlaylistModel playlist, Continuation<? super Unit> continuation);

    Object updateTrack(TrackModel track, Continuation<? super Unit> continuation);

    Object deleteTrack(TrackModel track, Continuation<? super Unit> continuation);

    /**
     * lastPlayTime is a long, matching the millisecond times stored in TrackModel.createAt.
     */
    Object updateLastPlayTime(String trackId, long lastPlayTime, Continuation<? super Unit> continuation);

    Object addTrackToPlaylists(TrackModel track, List<PlaylistModel> playlists, Continuation<? super Unit> continuation);

    Object incrementPlayCount(String trackId, Continuation<? super Unit> continuation);

    /**
     * Resolves to an Integer count of tracks matching the id, so 0 tells a caller the id is
     * absent.
     */
    Object countTrackById(String trackId, Continuation<? super Integer> continuation);

    Object updatePlaylistTrackCount(String playlistId, String avatar, Continuation<? super Unit> continuation);
}
