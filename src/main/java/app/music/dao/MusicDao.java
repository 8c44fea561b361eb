package app.music.dao;

import androidx.lifecycle.LiveData;

import app.music.model.PlaylistDetailModel;
import app.music.model.PlaylistModel;
import app.music.model.TrackModel;
import app.music.relation.PlaylistTrackRelation;

import h.i_2;
import h.m.d_2;

import java.util.List;

/**
 * Music data access; methods taking a continuation suspend and give their result through it.
 */
public interface MusicDao {

    /**
     * Observers receive the track list again whenever the underlying data changes.
     */
    LiveData<List<TrackModel>> observeTracks();

    LiveData<List<PlaylistModel>> observePlaylists();

    Object getPlaylistWithTracks(String playlistId, d_2<? super List<PlaylistTrackRelation>> continuation);

    Object insertTrack(TrackModel trackModel, d_2<? super i_2> continuation);

    Object insertPlaylist(PlaylistModel playlist, d_2<? super i_2> continuation);

    Object insertPlaylistDetails(List<PlaylistDetailModel> playlistDetails, d_2<? super i_2> continuation);

    Object updatePlaylist(PlaylistModel playlist, d_2<? super i_2> continuation);

    Object updateTrack(TrackModel track, d_2<? super i_2> continuation);

    Object deleteTrack(TrackModel track, d_2<? super i_2> continuation);

    /**
     * timeStamp is a long, matching the millisecond times stored in TrackModel.addedTime.
     */
    Object addTrackHit(String trackId, long timeStamp, d_2<? super i_2> continuation);

    /**
     * Links one track to every playlist in the list; an empty list adds no links.
     */
    Object insertTrackIntoPlaylists(TrackModel track, List<PlaylistModel> playlists, d_2<? super i_2> continuation);

    Object updateTrackHit(String trackId, d_2<? super i_2> continuation);

    Object addTrackToPlaylist(String playlistId, String trackId, d_2<? super i_2> continuation);
}
