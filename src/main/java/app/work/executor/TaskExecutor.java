/*
 * Declares an interface with no methods, which MainThreadExecutor implements.
 */
package app.work.executor;

public interface TaskExecutor {
}
