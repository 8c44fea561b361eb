package app.work.impl.utils;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs the tasks it is given on the wrapped executor one after another, never two at once.
 */
public class SerialExecutor implements Executor {
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final Executor executor;
    private Runnable active;

    public SerialExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void execute(Runnable command) {
        tasks.add(() -> {
            try {
                command.run();
            } finally {
                // Called in finally, so a task that throws still lets the queue move on.
                scheduleNext();
            }
        });
        // A non-null active means a task is queued or running and will schedule the rest itself.
        if (active == null) {
            scheduleNext();
        }
    }

    private synchronized void scheduleNext() {
        // When the queue is empty, active becomes null, so the next execute starts the chain
        // again.
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
