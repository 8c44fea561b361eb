/*
 * Holds the DAO's check-then-write transactions, each written as a resumable coroutine. Each
 * method is first called with its arguments and a fresh continuation. When a DAO call suspends,
 * the method returns COROUTINE_SUSPENDED and is later called again with the same continuation. The
 * continuation's label picks the next step, and its result holds the previous call's value.
 */
package app.core.dao;

import app.music.dao.AddTrackToPlaylistContinuation;
import app.music.dao.MusicDao;
import app.music.dao.UpdateTrackHitContinuation;
import app.music.model.PlaylistDetailModel;
import app.music.model.PlaylistModel;
import app.music.model.TrackModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Bodies of MusicDao's two transaction methods (the Kotlin interface's DefaultImpls); the DAO runs
 * each inside withTransaction. They are suspend state machines: a call that suspends keeps its
 * locals in its continuation and is re-entered with null arguments when it resumes.
 */
public final class MusicDaoDefaultImpls {
    private MusicDaoDefaultImpls() {
    }

    /**
     * Stores the track when it is not in tbTracks yet, then raises its play count by one.
     */
    public static Object updateTrackHit(MusicDao dao, TrackModel track, Continuation<? super Unit> completion) {
        // The high bit of label marks a resumed call of this method; any other completion belongs
        // to the caller and gets wrapped.
        UpdateTrackHitContinuation cont;
        if (completion instanceof UpdateTrackHitContinuation
                && (((UpdateTrackHitContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            cont = (UpdateTrackHitContinuation) completion;
            // Clears the marker to get the step, e.g. 0x80000002 becomes step 2.
            cont.label -= Integer.MIN_VALUE;
        } else {
            cont = new UpdateTrackHitContinuation((Continuation) completion);
        }
        // The sentinel a suspending DAO call returns instead of a value.
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object result = cont.result;
        // The loop runs each step that finishes without suspending straight into the next one.
        while (true) {
            switch (cont.label) {
                case 0:
                    // Rethrows a failed result, so a failing DAO call aborts the method and the
                    // transaction around it.
                    ResultKt.throwOnFailure(result);
                    // The arguments are saved because, after a resume, only the continuation still
                    // holds them.
                    cont.dao = dao;
                    cont.track = track;
                    cont.label = 1;
                    result = dao.countTrackById(track.trackId, cont);
                    break;
                case 1:
                    ResultKt.throwOnFailure(result);
                    // Step 2 is set before the optional insert. With a count of, say, 1, result
                    // stays that count rather than the sentinel, so the loop goes on to step 2
                    // without inserting.
                    cont.label = 2;
                    if ((Integer) result == 0) {
                        result = ((MusicDao) cont.dao).insertTrack((TrackModel) cont.track, cont);
                    }
                    break;
                case 2:
                    ResultKt.throwOnFailure(result);
                    dao = (MusicDao) cont.dao;
                    track = (TrackModel) cont.track;
                    // Cleared before the last call, so the continuation no longer keeps the DAO
                    // and track alive.
                    cont.dao = null;
                    cont.track = null;
                    cont.label = 3;
                    result = dao.incrementPlayCount(track.trackId, cont);
                    break;
                case 3:
                    ResultKt.throwOnFailure(result);
                    return Unit.INSTANCE;
                default:
                    // Reached only by a label that is not a known step.
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            // Passes suspension up; the caller resumes through cont, and the next call continues
            // at the saved label.
            if (result == suspended) {
                return suspended;
            }
        }
    }

    /**
     * Stores the track when it is new, links it to every playlist, then recounts each playlist's
     * tracks and gives it the track's avatar.
     */
    public static Object addTrackToPlaylist(MusicDao dao, TrackModel track, List<PlaylistModel> playlists,
            Continuation<? super Unit> completion) {
        AddTrackToPlaylistContinuation cont;
        if (completion instanceof AddTrackToPlaylistContinuation
                && (((AddTrackToPlaylistContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            cont = (AddTrackToPlaylistContinuation) completion;
            cont.label -= Integer.MIN_VALUE;
        } else {
            cont = new AddTrackToPlaylistContinuation((Continuation) completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object result = cont.result;
        while (true) {
            switch (cont.label) {
                case 0:
                    ResultKt.throwOnFailure(result);
                    cont.dao = dao;
                    cont.track = track;
                    cont.playlists = playlists;
                    cont.label = 1;
                    result = dao.countTrackById(track.trackId, cont);
                    break;
                case 1:
                    ResultKt.throwOnFailure(result);
                    cont.label = 2;
                    // As in updateTrackHit, an existing track skips the insert and goes straight
                    // to step 2.
                    if ((Integer) result == 0) {
                        result = ((MusicDao) cont.dao).insertTrack((TrackModel) cont.track, cont);
                    }
                    break;
                case 2:
                    ResultKt.throwOnFailure(result);
                    // Read from cont, because on resume the arguments are null.
                    track = (TrackModel) cont.track;
                    playlists = (List<PlaylistModel>) cont.playlists;
                    // One (playlistId, trackId) link per playlist, e.g. three playlists give three
                    // rows; an empty list still inserts an empty batch and then returns.
                    ArrayList<PlaylistDetailModel> details = new ArrayList<>(playlists.size());
                    for (PlaylistModel playlist : playlists) {
                        details.add(new PlaylistDetailModel(playlist.playlistId, track.trackId));
                    }
                    // From here on playlists holds the position in the playlists still to recount.
                    cont.playlists = playlists.iterator();
                    // Label 3 stays set through every later step, so each resume comes back to the
                    // recount loop.
                    cont.label = 3;
                    result = ((MusicDao) cont.dao).insertPlaylistDetails(details, cont);
                    break;
                // Each pass recounts one playlist and suspends or loops for the next; with two
                // playlists step 3 runs three times, and the third pass finds the iterator empty
                // and returns.
                case 3:
                    ResultKt.throwOnFailure(result);
                    Iterator<PlaylistModel> remaining = (Iterator<PlaylistModel>) cont.playlists;
                    if (!remaining.hasNext()) {
                        return Unit.INSTANCE;
                    }
                    // Every selected playlist gets the added track's avatar along with its new
                    // count.
                    result = ((MusicDao) cont.dao).updatePlaylistTrackCount(remaining.next().playlistId,
                            ((TrackModel) cont.track).avatar, cont);
                    break;
                default:
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            if (result == suspended) {
                return suspended;
            }
        }
    }
}
