package f.room

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import java.util.concurrent.Executor
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.resume

internal class TransactionThreadRunnable(
    private val continuation: CancellableContinuation<ContinuationInterceptor>,
    private val executor: Executor,
    private val job: Job
) : Runnable {

    override fun run() {
        // Hands this thread's dispatcher to the waiting coroutine and holds the thread until the job ends
        runBlocking {
            // runBlocking always installs its own event loop as interceptor, so the value is
            // non-null. Coroutines resumed with it run on this thread.
            continuation.resume(coroutineContext[ContinuationInterceptor]!!)
            job.join()
        }
    }
}
