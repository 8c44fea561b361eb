package app.work.constraints;

import androidx.work.impl.workers.ConstraintTrackingWorker;

/**
 * Runnable that finishes a constraint-tracking worker once its delegate future is ready.
 */
public class ConstraintTrackingCallback implements Runnable {
    public final b.g.d.a.a.a future;
    public final ConstraintTrackingWorker worker;

    public ConstraintTrackingCallback(ConstraintTrackingWorker worker, b.g.d.a.a.a future) {
        this.worker = worker;
        this.future = future;
    }

    @Override
    public void run() {
        // Holding worker.t keeps the u check and the following action from racing other holders of
        // that lock.
        synchronized (worker.t) {
            // When u is set the worker takes the b path and the future is not handed to v.
            if (worker.u) {
                worker.b();
            } else {
                worker.v.m(future);
            }
        }
    }
}
