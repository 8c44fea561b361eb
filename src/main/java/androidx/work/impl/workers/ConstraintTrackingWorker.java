package androidx.work.impl.workers;

import androidx.concurrent.futures.ResolvableFuture;

/**
 * The state of a constraint-tracking worker that ConstraintTrackingCallback drives: its lock, whether
 * its constraints are unmet, and the future of its result (true: done, false: to be retried).
 */
public class ConstraintTrackingWorker {
    public final Object mLock = new Object();
    public volatile boolean mAreConstraintsUnmet;
    public final ResolvableFuture<Boolean> mFuture = ResolvableFuture.create();

    /**
     * False means "retry". A future that is already resolved keeps its earlier value.
     */
    public void setFutureRetry() {
        mFuture.set(false);
    }
}
