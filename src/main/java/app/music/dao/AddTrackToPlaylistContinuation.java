/*
 * Carries the saved state of a suspended addTrackToPlaylist call: when the awaited step finishes,
 * invokeSuspend stores its result, marks label and calls MusicDaoDefaultImpls.addTrackToPlaylist
 * again, with this object as its only non-null argument.
 */
package app.music.dao;

import app.core.dao.MusicDaoDefaultImpls;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "androidx.database.dao.MusicDao$DefaultImpls",
        f = "MusicDao.kt",
        l = {77, 78, 86, 90},
        m = "addTrackToPlaylist"
)
public final class AddTrackToPlaylistContinuation extends ContinuationImpl {
    public Object dao;
    public Object track;
    public Object playlists;
    public Object result;
    public int label;

    // Continuation state for the suspended addTrackToPlaylist call; dao, track and playlists keep locals across
    // suspension points.
    public AddTrackToPlaylistContinuation(Continuation<? super AddTrackToPlaylistContinuation> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the low bits, so label 2 becomes 0x80000002.
        label = label | Integer.MIN_VALUE;
        return MusicDaoDefaultImpls.addTrackToPlaylist(null, null, null, this);
    }
}
