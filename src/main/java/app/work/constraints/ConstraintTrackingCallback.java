package app.work.constraints;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Runnable that finishes a constraint-tracking worker once its delegate future is ready.
 */
public class ConstraintTrackingCallback implements Runnable {
    public final ListenableFuture<Boolean> future;
    public final ConstraintTrackingWorker worker;

    public ConstraintTrackingCallback(ConstraintTrackingWorker worker, ListenableFuture<Boolean> future) {
        this.worker = worker;
        this.future = future;
    }

    @Override
    public void run() {
        // Holding worker.mLock keeps the mAreConstraintsUnmet check and the following action from
        // racing other holders of that lock.
        synchronized (worker.mLock) {
            // When the constraints are unmet the worker is retried and the future is not handed to
            // mFuture.
            if (worker.mAreConstraintsUnmet) {
                worker.setFutureRetry();
            } else {
                worker.mFuture.setFuture(future);
            }
        }
    }
}
