package app.music.dao;

import app.core.dao.MusicDaoDefaultImpls;

import h.m.d_2;
import h.m.j.a.e_2;

@e_2(
        c = "androidx.database.dao.MusicDao$DefaultImpls",
        f = "MusicDao.kt",
        l = {40, 41, 45},
        m = "updateTrackHit"
)
public final class UpdateTrackHitContinuation extends h.m.j.a.c {
    public Object L$0;
    public Object L$1;
    public Object result;
    public int label;
    // Continuation state for updateTrackHit; L$0 and L$1 keep locals across its suspension points.
    public UpdateTrackHitContinuation(d_2<? super UpdateTrackHitContinuation> continuation) {
        super((d_2) continuation);
    }

    @Override
    public final Object f(Object result) {
        this.result = result;
        // The sign bit flags a resumed call, so the callee continues from label rather than
        // restarting.
        label = label | Integer.MIN_VALUE;
        return MusicDaoDefaultImpls.updateTrackHit(null, null, this);
    }
}
