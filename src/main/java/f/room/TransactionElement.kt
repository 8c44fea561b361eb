package f.room

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext

/**
 * Copy of room-ktx's internal transaction marker: a context element counting the nested
 * withTransaction calls that use it.
 */
internal class TransactionElement : CoroutineContext.Element {
    companion object Key : CoroutineContext.Key<TransactionElement>

    override val key: CoroutineContext.Key<TransactionElement>
        get() = Key

    /**
     * Number of current users. It starts at 0, and every release must follow one increment.
     */
    val referenceCount = AtomicInteger(0)

    fun release() {
        // For example, 1 goes to 0 without error, and a further release gives -1 and throws.
        val count = referenceCount.decrementAndGet()
        if (count < 0) {
            throw IllegalStateException("Transaction was never started or was already released.")
        }
    }
}
