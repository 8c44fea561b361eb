package app.media.watcher;

/**
 * Run after the player was stopped from the notification (with the watcher's pending rounds
 * dropped): reports the stopped state once, so the player view and the notification follow it.
 */
public final class ResetPlayerTask implements Runnable {
    private final PlayerWatcher watcher;

    public ResetPlayerTask(PlayerWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void run() {
        // This calls report rather than run, so the single round never reschedules the loop.
        watcher.report();
    }
}
