/*
 * Bundles two executors. backgroundExecutor wraps the given Executor in a SerialExecutor.
 * mainThreadExecutor posts each Runnable to a Handler bound to the main Looper, so the command
 * runs later on the main thread rather than in the caller.
 */
package app.work.executor;

import android.os.Handler;
import android.os.Looper;

import app.work.impl.utils.SerialExecutor;

import java.util.concurrent.Executor;

public class MainThreadExecutor implements TaskExecutor {
    public final Executor backgroundExecutor;
    public final Handler mainHandler;

    public MainThreadExecutor(Executor executor) {
        mainHandler = new Handler(Looper.getMainLooper());
        backgroundExecutor = new SerialExecutor(executor);
        mainThreadExecutor = new Executor() {
            @Override
            public void execute(Runnable command) {
                mainHandler.post(command);
            }
        };
    }
    public final Executor mainThreadExecutor;
}
