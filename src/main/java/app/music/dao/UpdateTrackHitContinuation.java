/*
 * Carries the saved state of a suspended updateTrackHit call. On resume, invokeSuspend records the
 * result, sets the sign bit of label and re-enters MusicDaoDefaultImpls.updateTrackHit, passing
 * null for the dao and the track and this object as the continuation.
 */
package app.music.dao;

import app.core.dao.MusicDaoDefaultImpls;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "androidx.database.dao.MusicDao$DefaultImpls",
        f = "MusicDao.kt",
        l = {40, 41, 45},
        m = "updateTrackHit"
)
public final class UpdateTrackHitContinuation extends ContinuationImpl {
    public Object dao;
    public Object track;
    public Object result;
    public int label;
    // Continuation state for updateTrackHit; dao and track keep locals across its suspension points.
    public UpdateTrackHitContinuation(Continuation<? super UpdateTrackHitContinuation> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // For example, label 1 becomes 0x80000001; the low bits are unchanged.
        label = label | Integer.MIN_VALUE;
        return MusicDaoDefaultImpls.updateTrackHit(null, null, this);
    }
}
