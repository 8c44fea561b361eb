/*
 * Turns a count of seconds into milliseconds, e.g. 90 becomes 90000.
 */
package androidx.core.utils

import androidx.annotation.Keep

@Keep
object ConvertUtils {
    @JvmStatic
    fun secondToMillis(seconds: Long): Long = seconds * 1000L
}
