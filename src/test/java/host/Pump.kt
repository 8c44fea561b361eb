package host

import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the main looper, moving its clock on by stepMillis each round, until done: the HTTP replies and
 * database writes arrive from other threads. Fails once timeoutMillis have passed.
 */
fun pumpUntil(stepMillis: Long = 0, timeoutMillis: Long = 10_000, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMillis
    while (!done()) {
        // The deadline is wall-clock time, not the looper's clock.
        assertTrue("timed out", System.currentTimeMillis() < deadline)
        // Gives the background threads time to post their results.
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis))
    }
}
