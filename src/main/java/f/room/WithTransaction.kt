/*
 * Runs a suspending block inside a Room transaction, counting a reference on the context's
 * TransactionElement. Success is marked only after the block returns, and release runs once on
 * every exit path.
 */
package f.room

import androidx.room.RoomDatabase
import kotlin.coroutines.coroutineContext

suspend fun <R> RoomDatabase.withTransaction(block: suspend () -> R): R {
    // The !! throws if the coroutine context has no TransactionElement.
    coroutineContext[TransactionElement]!!.apply {
        referenceCount.incrementAndGet()
    }.apply {
        try {
            beginTransaction()
        } catch (error: Throwable) {
            release()
            throw error
        }
        try {
            val result = block()
            setTransactionSuccessful()
            return result
        } finally {
            try {
                endTransaction()
            } catch (error: Throwable) {
                release()
                throw error
            }
            release()
        }
    }
}
